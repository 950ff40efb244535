/*
 * Click handler that sets the alarm to repeat on every day. It hides the specific-date inputs,
 * labels and layouts, sets all seven weekday flags to 1 and gives each weekday label the checked
 * background.
 */
package com.welvotec.scheduler;

import android.view.View;

class AlarmResetListener implements View.OnClickListener
{
	final AlarmSet alarmSet;
	AlarmResetListener(AlarmSet returnCaller)
	{
		alarmSet = returnCaller;
	}

	public void onClick(View view)
	{
		// INVISIBLE rather than GONE keeps the space of the hidden views in the layout.
		alarmSet.yearField.setVisibility(View.INVISIBLE);
		alarmSet.monthField.setVisibility(View.INVISIBLE);
		alarmSet.dateField.setVisibility(View.INVISIBLE);
		alarmSet.dayOfWeekView.setVisibility(View.INVISIBLE);
		alarmSet.hyphen1Label.setVisibility(View.INVISIBLE);
		alarmSet.hyphen2Label.setVisibility(View.INVISIBLE);
		alarmSet.ymdLeftLayout.setVisibility(View.INVISIBLE);
		alarmSet.ymdRightLayout.setVisibility(View.INVISIBLE);

		// Flag 1 means the day is chosen, and the clear and today handlers set these back to 0.
		alarmSet.sunFlag = 1;
		alarmSet.monFlag = 1;
		alarmSet.tueFlag = 1;
		alarmSet.wedFlag = 1;
		alarmSet.thuFlag = 1;
		alarmSet.friFlag = 1;
		alarmSet.satFlag = 1;

		alarmSet.sunLabel.setBackgroundResource(R.drawable.checked);
		alarmSet.monLabel.setBackgroundResource(R.drawable.checked);
		alarmSet.tueLabel.setBackgroundResource(R.drawable.checked);
		alarmSet.wedLabel.setBackgroundResource(R.drawable.checked);
		alarmSet.thuLabel.setBackgroundResource(R.drawable.checked);
		alarmSet.friLabel.setBackgroundResource(R.drawable.checked);
		alarmSet.satLabel.setBackgroundResource(R.drawable.checked);
	}
}
