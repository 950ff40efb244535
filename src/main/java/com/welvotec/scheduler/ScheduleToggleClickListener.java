package com.welvotec.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

class ScheduleToggleClickListener implements android.view.View.OnClickListener {

    final /* synthetic */ ScheduleMain scheduleMain;

    ScheduleToggleClickListener(ScheduleMain parent) {
        this.scheduleMain = parent;
    }

    @Override public void onClick(View view) {

        // busy flips on each click. A click that sets it also sets defaultViewType and swipeDirection
        // to -1 and updates the month state. The next click only clears it.
        if (scheduleMain.busy == false) {

            scheduleMain.busy = true;
            ScheduleMain.defaultViewType = -1;

            scheduleMain.widgetFlag = 1;
            scheduleMain.pendingAction = scheduleMain.cellHeight;
            scheduleMain.swipeDirection = -1;

            (scheduleMain).updateMonthState();

        } else {
            scheduleMain.busy = false;
        }

        // ButtonColorUpdater runs 200 ms later on the main thread in both cases.
        new Handler(Looper.getMainLooper()).postDelayed(new ButtonColorUpdater(this), 200);

        if (ScheduleMain.landscapeMode == 1) {
            scheduleMain.adIntervalMinutesAlt = scheduleMain.adTime2;
            scheduleMain.showAdIfDue();
        }
    }
}
