/*
 * Returns the schedule view to today and posts BackgroundColorRunnable to run after 200 ms. In
 * landscape mode it also copies adTime2 into adIntervalMinutesAlt before calling showAdIfDue.
 */
package com.welvotec.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

class ScheduleMainRefreshClickListener implements View.OnClickListener {
    final ScheduleMain scheduleMain;

    ScheduleMainRefreshClickListener(ScheduleMain scheduleMain) {
        this.scheduleMain = scheduleMain;
    }

    @Override
    public void onClick(View v) {
        scheduleMain.resetToToday();
        new Handler(Looper.getMainLooper()).postDelayed(new BackgroundColorRunnable(this), 200);
        if (ScheduleMain.landscapeMode == 1) {
            scheduleMain.adIntervalMinutesAlt = scheduleMain.adTime2;
            scheduleMain.showAdIfDue();
        }
    }
}
