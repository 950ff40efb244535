/*
 * Checks AlarmSet's hour field after each edit. A value above 23 is cut back to its first digit,
 * and a completed hour moves focus to the minute field with its text selected. Parse failures on
 * non-numeric text are caught and logged.
 */
package com.welvotec.scheduler;

import android.text.Editable;
import android.text.TextWatcher;

class HourTextWatcher implements TextWatcher {
private final AlarmSet alarmSet;
HourTextWatcher(AlarmSet alarmSet) {
    this.alarmSet = alarmSet;
}

public void afterTextChanged(Editable hourText) {
    try {
        // An empty field is left alone, which also keeps parseInt from failing on it.
        if (alarmSet.hourField.getText().toString().length() < 1) {
            return;
        }
        String hourString = alarmSet.hourField.getText().toString();
        if (Integer.parseInt(hourString) > 23) {
            // For example, typing "25" leaves "2", and the cursor moves to the end. This setText
            // triggers the watcher again with a valid value.
            alarmSet.hourField.setText(hourString.substring(0, 1));
            alarmSet.hourField.setSelection(alarmSet.hourField.length());
        } else {
            int hourValue = Integer.parseInt(alarmSet.hourField.getText().toString());
            // Jumps to minutes on a two-digit hour when hourFromButton is 0, or on a single digit
            // from 3 to 9, since no valid two-digit hour starts with those.
            if ((alarmSet.hourFromButton == 0 && alarmSet.hourField.getText().toString().length() == 2) || (hourValue > 2 && hourValue < 10)) {
                alarmSet.minField.selectAll();
                alarmSet.minField.requestFocus();
            }
            // hourFromButton is cleared after each valid edit, so its effect lasts for one change
            // only.
            alarmSet.hourFromButton = 0;
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
}

public void beforeTextChanged(CharSequence s, int start, int count, int after) {
}

public void onTextChanged(CharSequence s, int start, int before, int count) {
}
}
