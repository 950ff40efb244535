/*
 * Implements the z1.c_2 callback with a method that ignores every event it receives.
 */
package com.welvotec.scheduler;

class ScheduleMainCallbackListener implements z1.c_2 {
    final ScheduleMain scheduleMain;

    ScheduleMainCallbackListener(ScheduleMain scheduleMain) {
        this.scheduleMain = scheduleMain;
    }

    @Override
    public void a(z1.b_2 event) {
    }
}
