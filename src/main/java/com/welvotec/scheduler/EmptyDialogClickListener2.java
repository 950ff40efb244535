/*
 * Dialog button handler whose onClick does nothing; the stored ScheduleMain is never read, so any
 * closing is left to the dialog itself.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;

class EmptyDialogClickListener2 implements android.content.DialogInterface.OnClickListener{
    final ScheduleMain scheduleMain;
    EmptyDialogClickListener2(ScheduleMain scheduleMain){
        this.scheduleMain = scheduleMain;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {


    }
}
