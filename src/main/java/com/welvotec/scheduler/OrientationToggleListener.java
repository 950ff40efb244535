package com.welvotec.scheduler;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.View;

class OrientationToggleListener implements View.OnClickListener {
private final ScheduleMain scheduleMain;
OrientationToggleListener(ScheduleMain scheduleMain) {
    this.scheduleMain = scheduleMain;
}

/**
 * Toggles wide (landscape) mode. Entering saves lastView and forces 0 in landscape. Leaving
 * restores the saved view in portrait.
 */
public void onClick(final View activeButton) {
    if (ScheduleMain.altDaySetMode == 1) scheduleMain.footerButton.setTextColor(Color.rgb(238, 209, 127));
    else scheduleMain.footerButton.setTextColor(Color.rgb(148, 138, 84));
    if (ScheduleMain.landscapeMode == 0) {
        ScheduleMain.landscapeMode = 1;
        ScheduleMain.savedDisplayMode = ScheduleMain.lastView;
        ScheduleMain.lastView = 0;
        ScheduleMain.wideSwitched = 1;
        scheduleMain.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    } else {
        ScheduleMain.landscapeMode = 0;
        ScheduleMain.lastView = ScheduleMain.savedDisplayMode;
        scheduleMain.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    // Persists the new landscapeMode under "Lwide" with commit(), which writes synchronously.
    scheduleMain.context.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).edit().putInt("Lwide", ScheduleMain.landscapeMode).commit();
}
}
