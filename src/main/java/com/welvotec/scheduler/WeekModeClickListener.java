package com.welvotec.scheduler;

import android.view.View;

class WeekModeClickListener implements View.OnClickListener {
private final ScheduleMain scheduleMain;
WeekModeClickListener(ScheduleMain scheduleMain) {
    this.scheduleMain = scheduleMain;
}

/**
 * Sets static lastView 3 (anniversary view), stores cellHeight in editType, then calls changeMode(120).
 */
public void onClick(final View activeButton) {
    ScheduleMain.lastView = 3;
    scheduleMain.editType = scheduleMain.cellHeight;
    scheduleMain.changeMode(120);
}
}
