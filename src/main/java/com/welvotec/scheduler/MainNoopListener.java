/*
 * Dialog button listener for ScheduleMain with an empty onClick, so pressing the button just
 * closes the dialog.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;

class MainNoopListener implements DialogInterface.OnClickListener {

    final ScheduleMain outer;

    MainNoopListener(ScheduleMain outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
