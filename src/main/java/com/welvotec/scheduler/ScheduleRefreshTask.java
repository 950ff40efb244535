/*
 * Reparses the month plan and then refreshes the day memo on ScheduleMain, in that order, each
 * time it is run.
 */
package com.welvotec.scheduler;

class ScheduleRefreshTask implements Runnable {
    final ScheduleMain main;

    ScheduleRefreshTask(ScheduleMain main) {
        this.main = main;
    }

    @Override
    public void run() {
        this.main.parseMonthPlan();
        this.main.updateDayMemo();
    }
}
