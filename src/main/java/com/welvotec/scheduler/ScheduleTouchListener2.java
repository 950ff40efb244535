package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

class ScheduleTouchListener2 implements View.OnTouchListener {
	final ScheduleMain owner;
	ScheduleTouchListener2(ScheduleMain outer) { owner = outer; }
	public boolean onTouch(View v, MotionEvent event) {
	 // Sound plays only while touchState is not "N". Setting it blocks repeats until reset, with
	 // touchHandler messaged after 500 ms.
	 if (owner.touchState != "N")
	 {
	  owner.playClickSound();
	  owner.touchState = "N";
	  owner.touchHandler.sendEmptyMessageDelayed(0, 500L);
	 }
     owner.gestureHelper.onTouchEvent(event);
	 // Returns true, consuming the event.
	 return true;
	}
}
