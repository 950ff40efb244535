/*
 * On any touch, clears the hint of AlarmSet's display field and returns false, so the field still
 * receives the touch for focus and typing.
 */
package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

class AlarmSetHintClearListener implements View.OnTouchListener {
	final AlarmSet alarmSet;

	AlarmSetHintClearListener(AlarmSet paramAlarmSet)
	{
		alarmSet = paramAlarmSet;
	}

	public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		alarmSet.dispField.setHint("");
		return false;
	}
}
