/*
 * Checks the day typed into the alarm date form as it changes and writes corrected values back
 * into AlarmSet's shared fields. An empty day is reset to 1 and the method returns at once. A day
 * below 1 is also reset to 1. Otherwise the day is capped at 31, 30, 28 or 29, depending on the
 * month and on whether the year is a leap year. AlarmSet then recomputes the weekday from the
 * fields as they now read. The keyboard is hidden once the day has two characters.
 */
package com.welvotec.scheduler;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Calendar;

class AlarmDateTextWatcher2 implements TextWatcher {
    final AlarmSet alarmSet;

    AlarmDateTextWatcher2(AlarmSet alarmSet) {
        this.alarmSet = alarmSet;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (alarmSet.dateField.getText().toString().length() == 0) {
            alarmSet.dateField.setText("1");
            // Moves the cursor after the replaced text, so further typing appends to it.
            alarmSet.dateField.setSelection(alarmSet.dateField.length());
            return;
        }
        // enteredDay keeps the typed number even when a cap below rewrites the text, so every
        // later check compares against what was typed.
        alarmSet.enteredDay = Integer.parseInt(alarmSet.dateField.getText().toString());
        if (alarmSet.enteredDay < 1) {
            alarmSet.dateField.setText("1");
            alarmSet.dateField.setSelection(alarmSet.dateField.length());
        }
        alarmSet.enteredMonth = Integer.parseInt(alarmSet.monthField.getText().toString());
        // Clamp the day to the length of the entered month
        if ((alarmSet.enteredMonth == 1 || alarmSet.enteredMonth == 3 || alarmSet.enteredMonth == 5 || alarmSet.enteredMonth == 7 || alarmSet.enteredMonth == 8 || alarmSet.enteredMonth == 10 || alarmSet.enteredMonth == 12) && alarmSet.enteredDay > 31) {
            alarmSet.dateField.setText("31");
        }
        if ((alarmSet.enteredMonth == 4 || alarmSet.enteredMonth == 6 || alarmSet.enteredMonth == 9 || alarmSet.enteredMonth == 11) && alarmSet.enteredDay > 30) {
            alarmSet.dateField.setText("30");
        }
        // The leap rule is applied to the entered year, or to the current year while the entered
        // one is not four characters long. For example, 2024 and 2000 give 366 days, while 1900
        // and 2023 give 365.
        String yearText = alarmSet.yearField.getText().toString();
        int year = yearText.length() == 4 ? Integer.parseInt(yearText) : Calendar.getInstance().get(Calendar.YEAR);
        int days = 365;
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            days = 366;
        }
        if (days == 365 && alarmSet.enteredMonth == 2 && alarmSet.enteredDay > 28) {
            alarmSet.dateField.setText("28");
        }
        if (days == 366 && alarmSet.enteredMonth == 2 && alarmSet.enteredDay > 29) {
            alarmSet.dateField.setText("29");
        }
        // All three fields are read again here rather than the entered values, so any cap written
        // above is what the weekday uses. The year is parsed directly here, without the
        // four-character check.
        alarmSet.updateDayOfWeek(Integer.parseInt(alarmSet.yearField.getText().toString()), Integer.parseInt(alarmSet.monthField.getText().toString()), Integer.parseInt(alarmSet.dateField.getText().toString()));
    }

    public void afterTextChanged(Editable s) {
        if (alarmSet.dateField.getText().toString().length() == 2) {
            alarmSet.hideKeyboard(alarmSet.dateField);
        }
    }
}
