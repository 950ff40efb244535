/*
 * Runnable that cancels the toast it was built with when run, hiding it if shown.
 */
package app.model;

import android.widget.Toast;

class ToastCancelTask implements Runnable {
    final ScheduleStore storage;
    final Toast toast;

    ToastCancelTask(ScheduleStore storage, Toast toast) {
        this.storage = storage;
        this.toast = toast;
    }

    @Override
    public void run() {
        toast.cancel();
    }
}
