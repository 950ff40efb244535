/*
 * Reloads the day on/off setting from SetValFile, defaulting to 0, and then asks ScheduleMain to
 * parse the month plan and to update the day memo, in that order.
 */
package com.welvotec.scheduler;

import android.content.Context;

class ScheduleLoadSettingsRunnable implements Runnable {
    final ScheduleMain scheduleMain;

    ScheduleLoadSettingsRunnable(ScheduleMain scheduleMain) {
        this.scheduleMain = scheduleMain;
    }

    @Override
    public void run() {
        scheduleMain.checkDayOnOff = scheduleMain.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("chkday_onoff", 0);
        scheduleMain.parseMonthPlan();
        scheduleMain.updateDayMemo();
    }
}
