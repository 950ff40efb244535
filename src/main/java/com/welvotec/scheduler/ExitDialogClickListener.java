/*
 * When the dialog button is pressed, dismisses the dialog first and then finishes the ScheduleMain
 * activity, so no open dialog is left behind the closing screen.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener{
    final ScheduleMain scheduleMain;
    ExitDialogClickListener(ScheduleMain scheduleMain){
        this.scheduleMain = scheduleMain;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        scheduleMain.finish();
    }
}
