package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

class ScheduleTouchDownListener implements View.OnTouchListener {
	final ScheduleMain owner;
	ScheduleTouchDownListener(ScheduleMain outer) { owner = outer; }
	public boolean onTouch(View v, MotionEvent event) {
	// Sound plays only while yesFlag is not "N". touchHandler is messaged after 500 ms, and
	// returning true consumes the event.
	if (owner.yesFlag != "N")
	{
       owner.playClickSound();
       owner.yesFlag = "N";
       owner.touchHandler.sendEmptyMessageDelayed(0, 500L);
	}  
     owner.confirmDialog.onTouchEvent(event);
	 return true;
	}
}
