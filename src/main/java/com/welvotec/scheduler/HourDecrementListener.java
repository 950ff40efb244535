package com.welvotec.scheduler;

import android.view.View;

class HourDecrementListener implements View.OnClickListener {
    final AlarmSet alarmSet;

    HourDecrementListener(AlarmSet alarmSet) {
        this.alarmSet = alarmSet;
    }

    @Override
    public void onClick(View v) {
        // If hourField does not hold an integer, the click does nothing.
        int i;
        try {
            i = Integer.parseInt(this.alarmSet.hourField.getText().toString()) - 1;
        } catch (NumberFormatException e) {
            return;
        }
        if (i < 0) {
            i = 23; // wrap to 23 when below 0
        }
        // This flag is set on every decrement, including the wrap.
        this.alarmSet.hourFromButton = 1;
        this.alarmSet.hourField.setText(String.valueOf(i));
    }
}
