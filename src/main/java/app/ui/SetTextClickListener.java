/*
 * Sets the host anniversary dialog's weekday field to the Korean character for Tuesday, then
 * schedules YellowBackgroundTask2 on the main thread 200 ms later.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

class SetTextClickListener implements View.OnClickListener {
    final AniversaryAddDialog host;

    SetTextClickListener(AniversaryAddDialog dialog) {
        this.host = dialog;
    }

    @Override
    public void onClick(View view) {
        this.host.aniverWeekDay.setText("화");
        new Handler(Looper.getMainLooper()).postDelayed(new YellowBackgroundTask2(this), 200L);
    }
}
