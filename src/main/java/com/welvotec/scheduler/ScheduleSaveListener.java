/*
 * Hides the keyboard and, unless editState is 1, returns to the saved mode and highlights its tab
 * exactly as ScheduleDialogOkListener does. It always calls restoreSelectedButton and then clears
 * editState.
 */
package com.welvotec.scheduler;

import android.graphics.Color;
import android.view.View;

class ScheduleSaveListener implements View.OnClickListener {
    final ScheduleMain scheduleMain;

    ScheduleSaveListener(ScheduleMain main) {
        scheduleMain = main;
    }

    @Override
    public void onClick(View view) {
        scheduleMain.memoEditText.clearFocus();
        scheduleMain.hideKeyboard(scheduleMain.memoEditText);
        // With editState 1 the mode and tab colors are left as they are, and only the button
        // restore and the state reset below run.
        if (scheduleMain.editState != 1) {
            if (scheduleMain.editType == 0) {
                scheduleMain.changeMode(113);
            } else {
                scheduleMain.changeMode(scheduleMain.editType);
            }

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
        }

        // Runs whether or not the mode changed.
        scheduleMain.restoreSelectedButton();
        scheduleMain.editState = 0;
    }
}
