/*
 * Adds ten minutes to the minute field on each click, wraps past 59 and keeps two digits; text
 * that is not an integer leaves the field unchanged.
 */
package com.welvotec.scheduler;

import android.view.View;

class MinuteIncrementListener implements View.OnClickListener {
    final AlarmSet alarmSet;

    MinuteIncrementListener(AlarmSet alarmSet) { this.alarmSet = alarmSet; }

    @Override
    public void onClick(View v) {
        int minute;
        try {
            minute = Integer.parseInt(alarmSet.minField.getText().toString()) + 10;
        } catch (NumberFormatException e) {
            return;
        }
        // The wrap always lands on 0, not on the remainder: 55 becomes 65, then 0.
        if (minute > 59) {
            minute = 0;
        }
        if (minute < 10) {
            alarmSet.minField.setText("0" + String.valueOf(minute));
        } else {
            alarmSet.minField.setText(String.valueOf(minute));
        }
    }
}
