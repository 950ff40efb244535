/*
 * Clears the static autoOpenFlag, then switches ScheduleMain to mode 119 through changeMode.
 */
package com.welvotec.scheduler;

class ResetModeRunnable implements Runnable {
private final ScheduleMain scheduleMain;
ResetModeRunnable(ScheduleMain scheduleMain) {
    this.scheduleMain = scheduleMain;
}

@Override
public void run() {
    ScheduleMain.autoOpenFlag = 0;
    scheduleMain.changeMode(119);
}
}
