/*
 * Stores week_guide = 1 in SetValFile when its dialog button is clicked. This is the week
 * counterpart of month_guide, which the month guide listener checks against 0.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.content.DialogInterface;

class WeekGuideDialogClickListener implements DialogInterface.OnClickListener {
    final WeekGuideClickListener owner;

    WeekGuideDialogClickListener(WeekGuideClickListener listener) {
        this.owner = listener;
    }

    public void onClick(DialogInterface dialog, int which) {
        owner.scheduleMain.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("week_guide", 1).commit();
    }
}
