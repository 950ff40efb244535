package com.welvotec.scheduler;

/**
 * Runnable that clears the static autoOpenFlag and only then calls changeMode(119), so changeMode
 * sees the flag as 0.
 */
class ResetScheduleTask implements Runnable {

    final ScheduleMain outer;

    ResetScheduleTask(ScheduleMain outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        ScheduleMain.autoOpenFlag = 0;
        this.outer.changeMode(119);
    }
}
