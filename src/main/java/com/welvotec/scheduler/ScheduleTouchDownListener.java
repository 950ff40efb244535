package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

class ScheduleTouchDownListener implements View.OnTouchListener {
	final ScheduleMain owner;
	ScheduleTouchDownListener(ScheduleMain outer) { owner = outer; }
	public boolean onTouch(View v, MotionEvent event) {
	// Sound plays only while touchState is not "N". touchHandler is messaged after 500 ms, and
	// returning true consumes the event.
	if (owner.touchState != "N")
	{
       owner.playClickSound();
       owner.touchState = "N";
       owner.touchHandler.sendEmptyMessageDelayed(0, 500L);
	}  
     owner.gestureHelper.onTouchEvent(event);
	 return true;
	}
}
