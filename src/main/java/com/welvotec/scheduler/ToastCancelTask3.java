package com.welvotec.scheduler;

import android.widget.Toast;

/**
 * Runnable that cancels the Toast passed to its constructor when it runs, hiding that toast if it
 * is still on screen.
 */
class ToastCancelTask3 implements Runnable {

    final ScheduleMain outer;
    final Toast toast;

    ToastCancelTask3(ScheduleMain outer, Toast toast) {
        this.outer = outer;
        this.toast = toast;
    }

    @Override
    public void run() {
        this.toast.cancel();
    }
}
