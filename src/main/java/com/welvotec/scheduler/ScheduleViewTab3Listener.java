/*
 * Switches the anniversary list to tab type 3 when it is not already shown. It sets the static
 * flagD to 2, refilters anniversaryItems by the new type, installs a new ScheduleAdapter on the
 * list and selects tabButton2.
 */
package com.welvotec.scheduler;

import android.view.View;

import app.adapter.ScheduleAdapter;

class ScheduleViewTab3Listener implements View.OnClickListener {
    final ScheduleMain scheduleMain;

    ScheduleViewTab3Listener(ScheduleMain scheduleMain) {
        this.scheduleMain = scheduleMain;
    }

    @Override
    public void onClick(View v) {
        // Clicking the tab that is already active does nothing, so the list is not rebuilt.
        if (scheduleMain.anniversaryTabType != 3) {
            ScheduleMain.flagD = 2;
            scheduleMain.anniversaryTabType = 3;
            scheduleMain.filteredItems = scheduleMain.filterEntries(scheduleMain.anniversaryTabType, this.scheduleMain.anniversaryItems);
            scheduleMain.anniversaryAdapter = new ScheduleAdapter(scheduleMain.context, scheduleMain.filteredItems);
            scheduleMain.anniversaryList.setAdapter(scheduleMain.anniversaryAdapter);
            scheduleMain.anniversaryList.invalidate();
            scheduleMain.selectTab(scheduleMain.tabButton2.getId());
        }
    }
}
