package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

class ScheduleTouchListener2 implements View.OnTouchListener {
	final ScheduleMain owner;
	ScheduleTouchListener2(ScheduleMain outer) { owner = outer; }
	public boolean onTouch(View v, MotionEvent event) {
	 // Sound plays only while yesFlag is not "N". Setting it blocks repeats until reset, with
	 // touchHandler messaged after 500 ms.
	 if (owner.yesFlag != "N")
	 {
	  owner.playClickSound();
	  owner.yesFlag = "N";
	  owner.touchHandler.sendEmptyMessageDelayed(0, 500L);
	 }
     owner.confirmDialog.onTouchEvent(event);
	 // Returns true, consuming the event.
	 return true;
	}
}
