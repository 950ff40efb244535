/*
 * Runnable that cancels the toast passed to its constructor when run, so the caller decides when
 * it disappears.
 */
package app.ui;

import android.widget.Toast;

class CancelToastTask implements Runnable {
    final CopyItemsClickListener host;
    final Toast toast;

    CancelToastTask(CopyItemsClickListener dialog, Toast toast) {
        this.host = dialog;
        this.toast = toast;
    }

    @Override
    public void run() {
        this.toast.cancel();
    }
}
