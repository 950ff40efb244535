/*
 * Delayed task that dismisses a SearchResultDialog and then cancels the toast it was given, so
 * both disappear together.
 */
package app.ui;

import android.widget.Toast;

class DialogDismissToastTask implements Runnable {
    final SearchResultDialog owner;
    final Toast toast;

    DialogDismissToastTask(SearchResultDialog searchresultdialog, Toast toast) {
        super();
        owner = searchresultdialog;
        this.toast = toast;
    }

    @Override
    public void run() {
        owner.dismiss();
        toast.cancel();
    }
}
