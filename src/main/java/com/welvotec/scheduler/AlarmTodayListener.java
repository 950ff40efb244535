/*
 * Click handler that switches the alarm screen to a single date set to today. It shows the date
 * inputs, fills them from the current date, refreshes the weekday view and clears all seven
 * weekday flags. Any exception in these steps is caught and printed, so a failure partway leaves
 * the screen partly updated.
 */
package com.welvotec.scheduler;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

class AlarmTodayListener implements View.OnClickListener
{
	final AlarmSet alarmSet;
	AlarmTodayListener(AlarmSet returnCaller)
	{
		alarmSet = returnCaller;
	}

	public void onClick(View view)
	{
		try
		{
			alarmSet.yearField.setVisibility(View.VISIBLE);
			alarmSet.monthField.setVisibility(View.VISIBLE);
			alarmSet.dateField.setVisibility(View.VISIBLE);
			alarmSet.dayOfWeekView.setVisibility(View.VISIBLE);
			alarmSet.hyphen1Label.setVisibility(View.VISIBLE);
			alarmSet.hyphen2Label.setVisibility(View.VISIBLE);
			alarmSet.ymdLeftLayout.setVisibility(View.VISIBLE);
			alarmSet.ymdRightLayout.setVisibility(View.VISIBLE);

			Date date = new Date();
			// Because the yyyy-MM-dd layout is fixed, characters 0 to 4 always hold the year, 5 to
			// 7 the zero-padded month and 8 to 10 the zero-padded day.
			SimpleDateFormat formatMain = new SimpleDateFormat("yyyy-MM-dd");
			alarmSet.dateText = formatMain.format(date);
			alarmSet.yearField.setText(alarmSet.dateText.substring(0, 4));
			alarmSet.monthField.setText(alarmSet.dateText.substring(5, 7));
			alarmSet.dateField.setText(alarmSet.dateText.substring(8, 10));
			// The fields are read back and parsed, so a padded month such as 03 reaches
			// updateDayOfWeek as 3.
			alarmSet.updateDayOfWeek(Integer.parseInt(alarmSet.yearField.getText().toString()),
					Integer.parseInt(alarmSet.monthField.getText().toString()),
					Integer.parseInt(alarmSet.dateField.getText().toString()));

			// A single date excludes weekday repeats, so every flag is cleared and each label gets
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
		}
		catch (Exception error1) { error1.printStackTrace(); }
	}
}
