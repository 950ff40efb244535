/*
 * Dialog button listener that dismisses the owning schedule-day dialog, whatever button index it
 * is called with.
 */
package app.ui;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final ScheduleDayDialog owner;

    DismissDialogListener(ScheduleDayDialog listenerRef) {
        owner = listenerRef;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        owner.dismiss();
    }
}
