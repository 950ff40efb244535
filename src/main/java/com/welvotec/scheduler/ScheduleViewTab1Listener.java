/*
 * Switches the anniversary list to tab type 1 when it is not already shown. It sets the static
 * flagD to 1, refilters anniversaryItems by the new type, installs a new ScheduleAdapter on the
 * list and selects tabButton1.
 */
package com.welvotec.scheduler;

import android.view.View;

import app.adapter.ScheduleAdapter;

class ScheduleViewTab1Listener implements View.OnClickListener {
    final ScheduleMain scheduleMain;

    ScheduleViewTab1Listener(ScheduleMain scheduleMain) {
        this.scheduleMain = scheduleMain;
    }

    @Override
    public void onClick(View v) {
        // Clicking the tab that is already active does nothing, so the list is not rebuilt.
        if (scheduleMain.anniversaryTabType != 1) {
            ScheduleMain.flagD = 1;
            scheduleMain.anniversaryTabType = 1;
            scheduleMain.filteredItems = scheduleMain.filterEntries(scheduleMain.anniversaryTabType, scheduleMain.anniversaryItems);
            scheduleMain.anniversaryAdapter = new ScheduleAdapter(scheduleMain.context, scheduleMain.filteredItems);
            scheduleMain.anniversaryList.setAdapter(scheduleMain.anniversaryAdapter);
            scheduleMain.anniversaryList.invalidate();
            scheduleMain.selectTab(scheduleMain.tabButton1.getId());
        }
    }
}
