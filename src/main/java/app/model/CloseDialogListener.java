/*
 * Dialog button handler that keeps a schedule store and takes no action when clicked.
 */
package app.model;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
    final ScheduleStore storage;
    CloseDialogListener(ScheduleStore storage) {
        this.storage = storage;
    }
    public void onClick(DialogInterface dialog, int whichButton){
    }
}
