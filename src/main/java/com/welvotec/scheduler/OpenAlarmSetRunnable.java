package com.welvotec.scheduler;

import android.content.Intent;

class OpenAlarmSetRunnable implements Runnable {
private final CancelClickListener cancelListener;
OpenAlarmSetRunnable(CancelClickListener cancelListener) {
    this.cancelListener = cancelListener;
}

@Override
public void run() {
    // Sets editorState, then opens AlarmSet with the selected event's display key and date.
    ScheduleMain.editorState = 1;
    Intent intent = new Intent(cancelListener.scheduleMain, AlarmSet.class);
    // An editIndex of 0 falls back to defaultIndex, so index 0 is never read here.
    if (cancelListener.scheduleMain.editIndex == 0) {
        cancelListener.scheduleMain.editIndex = cancelListener.scheduleMain.defaultIndex;
    }
    String key = cancelListener.scheduleMain.eventList.get(cancelListener.scheduleMain.editIndex).getDisplay();
    int year = cancelListener.scheduleMain.eventList.get(cancelListener.scheduleMain.editIndex).getYear();
    int month = cancelListener.scheduleMain.eventList.get(cancelListener.scheduleMain.editIndex).getMonth();
    int date = cancelListener.scheduleMain.eventList.get(cancelListener.scheduleMain.editIndex).getDate();
    intent.putExtra("display", key);
    intent.putExtra("year", year);
    // The extra is month + 1, e.g. a stored 0 is sent as 1.
    intent.putExtra("month", month + 1);
    intent.putExtra("date", date);
    cancelListener.scheduleMain.startActivity(intent);
}
}
