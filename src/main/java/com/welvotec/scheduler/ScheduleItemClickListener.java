/*
 * Handles a tap on a schedule list row. It looks up the ScheduleEntry at that position in
 * filteredItems, builds main.currentDayKey from the entry's fields, and opens the detail view for
 * it.
 */
package com.welvotec.scheduler;

import android.view.View;
import android.widget.AdapterView;

import app.model.ScheduleEntry;

class ScheduleItemClickListener implements AdapterView.OnItemClickListener {
    final ScheduleMain main;

    ScheduleItemClickListener(ScheduleMain m) { this.main = m; }

    @Override
    public void onItemClick(AdapterView _view, View _view2, int _i, long _long) {
        try {
            // pendingIndex is set first, so it stays 1 even when the lookup below fails.
            ScheduleMain.pendingIndex = 1;
            // If _i is outside filteredItems, the lookup throws and the error is only logged. For
            // example, a date code of 0015 gives type, then two spaces, then 15, then the calendar
            // type and the title.
            ScheduleEntry selectedRecord = (ScheduleEntry) main.filteredItems.get(_i);
            // The record is found by its leading fields; a month of "00" (every month) is
            // stored as two spaces.
            if (selectedRecord.getDateCode().substring(0, 2).equals("00"))
                main.currentDayKey = selectedRecord.getType() + "  " + selectedRecord.getDateCode().substring(2, 4) + selectedRecord.getCalendarType() + selectedRecord.getTitle();
            else
                main.currentDayKey = selectedRecord.getType() + selectedRecord.getDateCode() + selectedRecord.getCalendarType() + selectedRecord.getTitle();

            main.showScheduleDetail(selectedRecord);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
