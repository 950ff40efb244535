/*
 * Delayed task that closes the given SearchAllDialog and cancels its toast in the same run.
 */
package app.ui;

import android.widget.Toast;

class DismissAndCancelToastTask implements Runnable {
    final SearchAllDialog owner;
    final Toast toast;

    DismissAndCancelToastTask(SearchAllDialog dialog, Toast toast) {
        super();
        owner = dialog;
        this.toast = toast;
    }

    @Override
    public void run() {
        owner.dismiss();
        toast.cancel();
    }
}
