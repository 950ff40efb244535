/*
 * Dialog button handler that clears the carry state of the owning ScheduleListClickListener's
 * dialog, setting carryPending to 0 and carriedText to an empty string.
 */
package app.ui;

import android.content.DialogInterface;

class DialogResetListener implements DialogInterface.OnClickListener {
    final ScheduleListClickListener owner;
    DialogResetListener(ScheduleListClickListener listener) { owner = listener; }
    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        owner.dialog.carryPending = 0;
        owner.dialog.carriedText = "";
    }
}
