/*
 * A load callback for ScheduleMain. On success it stores the result in adLoader and calls
 * showAdDialog; on error it sets adLoader to null.
 */
package com.welvotec.scheduler;

class ScheduleMainLoadCallback extends l2.c_2 {
    final ScheduleMain main;

    ScheduleMainLoadCallback(ScheduleMain main) {
        this.main = main;
    }

    @Override
    public void a(t1.o_2 error) {
        main.adLoader = null;
    }

    @Override
    public void b(Object result) {
        // The cast throws ClassCastException if the result is not an l2.b_2.
        applyLoadedResult((l2.b_2) result);
    }

    public void applyLoadedResult(l2.b_2 result) {
        main.adLoader = result;
        main.showAdDialog();
    }
}
