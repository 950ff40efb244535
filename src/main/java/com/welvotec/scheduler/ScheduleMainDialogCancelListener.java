/*
 * A dialog button handler for ScheduleMain with an empty onClick, so pressing the button only
 * closes the dialog.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;

class ScheduleMainDialogCancelListener implements DialogInterface.OnClickListener {
    final ScheduleMain main;

    ScheduleMainDialogCancelListener(ScheduleMain main) {
        this.main = main;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) { }
}
