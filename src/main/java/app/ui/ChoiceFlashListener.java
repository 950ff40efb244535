package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

class ChoiceFlashListener implements View.OnClickListener {
    final AniversaryAddDialog dialog;
    ChoiceFlashListener(AniversaryAddDialog dialog) { this.dialog = dialog; }
    /**
     * Sets the weekday to "토" and posts HighlightResetTask on the main thread 200 ms later.
     */
    public void onClick(View v) {
        // Set weekday text and restore the highlight after a delay
        dialog.aniverWeekDay.setText("토");
        new Handler(Looper.getMainLooper()).postDelayed(new HighlightResetTask(this), 200);
    }
}
