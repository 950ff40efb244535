/*
 * On touch, tints AlarmSet's delete button amber, but only when alarmId is not -1. It returns
 * false so the button still handles its click.
 */
package com.welvotec.scheduler;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class AlarmSetTouchListener implements View.OnTouchListener {
	final AlarmSet alarmSet;

	AlarmSetTouchListener(AlarmSet paramAlarmSet)
	{
		alarmSet = paramAlarmSet;
	}

	public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		if (alarmSet.alarmId != -1L) {
			alarmSet.deleteButton.setBackgroundColor(Color.rgb(214, 163, 0));
		}
		return false;
	}
}
