/*
 * Dialog button handler for ScheduleMain that stores towcnt = 4 in SetValFile when pressed, using
 * commit so the value is written before onClick returns.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.content.DialogInterface;

class TowCountDialogListener implements DialogInterface.OnClickListener {
    final ScheduleMain main;

    TowCountDialogListener(ScheduleMain scheduleMain) {
        this.main = scheduleMain;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.main.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("towcnt", 4).commit();
    }
}
