/*
 * Toggles monFlag in AlarmSet and shows its state on monLabel. If the once, monthly or yearly
 * option was checked, it first switches to weekly and hides the date inputs.
 */
package com.welvotec.scheduler;

import android.view.View;

class RepeatToggleClickListener implements View.OnClickListener {
private final AlarmSet alarmSet;
RepeatToggleClickListener(AlarmSet alarmSet) {
    this.alarmSet = alarmSet;
}

public void onClick(final View activeButton) {
    // Any repeat choice other than weekly is replaced before the flag changes.
    if (alarmSet.onceRadio.isChecked() || alarmSet.monthlyRadio.isChecked() || alarmSet.yearlyRadio.isChecked()) {
        alarmSet.weeklyRadio.setChecked(true);
        // The fields are hidden but keep their layout space.
        alarmSet.yearField.setVisibility(View.INVISIBLE);
        alarmSet.monthField.setVisibility(View.INVISIBLE);
        alarmSet.dateField.setVisibility(View.INVISIBLE);
        alarmSet.dayOfWeekView.setVisibility(View.INVISIBLE);
        alarmSet.hyphen1Label.setVisibility(View.INVISIBLE);
        alarmSet.hyphen2Label.setVisibility(View.INVISIBLE);
        alarmSet.ymdLeftLayout.setVisibility(View.INVISIBLE);
        alarmSet.ymdRightLayout.setVisibility(View.INVISIBLE);
    }
    // monFlag flips between 0 and 1. The label background is checked for 1 and editbox for 0.
    if (alarmSet.monFlag == 0) {
        alarmSet.monFlag = 1;
        alarmSet.monLabel.setBackgroundResource(R.drawable.checked);
    } else {
        alarmSet.monFlag = 0;
        alarmSet.monLabel.setBackgroundResource(R.drawable.editbox);
    }
}
}
