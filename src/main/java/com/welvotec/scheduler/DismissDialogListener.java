/*
 * Closes the dialog whose button was pressed, whichever button that is.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final ScheduleMain scheduleMain;

    DismissDialogListener(ScheduleMain main) {
        scheduleMain = main;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
