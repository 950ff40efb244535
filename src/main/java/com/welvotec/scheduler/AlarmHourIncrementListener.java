/*
 * Advances the alarm hour field by one on each click, wrapping 23 back to 0, and sets
 * AlarmSet.hourFromButton to 1.
 */
package com.welvotec.scheduler;

import android.view.View;

class AlarmHourIncrementListener implements View.OnClickListener {
    final AlarmSet alarmSet;

    AlarmHourIncrementListener(AlarmSet alarmSet) {
        this.alarmSet = alarmSet;
    }

    @Override
    public void onClick(View v) {
        // Empty or non-numeric text is left unchanged.
        int temp;
        try {
            temp = Integer.parseInt(alarmSet.hourField.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        temp += 1;
        // For example, 23 becomes 24 and is wrapped to 0.
        if (temp == 24) {
            temp = 0;
        }
        alarmSet.hourFromButton = 1;
        alarmSet.hourField.setText(String.valueOf(temp));
    }
}
