package com.welvotec.scheduler;

import android.content.Intent;

import app.model.ScheduleItem;

class OpenAlarmSetRunnable implements Runnable {
private final CancelClickListener cancelListener;
OpenAlarmSetRunnable(CancelClickListener cancelListener) {
    this.cancelListener = cancelListener;
}

@Override
public void run() {
    // Sets editorState, then opens AlarmSet with the selected day's memo text and date.
    ScheduleMain.editorState = 1;
    Intent intent = new Intent(cancelListener.scheduleMain, AlarmSet.class);
    // An editIndex of 0 falls back to eventCount, the cell the day dialog was opened for.
    if (cancelListener.scheduleMain.editIndex == 0) {
        cancelListener.scheduleMain.editIndex = ScheduleMain.eventCount;
    }
    String key = ((ScheduleItem) cancelListener.scheduleMain.eventList.get(cancelListener.scheduleMain.editIndex)).getMemo();
    int year = ((ScheduleItem) cancelListener.scheduleMain.eventList.get(cancelListener.scheduleMain.editIndex)).getYear();
    int month = ((ScheduleItem) cancelListener.scheduleMain.eventList.get(cancelListener.scheduleMain.editIndex)).getMonth();
    int date = ((ScheduleItem) cancelListener.scheduleMain.eventList.get(cancelListener.scheduleMain.editIndex)).getDay();
    intent.putExtra("display", key);
    intent.putExtra("year", year);
    // The extra is month + 1, e.g. a stored 0 is sent as 1.
    intent.putExtra("month", month + 1);
    intent.putExtra("date", date);
    cancelListener.scheduleMain.startActivity(intent);
}
}
