/*
 * Toggles wedFlag between 0 and 1 and gives wedLabel the checked or editbox background to match.
 * When once, monthly or yearly is the selected radio, it first selects weeklyRadio and hides the
 * year, month and date fields, the weekday view, both hyphens and both side layouts. Tapping a day
 * from those modes therefore switches the form to weekly.
 */
package com.welvotec.scheduler;

import android.view.View;

class AlarmSetToggleSecondListener implements View.OnClickListener {
    final AlarmSet alarmSet;

    AlarmSetToggleSecondListener(AlarmSet set) {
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
        // Only 0 counts as unset; any other value is treated as set and is cleared to 0.
        if (alarmSet.wedFlag == 0) {
            alarmSet.wedFlag = 1;
            alarmSet.wedLabel.setBackgroundResource(R.drawable.checked);
        } else {
            alarmSet.wedFlag = 0;
            alarmSet.wedLabel.setBackgroundResource(R.drawable.editbox);
        }
    }
}
