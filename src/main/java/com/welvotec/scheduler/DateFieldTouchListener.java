/*
 * Touch handler for the date field that selects all of its text and makes it unfocusable;
 * returning false lets the touch go on to the view's own handling.
 */
package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

class DateFieldTouchListener implements View.OnTouchListener
{
	final AlarmSet alarmSet;
	DateFieldTouchListener(AlarmSet returnCaller)
	{
		alarmSet = returnCaller;
	}

	public boolean onTouch(View v, MotionEvent event)
	{
		alarmSet.dateField.selectAll();
		alarmSet.dateField.setFocusable(false);

		return false;
	}
}
