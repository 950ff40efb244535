/*
 * A result listener for ScheduleMain whose callback ignores the result it receives.
 */
package com.welvotec.scheduler;

class ScheduleMainResultListener implements z1.c_2 {
    final ScheduleMain main;

    ScheduleMainResultListener(ScheduleMain main) {
        this.main = main;
    }

    @Override
    public void a(z1.b_2 result) { }
}
