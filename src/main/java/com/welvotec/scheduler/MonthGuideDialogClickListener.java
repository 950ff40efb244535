/*
 * Handles a click in the month guide dialog by storing month_guide = 1 in the private SetValFile
 * preferences, whichever button was pressed.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.content.DialogInterface;

class MonthGuideDialogClickListener implements DialogInterface.OnClickListener {
    final MonthGuideClickListener dialogHolder;

    MonthGuideDialogClickListener(MonthGuideClickListener dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // commit() writes the value before returning, on the calling thread.
        dialogHolder.owner.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("month_guide", 1).commit();
    }
}
