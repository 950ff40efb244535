/*
 * A Runnable that, when run, cancels the Toast it was constructed with, removing it from screen.
 */
package com.welvotec.scheduler;

import android.widget.Toast;

class ToastCancelTask implements Runnable {
    final ScheduleMain main;
    final Toast toast;

    ToastCancelTask(ScheduleMain main, Toast toast) {
        this.main = main;
        this.toast = toast;
    }

    @Override
    public void run() {
        toast.cancel();
    }
}
