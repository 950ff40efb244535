/*
 * Handles the Yes button of the alarm delete dialog. It removes the parent listener's alarm from
 * the database through AlarmDao, cancels and reschedules alarms through AlarmScheduler, then opens
 * AlarmMain and finishes AlarmSet.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;
import android.content.Intent;

import app.alarm.AlarmDao;
import app.alarm.AlarmScheduler;

class AlarmDeleteConfirmListener implements DialogInterface.OnClickListener {
private final DeleteAlarmClickListener parentListener;
AlarmDeleteConfirmListener(DeleteAlarmClickListener parentListener) {
    this.parentListener = parentListener;
}

public void onClick(final DialogInterface dialogInterface, final int userChoice) {
    AlarmDao dao = new AlarmDao(parentListener.alarmSet);
    dao.open();
    // The numeric alarmId is passed to deleteAlarm as its decimal string.
    dao.deleteAlarm("" + parentListener.alarmSet.alarmId);
    dao.close();
    AlarmScheduler.cancelAlarm(parentListener.alarmSet);
    AlarmScheduler.scheduleNextAlarm(parentListener.alarmSet);
    AlarmScheduler.rescheduleAll(parentListener.alarmSet);
    parentListener.alarmSet.startActivity(new Intent(parentListener.alarmSet, AlarmMain.class));
    parentListener.alarmSet.finish();
}
}
