/*
 * Runnable that first dismisses the MemoSearchDialog and then cancels the toast it was given.
 */
package app.ui;

import android.widget.Toast;

class ToastDismissTask implements Runnable {
    final MemoSearchDialog dialog;
    final Toast toast;

    ToastDismissTask(MemoSearchDialog dialog, Toast toast) {
        this.dialog = dialog;
        this.toast = toast;
    }

    @Override
    public void run() {
        dialog.dismiss();
        toast.cancel();
    }
}
