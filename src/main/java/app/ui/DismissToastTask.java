/*
 * Runnable pairing a search dialog with a toast, both given at construction; running it closes the
 * dialog and cancels that toast.
 */
package app.ui;

import android.widget.Toast;

class DismissToastTask implements Runnable {
    final MonthPlanSearchDialog dialog;
    final Toast toast;
    DismissToastTask(MonthPlanSearchDialog dialog, Toast toast) {
        this.dialog = dialog;
        this.toast = toast;
    }
    public void run() {
        // Dismiss dialog and cancel toast
        dialog.dismiss();
        toast.cancel();
    }
}
