/*
 * Stores cellHeight in editType, the mode that CancelClickListener later passes back to
 * changeMode, and switches ScheduleMain to mode 119.
 */
package com.welvotec.scheduler;

import android.view.View;

class MonthModeClickListener implements View.OnClickListener {
private final ScheduleMain scheduleMain;
MonthModeClickListener(ScheduleMain scheduleMain) {
    this.scheduleMain = scheduleMain;
}

public void onClick(final View activeButton) {
    scheduleMain.editType = scheduleMain.cellHeight;
    scheduleMain.changeMode(119);
}
}
