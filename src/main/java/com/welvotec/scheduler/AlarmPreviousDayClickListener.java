/*
 * Steps the alarm date shown in the year, month and day fields back by one day. The fields are
 * joined as yyyy-MM-dd, parsed, moved back with Calendar and written back with a two-digit month
 * and day. The new date is then passed to AlarmSet to refresh the weekday; a parse failure is
 * printed and leaves the fields unchanged.
 */
package com.welvotec.scheduler;

import android.view.View;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class AlarmPreviousDayClickListener implements View.OnClickListener {
    final AlarmSet alarmSet;

    AlarmPreviousDayClickListener(AlarmSet alarmSet) {
        this.alarmSet = alarmSet;
    }

    @Override
    public void onClick(View v) {
        DateFormat format;
        format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date startDate = format.parse(alarmSet.yearField.getText().toString() + "-" + alarmSet.monthField.getText().toString() + "-" + alarmSet.dateField.getText().toString());
            Calendar cal = Calendar.getInstance();
            cal.setTime(startDate);
            // Calendar handles the borrow: 2024-03-01 becomes 2024-02-29, and 2024-01-01 becomes
            // 2023-12-31.
            cal.add(Calendar.DATE, -1);
            int tempYear = cal.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so one is added to match the 1-based month field.
            int tempMonth = cal.get(Calendar.MONTH) + 1;
            int tempDay = cal.get(Calendar.DATE);
            alarmSet.yearField.setText(String.valueOf(tempYear));
            if (tempMonth < 10) {
                alarmSet.monthField.setText("0" + String.valueOf(tempMonth));
            } else {
                alarmSet.monthField.setText(String.valueOf(tempMonth));
            }
            if (tempDay < 10) {
                alarmSet.dateField.setText("0" + String.valueOf(tempDay));
            } else {
                alarmSet.dateField.setText(String.valueOf(tempDay));
            }
            alarmSet.updateDayOfWeek(tempYear, tempMonth, tempDay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
