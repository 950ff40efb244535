/*
 * Left-pads the AlarmSet minute, month and date fields with a zero when each holds exactly one
 * character, so 7 becomes 07. Empty values and values of two or more characters are left as they
 * are.
 */
package com.welvotec.scheduler;

class PadTwoDigitsRunnable implements Runnable {
    final AlarmSetCallbackRelay owner;

    PadTwoDigitsRunnable(AlarmSetCallbackRelay o) { this.owner = o; }

    @Override
    public void run() {
        if (owner.alarmSet.minField.getText().toString().length() == 1) owner.alarmSet.minField.setText("0" + owner.alarmSet.minField.getText().toString());
        if (owner.alarmSet.monthField.getText().toString().length() == 1) owner.alarmSet.monthField.setText("0" + owner.alarmSet.monthField.getText().toString());
        if (owner.alarmSet.dateField.getText().toString().length() == 1) owner.alarmSet.dateField.setText("0" + owner.alarmSet.dateField.getText().toString());
    }
}
