/*
 * A Runnable holding a WeekdayItemClickListener and a Toast. Running it cancels that Toast, which
 * hides it if it is still showing.
 */
package app.ui;

import android.widget.Toast;

class ToastCancelTask implements Runnable {
    final WeekdayItemClickListener listener;
    final Toast toast;

    ToastCancelTask(WeekdayItemClickListener weekdayItemClickListener, Toast toast) {
        this.listener = weekdayItemClickListener;
        this.toast = toast;
    }

    public void run() {
        this.toast.cancel();
    }
}
