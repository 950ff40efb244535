/*
 * Toggles thuFlag between 0 and 1, with thuLabel showing the checked background when set and
 * editbox when cleared. Before that, if the once, monthly or yearly radio is checked, it selects
 * weeklyRadio and hides the year, month and date fields, the weekday view, both hyphen labels and
 * both side layouts. Tapping a day from those modes thus switches the form to weekly.
 */
package com.welvotec.scheduler;

import android.view.View;

class AlarmSetToggleThirdListener implements View.OnClickListener {
    final AlarmSet alarmSet;

    AlarmSetToggleThirdListener(AlarmSet set) {
        this.alarmSet = set;
    }

    @Override
    public void onClick(View v) {
        if (alarmSet.onceRadio.isChecked() || alarmSet.monthlyRadio.isChecked() || alarmSet.yearlyRadio.isChecked()) {
            alarmSet.weeklyRadio.setChecked(true);
            alarmSet.yearField.setVisibility(View.INVISIBLE);
            alarmSet.monthField.setVisibility(View.INVISIBLE);
            alarmSet.dateField.setVisibility(View.INVISIBLE);
            alarmSet.dayOfWeekView.setVisibility(View.INVISIBLE);
            alarmSet.hyphen1Label.setVisibility(View.INVISIBLE);
            alarmSet.hyphen2Label.setVisibility(View.INVISIBLE);
            alarmSet.ymdLeftLayout.setVisibility(View.INVISIBLE);
            alarmSet.ymdRightLayout.setVisibility(View.INVISIBLE);
        }
        // Only 0 counts as unset; any other value is treated as set and becomes 0.
        if (alarmSet.thuFlag == 0) {
            alarmSet.thuFlag = 1;
            alarmSet.thuLabel.setBackgroundResource(R.drawable.checked);
        } else {
            alarmSet.thuFlag = 0;
            alarmSet.thuLabel.setBackgroundResource(R.drawable.editbox);
        }
    }
}
