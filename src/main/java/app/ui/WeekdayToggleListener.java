/*
 * Shows or hides the month-plan dialog's anniversary-day area from the checkDay checkbox and
 * stores the choice as chkday_onoff in SetValFile.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.welvotec.scheduler.ScheduleMain;

class WeekdayToggleListener implements View.OnClickListener {
    final MonthPlanDialog owner;

    WeekdayToggleListener(MonthPlanDialog listenerRef) {
        owner = listenerRef;
    }

    @Override
    public void onClick(View v) {
        // Checked stores 4 and hides the area; unchecked stores 1, shows the area and fills it
        // with ScheduleMain.searchResultText.
        if (owner.checkDay.isChecked()) {
            owner.context7.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("chkday_onoff", 4).commit();
            owner.aniverdayLayout.setVisibility(View.GONE);
        } else {
            owner.context7.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("chkday_onoff", 1).commit();
            owner.aniverdayLayout.setVisibility(View.VISIBLE);
            owner.aniverdayText.setText(ScheduleMain.searchResultText);
        }
    }
}
