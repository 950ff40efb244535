/*
 * Leaves edit state by returning to the mode saved in editType, or to 113 when editType is 0. It
 * then recolors the tabs and marks one tab orange (204,102,0).
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;
import android.graphics.Color;

class ScheduleDialogOkListener implements DialogInterface.OnClickListener {
    final ScheduleMain scheduleMain;

    ScheduleDialogOkListener(ScheduleMain main) {
        scheduleMain = main;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (scheduleMain.editType == 0) {
            // An editType of 0 means no mode was saved, so 113 is the fallback.
            scheduleMain.changeMode(113);
        } else {
            scheduleMain.changeMode(scheduleMain.editType);
        }

        // Runs before the highlight so that the orange color overrides the base colors.
        scheduleMain.applyButtonColors();
        if (scheduleMain.editType == 113) {
            scheduleMain.tabDayButton.setTextColor(Color.rgb(204, 102, 0));
        } else if (scheduleMain.editType == 114) {
            scheduleMain.tabWeekButton.setTextColor(Color.rgb(204, 102, 0));
        } else if (scheduleMain.editType == 115) {
            scheduleMain.tabMonthButton.setTextColor(Color.rgb(204, 102, 0));
        } else if (ScheduleMain.lastView == 3) {
            scheduleMain.anniversaryButton.setTextColor(Color.rgb(204, 102, 0));
        }
        scheduleMain.editState = 0;
    }
}
