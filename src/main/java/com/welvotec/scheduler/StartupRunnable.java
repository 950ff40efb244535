/*
 * Opens the day dialog for the eventList entry at colorIndexB after setting colorIndexA to 1. It
 * then refreshes the day header 100 ms later.
 */
package com.welvotec.scheduler;

import android.os.Handler;
import android.os.Looper;

import app.model.ScheduleItem;

class StartupRunnable implements Runnable {
final ScheduleMain scheduleMain;

StartupRunnable(ScheduleMain scheduleMain) {
    this.scheduleMain = scheduleMain;
}

@Override
public void run() {
    try {
        ScheduleMain.colorIndexA = 1;
        // An index outside eventList throws into the catch below, so the header refresh is never
        // scheduled.
        scheduleMain.showDayDialog((ScheduleItem) scheduleMain.eventList.get(ScheduleMain.colorIndexB));
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedRefreshRunnable(this), 100);
    } catch (Exception e) {
        ScheduleMain.colorIndexA = 0; // Reset on error
        e.printStackTrace();
    }
}
}
