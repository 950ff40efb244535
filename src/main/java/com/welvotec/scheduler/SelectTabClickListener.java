/*
 * Switches the memo screen to the tab at index. It scrolls to the top, saves the current memo and
 * highlights this tab's button. It then shows dayLabels[index] in memoEditText and stores index as
 * Lmnum2 in LastValFile.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.view.View;

class SelectTabClickListener implements View.OnClickListener {
    final ScheduleMain scheduleMain;
    final int index;

    SelectTabClickListener(ScheduleMain scheduleMain, int index) {
        this.scheduleMain = scheduleMain;
        this.index = index;
    }

    public void onClick(View v) {
        scheduleMain.memoScrollView.smoothScrollTo(0, 0);
        scheduleMain.memoInput.clearFocus();
        // saveMemo runs while cellWidthA still holds the previous index; the new index is assigned
        // only afterwards.
        scheduleMain.saveMemo();
        scheduleMain.refreshButtonStyles();
        scheduleMain.dayButtons[this.index].setBackgroundResource(R.drawable.custom_button_bora2);
        ScheduleMain.cellWidthA = this.index;
        scheduleMain.memoEditText.setText(scheduleMain.dayLabels[this.index]);
        scheduleMain.memoEditText.clearFocus();
        scheduleMain.context.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).edit()
                .putInt("Lmnum2", ScheduleMain.cellWidthA).commit();
        // editState goes back to 0 after every tab switch.
        scheduleMain.editState = 0;
    }
}
