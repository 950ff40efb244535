/*
 * Runnable for ScheduleDayDialog that cancels the toast given to its constructor as soon as it
 * runs.
 */
package app.ui;

import android.widget.Toast;

class CancelToastTaskHc implements Runnable {
    final ScheduleDayDialog host;
    final Toast toast;

    CancelToastTaskHc(ScheduleDayDialog dialog, Toast toast) {
        this.host = dialog;
        this.toast = toast;
    }

    @Override
    public void run() {
        this.toast.cancel();
    }
}
