/*
 * Sets the anniversary dialog's weekday label to 수 on click and posts YellowBackgroundTask3 to run
 * 200 ms later.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

class ResetLabelClickListener implements View.OnClickListener {
    final AniversaryAddDialog owner;

    ResetLabelClickListener(AniversaryAddDialog listenerRef) { this.owner = listenerRef; }

    @Override
    public void onClick(View v) {
        owner.aniverWeekDay.setText("수");

        new Handler(Looper.getMainLooper()).postDelayed(new YellowBackgroundTask3(this), 200L);
    }
}
