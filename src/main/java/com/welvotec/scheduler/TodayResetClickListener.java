/*
 * Click handler that sets the alarm setup to a single date. It shows the date inputs, fills them
 * with today's year, month and day, updates the weekday display, and clears all seven weekday
 * flags and their backgrounds.
 */
package com.welvotec.scheduler;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

class TodayResetClickListener implements android.view.View.OnClickListener {

    final /* synthetic */ AlarmSet alarmSet;

    TodayResetClickListener(AlarmSet parent) {
        this.alarmSet = parent;
    }

    @Override public void onClick(View view) {

        try {

            alarmSet.yearField.setVisibility(View.VISIBLE);
            alarmSet.monthField.setVisibility(View.VISIBLE);
            alarmSet.dateField.setVisibility(View.VISIBLE);
            alarmSet.dayOfWeekView.setVisibility(View.VISIBLE);
            alarmSet.hyphen1Label.setVisibility(View.VISIBLE);
            alarmSet.hyphen2Label.setVisibility(View.VISIBLE);
            alarmSet.ymdLeftLayout.setVisibility(View.VISIBLE);
            alarmSet.ymdRightLayout.setVisibility(View.VISIBLE);

            Date currentDate = new Date();

            // The yyyy-MM-dd pattern fixes the positions the substrings below rely on: year at 0
            // to 3, month at 5 to 6, day at 8 to 9.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

            alarmSet.dateText = simpleDateFormat.format(currentDate);
            alarmSet.yearField.setText(alarmSet.dateText.substring(0, 4));
            alarmSet.monthField.setText(alarmSet.dateText.substring(5, 7));
            alarmSet.dateField.setText(alarmSet.dateText.substring(8, 10));

            // The fields are parsed back to ints, so leading zeros drop: a month text of "03" is
            // passed to updateDayOfWeek as 3.
            alarmSet.updateDayOfWeek(
                    Integer.parseInt(alarmSet.yearField.getText().toString()),
                    Integer.parseInt(alarmSet.monthField.getText().toString()),
                    Integer.parseInt(alarmSet.dateField.getText().toString()));

            // With a single date chosen, every weekday flag goes to 0 and every label returns to
            // the editbox background.
            alarmSet.sunFlag = 0;
            alarmSet.monFlag = 0;
            alarmSet.tueFlag = 0;
            alarmSet.wedFlag = 0;
            alarmSet.thuFlag = 0;
            alarmSet.friFlag = 0;
            alarmSet.satFlag = 0;

            alarmSet.sunLabel.setBackgroundResource(R.drawable.editbox);
            alarmSet.monLabel.setBackgroundResource(R.drawable.editbox);
            alarmSet.tueLabel.setBackgroundResource(R.drawable.editbox);
            alarmSet.wedLabel.setBackgroundResource(R.drawable.editbox);
            alarmSet.thuLabel.setBackgroundResource(R.drawable.editbox);
            alarmSet.friLabel.setBackgroundResource(R.drawable.editbox);
            alarmSet.satLabel.setBackgroundResource(R.drawable.editbox);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
