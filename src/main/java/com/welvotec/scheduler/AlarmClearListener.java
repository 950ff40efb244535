/*
 * Click handler that clears the alarm screen's date and weekday choice. It hides the year, month
 * and date inputs with their hyphen labels and layouts, sets all seven weekday flags to 0 and
 * gives each weekday label the editbox background.
 */
package com.welvotec.scheduler;

import android.view.View;

class AlarmClearListener implements View.OnClickListener
{
	final AlarmSet alarmSet;
	AlarmClearListener(AlarmSet returnCaller)
	{
		alarmSet = returnCaller;
	}

	public void onClick(View view)
	{
		alarmSet.yearField.setVisibility(View.INVISIBLE);
		alarmSet.monthField.setVisibility(View.INVISIBLE);
		alarmSet.dateField.setVisibility(View.INVISIBLE);
		alarmSet.dayOfWeekView.setVisibility(View.INVISIBLE);
		alarmSet.hyphen1Label.setVisibility(View.INVISIBLE);
		alarmSet.hyphen2Label.setVisibility(View.INVISIBLE);
		alarmSet.ymdLeftLayout.setVisibility(View.INVISIBLE);
		alarmSet.ymdRightLayout.setVisibility(View.INVISIBLE);

		// Flag 0 marks a weekday as not chosen, and AlarmResetListener sets these same flags to 1.
		alarmSet.sunFlag = 0;
		alarmSet.monFlag = 0;
		alarmSet.tueFlag = 0;
		alarmSet.wedFlag = 0;
		alarmSet.thuFlag = 0;
		alarmSet.friFlag = 0;
		alarmSet.satFlag = 0;

		// Each background matches its flag, so every day's label shows as unchosen.
		alarmSet.sunLabel.setBackgroundResource(R.drawable.editbox);
		alarmSet.monLabel.setBackgroundResource(R.drawable.editbox);
		alarmSet.tueLabel.setBackgroundResource(R.drawable.editbox);
		alarmSet.wedLabel.setBackgroundResource(R.drawable.editbox);
		alarmSet.thuLabel.setBackgroundResource(R.drawable.editbox);
		alarmSet.friLabel.setBackgroundResource(R.drawable.editbox);
		alarmSet.satLabel.setBackgroundResource(R.drawable.editbox);
	}
}
