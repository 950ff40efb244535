/*
 * A dialog button listener tied to ScheduleMain. It takes no action on click, leaving the dialog
 * to close by default.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;

class ScheduleMainDialogNoOpListener implements DialogInterface.OnClickListener {
    final ScheduleMain mainActivity;

    ScheduleMainDialogNoOpListener(ScheduleMain main) {
        this.mainActivity = main;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) { }
}
