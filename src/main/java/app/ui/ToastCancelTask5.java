/*
 * Runnable that cancels the given toast. ApplyClickListener2 posts it 800 ms after showing its
 * warning, to cut the display short.
 */
package app.ui;

import android.widget.Toast;

class ToastCancelTask5 implements Runnable {
    final ApplyClickListener2 owner;
    final Toast toast;

    ToastCancelTask5(ApplyClickListener2 listener, Toast toast) {
        this.owner = listener;
        this.toast = toast;
    }

    @Override
    public void run() {
        toast.cancel();
    }
}
