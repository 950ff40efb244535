package app.ui;

import android.view.View;
import android.widget.Toast;

import com.welvotec.scheduler.ScheduleMain;

/**
 * Close button of the period dialog. A new range picked on the grid and given a title is first
 * appended to the period records, then the dialog closes; onStop redraws the main screen when
 * changedFlag is set.
 */
class CloseClickListener implements View.OnClickListener {
    final PeriodDialog owner;

    CloseClickListener(PeriodDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String caption = owner.titleEdit.getText().toString().trim();
        // CalendarCellClickListener builds rangeSuffix from selectedDay in the month shown. A
        // rejected range or a month change resets selectedDay, so a stale range no longer matches.
        String startKey = "F" + owner.yearKey + "-" + owner.monthKey + "-" + String.format("%02d", owner.selectedDay);
        if (owner.selectedState == 0 && caption.length() > 0 && owner.rangeSuffix.equals(startKey)) {
            if (owner.periodNote.equals("")) {
                Toast.makeText(owner.context, "색상을 선택하세요  !", Toast.LENGTH_SHORT).show();
                return;
            }
            if (caption.length() > 14) {
                Toast.makeText(owner.context, "제목을  14글자 이내로 입력", Toast.LENGTH_SHORT).show();
                return;
            }
            // 37 characters: start key, end key, colour digit and the title padded to 14.
            String record = owner.rangeSuffix + owner.rangeEndKey + owner.periodNote + String.format("%-14s", caption);
            String key = ScheduleMain.altDaySetMode == 1 ? "Zschperiod" : "schperiod";
            String stored = owner.dataHelper.getString(key);
            if (stored == null) stored = "";
            owner.dataHelper.putString(key, stored + record);
            owner.changedFlag = 1;
        }
        owner.hideKeyboard(owner.titleEdit);
        owner.dismiss();
    }
}
