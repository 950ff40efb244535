/*
 * Opens the edit dialog for one eventList entry and picks the entry's index from widgetType. Type
 * 0 uses editIndex, and types 1, 2, 3 and 9 use index 0. Types 5 and 7 use the widselpos value
 * saved in the widget2 or widget3 preferences. Any other type returns without a dialog.
 */
package com.welvotec.scheduler;

import android.content.Context;

import app.model.ScheduleItem;

class RefreshWidgetSelectionTask implements Runnable {
    final FontColorSaveClickListener owner;

    RefreshWidgetSelectionTask(FontColorSaveClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        int selectedPosition;
        if (owner.scheduleMain.widgetType != 0) {
            if (owner.scheduleMain.widgetType == 1
                    || owner.scheduleMain.widgetType == 2
                    || owner.scheduleMain.widgetType == 3) {
                selectedPosition = 0;
            } else if (owner.scheduleMain.widgetType == 5) {
                // A missing widselpos reads as 0; a stored 3 opens eventList.get(3).
                selectedPosition = owner.scheduleMain.context
                        .getSharedPreferences("widget2", Context.MODE_PRIVATE)
                        .getInt("widselpos", 0);
                owner.scheduleMain.showEditDialog(
                        (ScheduleItem) owner.scheduleMain.eventList.get(selectedPosition));
                return;
            } else if (owner.scheduleMain.widgetType == 7) {
                selectedPosition = owner.scheduleMain.context
                        .getSharedPreferences("widget3", Context.MODE_PRIVATE)
                        .getInt("widselpos", 0);
                owner.scheduleMain.showEditDialog(
                        (ScheduleItem) owner.scheduleMain.eventList.get(selectedPosition));
                return;
            } else if (owner.scheduleMain.widgetType != 9) {
                return;
            } else {
                selectedPosition = 0;
            }
        } else {
            // With widgetType 0, editIndex must be a valid position in eventList, since get is
            // called on it directly.
            selectedPosition = owner.scheduleMain.editIndex;
        }
        owner.scheduleMain.showEditDialog(
                (ScheduleItem) owner.scheduleMain.eventList.get(selectedPosition));
    }
}
