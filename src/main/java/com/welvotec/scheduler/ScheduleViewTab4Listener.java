/*
 * Switches the anniversary list to tab type 4 when it is not already shown. It sets the static
 * flagD to 3, refilters anniversaryItems by the new type, installs a new ScheduleAdapter on the
 * list and selects tabButton3.
 */
package com.welvotec.scheduler;

import android.view.View;

import app.adapter.ScheduleAdapter;

class ScheduleViewTab4Listener implements View.OnClickListener {
    final ScheduleMain scheduleMain;

    ScheduleViewTab4Listener(ScheduleMain scheduleMain) {
        this.scheduleMain = scheduleMain;
    }

    @Override
    public void onClick(View v) {
        // Clicking the tab that is already active does nothing, so the list is not rebuilt.
        if (scheduleMain.anniversaryTabType != 4) {
            ScheduleMain.flagD = 3;
            scheduleMain.anniversaryTabType = 4;
            scheduleMain.filteredItems = scheduleMain.filterEntries(scheduleMain.anniversaryTabType, scheduleMain.anniversaryItems);
            scheduleMain.anniversaryAdapter = new ScheduleAdapter(scheduleMain.context, scheduleMain.filteredItems);
            scheduleMain.anniversaryList.setAdapter(scheduleMain.anniversaryAdapter);
            scheduleMain.anniversaryList.invalidate();
            scheduleMain.selectTab(scheduleMain.tabButton3.getId());
        }
    }
}
