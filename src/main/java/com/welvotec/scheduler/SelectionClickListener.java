/*
 * On click, passes ScheduleMain's current eventList to showAllSchedules, so the display reflects
 * the list as it stands at click time.
 */
package com.welvotec.scheduler;

import android.view.View;

class SelectionClickListener implements View.OnClickListener {
    final ScheduleMain main;

    SelectionClickListener(ScheduleMain scheduleMain) {
        this.main = scheduleMain;
    }

    @Override
    public void onClick(View view) {
        this.main.showAllSchedules(this.main.eventList);
    }
}
