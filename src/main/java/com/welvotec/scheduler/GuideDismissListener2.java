/*
 * Stores day_guide = 1 in "SetValFile" when the dialog's positive button is pressed, so
 * GuideButtonListener skips that dialog from then on.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.content.DialogInterface;

class GuideDismissListener2 implements DialogInterface.OnClickListener {
    final GuideButtonListener listener;

    GuideDismissListener2(GuideButtonListener p) {
        listener = p;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.scheduleMain.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE)
                .edit()
                .putInt("day_guide", 1)
                .commit();
    }
}
