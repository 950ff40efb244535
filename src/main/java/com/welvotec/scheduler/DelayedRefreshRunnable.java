/*
 * Posted by StartupRunnable after the day dialog opens; it calls refreshDayHeader on the same
 * ScheduleMain.
 */
package com.welvotec.scheduler;

class DelayedRefreshRunnable implements Runnable {
private final StartupRunnable startupRunnable;
DelayedRefreshRunnable(StartupRunnable startupRunnable) {
    this.startupRunnable = startupRunnable;
}

@Override
public void run() {
    startupRunnable.scheduleMain.refreshDayHeader();
}
}
