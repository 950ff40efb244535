/*
 * Touch handler that gives the alarm toggle button a fixed highlight colour on any touch event;
 * returning false leaves the event for the button's click handling.
 */
package com.welvotec.scheduler;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class HighlightTouchListener implements View.OnTouchListener
{
	final AlarmMain alarmMain;
	HighlightTouchListener(AlarmMain returnCaller)
	{
		alarmMain = returnCaller;
	}

	public boolean onTouch(View v, MotionEvent event)
	{
		alarmMain.alarmToggleButton.setBackgroundColor(Color.rgb(0xD6, 0xA3, 0x00));
		return false;
	}
}
