/*
 * Dialog click listener bound to a ScheduleMain; its onClick does nothing, so a button using it
 * takes no action of its own.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;

class ScheduleDialogClickListener implements android.content.DialogInterface.OnClickListener {

    final /* synthetic */ ScheduleMain scheduleMain;

    ScheduleDialogClickListener(ScheduleMain parent) {
        this.scheduleMain = parent;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
    }
}
