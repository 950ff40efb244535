/*
 * On click, sets the shared static ScheduleMain.editorState to 1 before starting the AlarmMain
 * activity from the main schedule screen.
 */
package com.welvotec.scheduler;

import android.content.Intent;
import android.view.View;

class AlarmMainLaunchClickListener implements View.OnClickListener {
    final ScheduleMain main;

    AlarmMainLaunchClickListener(ScheduleMain scheduleMain) {
        this.main = scheduleMain;
    }

    @Override
    public void onClick(View view) {
        ScheduleMain.editorState = 1;
        this.main.startActivity(new Intent(this.main, AlarmMain.class));
    }
}
