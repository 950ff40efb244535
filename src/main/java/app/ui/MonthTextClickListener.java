/*
 * Click handler that sets the dialog's aniverWeekDay text to the weekday character 월. It then
 * posts YellowBackgroundTask to run 200 ms later on the main thread.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

class MonthTextClickListener implements View.OnClickListener {
    final AniversaryAddDialog owner;

    MonthTextClickListener(AniversaryAddDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View view) {
        owner.aniverWeekDay.setText("월");
        new Handler(Looper.getMainLooper()).postDelayed(new YellowBackgroundTask(this), 200);
    }
}
