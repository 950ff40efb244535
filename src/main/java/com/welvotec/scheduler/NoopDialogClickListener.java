/*
 * Dialog button handler for ScheduleMain whose onClick ignores both the dialog and the button
 * index and does nothing.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;

class NoopDialogClickListener implements DialogInterface.OnClickListener {
    final ScheduleMain main;

    NoopDialogClickListener(ScheduleMain main) {
        this.main = main;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
