/*
 * Runnable whose run cancels the toast supplied at construction, so whoever posts it decides when
 * that toast goes away.
 */
package app.ui;

import android.widget.Toast;

class CancelToastTaskFallback implements Runnable {
    final CopyItemsClickListener host;
    final Toast toast;

    CancelToastTaskFallback(CopyItemsClickListener dialog, Toast toast) {
        this.host = dialog;
        this.toast = toast;
    }

    @Override
    public void run() {
        this.toast.cancel();
    }
}
