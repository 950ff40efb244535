package com.welvotec.scheduler;

import android.view.View;
import android.widget.AdapterView;

import schedule.ScheduleRecord;

class ScheduleItemClickListener implements AdapterView.OnItemClickListener {
    final ScheduleMain main;

    ScheduleItemClickListener(ScheduleMain m) { this.main = m; }

    @Override
    public void onItemClick(AdapterView _view, View _view2, int _i, long _long) {
        try {
            // Set before the lookup, so it stays 1 even if the lookup below throws.
            ScheduleMain.pendingIndex = 1;
            ScheduleRecord selectedRecord = (ScheduleRecord) main.filteredItems.get(_i);
            // For an hour of "00", two spaces replace the hour, so "0030" becomes "  30". Times
            // shorter than 4 characters throw.
            if (selectedRecord.getTime().substring(0, 2).equals("00"))
                main.currentDayKey = selectedRecord.getDate() + "  " + selectedRecord.getTime().substring(2, 4) + selectedRecord.getTitle() + selectedRecord.getDetail();
            else
                main.currentDayKey = selectedRecord.getDate() + selectedRecord.getTime() + selectedRecord.getTitle() + selectedRecord.getDetail();

            main.showScheduleDetail(selectedRecord);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
