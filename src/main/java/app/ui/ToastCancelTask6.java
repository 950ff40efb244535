/*
 * Runnable that cancels the toast it was built with; the delay used when posting it sets how long
 * that toast stays visible.
 */
package app.ui;

import android.widget.Toast;

class ToastCancelTask6 implements Runnable {
    final CutClickListener owner;
    final Toast toast;

    ToastCancelTask6(CutClickListener listenerRef, Toast toast) {
        super();
        owner = listenerRef;
        this.toast = toast;
    }

    public void run() {
        toast.cancel();
    }
}
