/*
 * A Runnable that cancels the Toast given at construction, which hides it if it is still on
 * screen.
 */
package app.ui;

import android.widget.Toast;

class ToastCancelRunnable implements Runnable {
    final PasteClickListener listener;
    final Toast toast;

    ToastCancelRunnable(PasteClickListener pasteClickListener, Toast toast) {
        this.listener = pasteClickListener;
        this.toast = toast;
    }

    public void run() {
        this.toast.cancel();
    }
}
