/*
 * Puts the Korean word for "first" into aniverWeekOrdinal at once. Then it posts
 * AnimatedBackgroundTask, holding this listener, to run on the main thread after 200 ms.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

class DelayedTextClickListener implements View.OnClickListener {
    final AniversaryAddDialog dialog;

    DelayedTextClickListener(AniversaryAddDialog aniversaryAddDialog) {
        this.dialog = aniversaryAddDialog;
    }

    public void onClick(View view) {
        this.dialog.aniverWeekOrdinal.setText("첫째");
        new Handler(Looper.getMainLooper()).postDelayed(new AnimatedBackgroundTask(this), 200);
    }
}
