package com.welvotec.scheduler;

import android.view.View;

class RepeatToggleClickListener implements View.OnClickListener {
private final AlarmSet alarmSet;
RepeatToggleClickListener(AlarmSet alarmSet) {
    this.alarmSet = alarmSet;
}

/**
 * Toggles monFlag. If once, monthly or yearly was chosen, it first switches to weekly and hides
 * the date fields.
 */
public void onClick(final View activeButton) {
    if (alarmSet.onceRadio.isChecked() || alarmSet.monthlyRadio.isChecked() || alarmSet.yearlyRadio.isChecked()) {
        alarmSet.weeklyRadio.setChecked(true);
        // 4 is View.INVISIBLE, so the fields are hidden but keep their layout space.
        alarmSet.yearField.setVisibility(4);
        alarmSet.monthField.setVisibility(4);
        alarmSet.dateField.setVisibility(4);
        alarmSet.dayOfWeekView.setVisibility(4);
        alarmSet.hyphen1Label.setVisibility(4);
        alarmSet.hyphen2Label.setVisibility(4);
        alarmSet.ymdLeftLayout.setVisibility(4);
        alarmSet.ymdRightLayout.setVisibility(4);
    }
    if (alarmSet.monFlag == 0) {
        alarmSet.monFlag = 1;
        alarmSet.monLabel.setBackgroundResource(R.drawable.checked);
    } else {
        alarmSet.monFlag = 0;
        alarmSet.monLabel.setBackgroundResource(R.drawable.editbox);
    }
}
}
