/*
 * On click, opens ScheduleMain's plan dialog for the static currentYear and currentMonth + 1; for
 * example, currentMonth 3 passes 4.
 */
package com.welvotec.scheduler;

import android.view.View;

class PageChangeClickListener implements View.OnClickListener {
    final ScheduleMain main;

    PageChangeClickListener(ScheduleMain scheduleMain) {
        this.main = scheduleMain;
    }

    @Override
    public void onClick(View view) {
        this.main.showPlanDialog(ScheduleMain.currentYear, this.main.currentMonth + 1);
    }
}
