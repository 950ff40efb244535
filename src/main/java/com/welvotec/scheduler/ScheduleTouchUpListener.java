/*
 * Touch handler for ScheduleMain's landscape content that keeps landscapeScrollView from
 * intercepting touches until the finger lifts. On release it plays the click sound unless yesFlag
 * already holds "N", and when landscapeMode is 1 it calls showAdIfDue.
 */
package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

class ScheduleTouchUpListener implements View.OnTouchListener {
	final ScheduleMain owner;
	ScheduleTouchUpListener(ScheduleMain outer) { owner = outer; }
	public boolean onTouch(View v, MotionEvent event) {
	 if(event.getAction() == MotionEvent.ACTION_UP) {
      owner.landscapeScrollView.requestDisallowInterceptTouchEvent(false); 
	  // After yesFlag is set to "N" here, later releases skip the sound and the statusFlag lock
	  // until yesFlag changes. touchHandler is messaged after 500 ms.
	  if (owner.yesFlag != "N")
	  {
       owner.playClickSound();
       owner.yesFlag = "N";
       owner.touchHandler.sendEmptyMessageDelayed(0, 500L);
		// statusFlag 1 blocks repeated presses, and releaseHandler is messaged after 1200 ms.
		owner.statusFlag = 1; // 연타시 방지
		owner.releaseHandler.sendEmptyMessageDelayed(0, 1200L); 
	  }
	  if ( ScheduleMain.landscapeMode==1) 
	  {
        owner.adIntervalMinutesAlt = owner.adTime2;
	    owner.showAdIfDue();
	  }
	 } else {
       owner.landscapeScrollView.requestDisallowInterceptTouchEvent(true); //ScrollView클릭IDle제한,ScrollView액션과 충돌방지
	 }
     owner.confirmDialog.onTouchEvent(event);
   // confirmDialog also receives every event, and returning false leaves the event to the view's
   // normal handling.
   return false;
	}
}
