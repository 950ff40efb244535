/*
 * Moves the date in AlarmSet's year, month and day fields forward by one day, writes it back with
 * two-digit month and day, and recalculates the weekday.
 */
package com.welvotec.scheduler;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class NextDayClickListener implements View.OnClickListener {
    final AlarmSet owner;

    NextDayClickListener(AlarmSet alarmSet) { this.owner = alarmSet; }

    public void onClick(View v) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date parsedDate = sdf.parse(
                    owner.yearField.getText().toString() + "-" +
                    owner.monthField.getText().toString() + "-" +
                    owner.dateField.getText().toString());

            Calendar cal = Calendar.getInstance();
            cal.setTime(parsedDate);
            // Calendar carries any overflow into the month and year, so 2023-12-31 becomes
            // 2024-01-01.
            cal.add(Calendar.DATE, 1);

            int year = cal.get(Calendar.YEAR);
            // Calendar months start at 0, hence the + 1 to match the field text and the argument
            // to updateDayOfWeek.
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DATE);

            owner.yearField.setText(String.valueOf(year));

            if (month < 10) {
                owner.monthField.setText("0" + String.valueOf(month));
            } else {
                owner.monthField.setText(String.valueOf(month));
            }

            if (day < 10) {
                owner.dateField.setText("0" + String.valueOf(day));
            } else {
                owner.dateField.setText(String.valueOf(day));
            }

            owner.updateDayOfWeek(year, month, day);
        } catch (Exception e) {
            // If parsing fails, the fields are left as they were and the error is only logged.
            e.printStackTrace();
        }
    }
}
