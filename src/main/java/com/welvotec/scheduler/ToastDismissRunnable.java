/*
 * Cancels its stored toast when run, so a delayed post of it cuts that toast short.
 */
package com.welvotec.scheduler;

import android.widget.Toast;

class ToastDismissRunnable implements Runnable {
    final AlarmListItemClickListener toastHolder;
    final Toast toast;

    ToastDismissRunnable(AlarmListItemClickListener toastHolder, Toast toast) {
        this.toastHolder = toastHolder;
        this.toast = toast;
    }

    @Override
    public void run() {
        toast.cancel();
    }
}
