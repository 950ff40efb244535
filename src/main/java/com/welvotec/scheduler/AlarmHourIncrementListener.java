package com.welvotec.scheduler;

import android.view.View;

/**
 * Advances the hour field by one and wraps after 23.
 */
class AlarmHourIncrementListener implements View.OnClickListener {
    final AlarmSet alarmSet;

    AlarmHourIncrementListener(AlarmSet alarmSet) {
        this.alarmSet = alarmSet;
    }

    @Override
    public void onClick(View v) {
        // Throws NumberFormatException on empty or non-numeric text.
        int temp = Integer.parseInt(alarmSet.hourField.getText().toString());
        temp += 1;
        // An hour of 23 becomes 24, which wraps to 0.
        if (temp == 24) {
            temp = 0;
        }
        alarmSet.unusedCounter = 1;
        alarmSet.hourField.setText(String.valueOf(temp));
    }
}
