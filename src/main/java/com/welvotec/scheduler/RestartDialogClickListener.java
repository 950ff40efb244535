/*
 * Restarts the alarm activity when its dialog button is clicked: it finishes the activity and
 * starts it again with the intent it was launched with.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;
import android.content.Intent;

class RestartDialogClickListener implements DialogInterface.OnClickListener {
    final AlarmListItemClickListener owner;

    RestartDialogClickListener(AlarmListItemClickListener listener) {
        this.owner = listener;
    }

    public void onClick(DialogInterface dialog, int which) {
        Intent intent = owner.alarmMain.getIntent();
        owner.alarmMain.finish();
        owner.alarmMain.startActivity(intent);
    }
}
