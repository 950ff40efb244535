/*
 * Switches the anniversary list to filter type 6. It sets the static flagD to 4, rebuilds the
 * filtered list and its ScheduleAdapter, then selects tabButton4's tab.
 */
package com.welvotec.scheduler;

import android.view.View;
import app.adapter.ScheduleAdapter;

class ViewModeSixClickListener implements View.OnClickListener {
    final ScheduleMain scheduleMain;

    ViewModeSixClickListener(ScheduleMain scheduleMain) { this.scheduleMain = scheduleMain; }

    public void onClick(View v) {
        // A tap while type 6 is already active does nothing, so the list and adapter are not
        // rebuilt.
        if (scheduleMain.anniversaryTabType != 6) {
            ScheduleMain.flagD = 4;
            scheduleMain.anniversaryTabType = 6;
            scheduleMain.filteredItems = scheduleMain.filterEntries(scheduleMain.anniversaryTabType, scheduleMain.anniversaryItems);
            scheduleMain.anniversaryAdapter = new ScheduleAdapter(scheduleMain.context, scheduleMain.filteredItems);
            scheduleMain.anniversaryList.setAdapter(scheduleMain.anniversaryAdapter);
            scheduleMain.anniversaryList.invalidate();
            scheduleMain.selectTab(scheduleMain.tabButton4.getId());
        }
    }
}
