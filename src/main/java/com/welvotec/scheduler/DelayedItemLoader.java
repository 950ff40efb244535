/*
 * Runs after VoiceStopClickListener's delay and opens ScheduleMain's edit dialog for one entry of
 * eventList, chosen by widgetType. With widgetType 0 the index is ScheduleMain.editIndex. Types 1,
 * 2, 3 and 9 use index 0. Types 5 and 7 read "widselpos" from the "widget2" and "widget3"
 * preferences, defaulting to 0. Any other type opens nothing, and get throws if eventList is
 * shorter than the chosen index.
 */
package com.welvotec.scheduler;

import android.content.Context;

import app.model.ScheduleItem;

import java.util.ArrayList;

/**
     * Delayed opening of day-view edit dialog. *
     */
class DelayedItemLoader implements Runnable {
    final VoiceStopClickListener listener;

    DelayedItemLoader(VoiceStopClickListener p) {
        listener = p;
    }

    @Override
    public void run() {
        ScheduleMain scheduleMain;
        ArrayList<ScheduleItem> eventList;
        int selectedIndex;
        // Nonzero types are matched one by one; type 0 takes the else branch and uses editIndex.
        if (listener.scheduleMain.widgetType != 0) {
            if (listener.scheduleMain.widgetType == 1
                    || listener.scheduleMain.widgetType == 2
                    || listener.scheduleMain.widgetType == 3) {
                scheduleMain = listener.scheduleMain;
                eventList = listener.scheduleMain.eventList;
                selectedIndex = 0;
                scheduleMain.showEditDialog(eventList.get(selectedIndex));
                return;
            }
            // Types 5 and 7 differ only in which preference file holds the stored position.
            if (listener.scheduleMain.widgetType == 5) {
                selectedIndex = listener.scheduleMain.context.getSharedPreferences(
                        "widget2", Context.MODE_PRIVATE).getInt("widselpos", 0);
                scheduleMain = listener.scheduleMain;
                eventList = listener.scheduleMain.eventList;
            } else if (listener.scheduleMain.widgetType == 7) {
                selectedIndex = listener.scheduleMain.context.getSharedPreferences(
                        "widget3", Context.MODE_PRIVATE).getInt("widselpos", 0);
                scheduleMain = listener.scheduleMain;
                eventList = listener.scheduleMain.eventList;
            } else {
                if (listener.scheduleMain.widgetType == 9) {
                    scheduleMain = listener.scheduleMain;
                    eventList = listener.scheduleMain.eventList;
                    selectedIndex = 0;
                    scheduleMain.showEditDialog(eventList.get(selectedIndex));
                    return;
                }
                // Unlisted nonzero types such as 4 or 6 return without a dialog.
                return;
            }
        } else {
            scheduleMain = listener.scheduleMain;
            eventList = listener.scheduleMain.eventList;
            selectedIndex = listener.scheduleMain.editIndex;
        }
        // Shared exit for types 0, 5 and 7.
        scheduleMain.showEditDialog(eventList.get(selectedIndex));
    }
}
