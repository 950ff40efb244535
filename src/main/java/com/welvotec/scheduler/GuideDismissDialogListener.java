/*
 * A dialog button handler that closes the guide for good. It writes vchange_guide = 4 to the
 * SetValFile preferences and sets the in-memory guideOn to 4 to match.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.content.DialogInterface;

class GuideDismissDialogListener implements DialogInterface.OnClickListener {
    final ScheduleGestureListener guide;

    GuideDismissDialogListener(ScheduleGestureListener gestureListener) {
        this.guide = gestureListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // commit() writes synchronously, so the preference is saved before guideOn changes.
        guide.main.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE)
                .edit().putInt("vchange_guide", 4).commit();
        guide.main.guideOn = 4;
    }
}
