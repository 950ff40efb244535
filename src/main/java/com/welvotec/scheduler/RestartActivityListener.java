/*
 * Resets AlarmSet's delete button to blue, then restarts AlarmSet with its own intent, so the
 * screen reloads with the same extras.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;

class RestartActivityListener implements DialogInterface.OnClickListener {
    final DeleteAlarmClickListener listener;

    RestartActivityListener(DeleteAlarmClickListener p) {
        listener = p;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.alarmSet.deleteButton.setBackgroundColor(Color.rgb(0, 99, 198));
        // The intent is read before finish so that the new instance receives it unchanged.
        Intent intent = listener.alarmSet.getIntent();
        listener.alarmSet.finish();
        listener.alarmSet.startActivity(intent);
    }
}
