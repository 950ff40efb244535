/*
 * When its dialog button is clicked, deletes the alarm on the list cursor's current row. It then
 * reloads the list, runs the three AlarmScheduler calls and relaunches the alarm activity.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;
import android.content.Intent;

import app.alarm.AlarmScheduler;

class ReloadAlarmDialogClickListener implements DialogInterface.OnClickListener {
    final AlarmListItemClickListener owner;

    ReloadAlarmDialogClickListener(AlarmListItemClickListener listener) {
        this.owner = listener;
    }

    public void onClick(android.content.DialogInterface dialog, int which) {
        // The id comes from the cursor's current row, so the cursor must still sit on the tapped
        // item when this runs.
        long id = owner.alarmMain.cursor.getLong(AlarmMain.columnId);
        owner.alarmMain.dbHelper.deleteAlarm("" + id);
        // A fresh cursor is fetched after the delete, then handed to the adapter, which closes the
        // old one.
        owner.alarmMain.cursor = owner.alarmMain.dbHelper.queryAlarms();
        owner.alarmMain.adapter.changeCursor(owner.alarmMain.cursor);
        // All three scheduler calls run only after the row is deleted and the adapter holds the
        // new cursor.
        AlarmScheduler.cancelAlarm(owner.alarmMain);
        AlarmScheduler.scheduleNextAlarm(owner.alarmMain);
        AlarmScheduler.rescheduleAll(owner.alarmMain);
        // The intent is taken before finish(), so the activity restarts with the same intent it
        // was started with.
        Intent intent = owner.alarmMain.getIntent();
        owner.alarmMain.finish();
        owner.alarmMain.startActivity(intent);
    }
}
