/*
 * Runnable that cancels the toast it was built with; the delay used when posting it sets how long
 * that toast stays visible.
 */
package app.ui;

import android.widget.Toast;

class ToastCancelRunnable2 implements Runnable {
    final ScheduleDayDialog owner;
    final Toast toast;

    ToastCancelRunnable2(ScheduleDayDialog dialogInstance, Toast toastInstance) {
        super();
        owner = dialogInstance;
        this.toast = toastInstance;
    }

    public void run() {
        toast.cancel();
    }
}
