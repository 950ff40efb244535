package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

//###############################################################################
//#region ★ 버튼 터치값 & 색갈 Reset Listener 
//###############################################################################
 
//배경 터치값값.
class HeaderBgTouchListener implements View.OnTouchListener {
	final ScheduleMain owner;
	HeaderBgTouchListener(ScheduleMain outer) { owner = outer; }
	/**
	 * Resets the nextYearButton background on any touch action. Returning false lets the view's own
	 * click handling run.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		owner.nextYearButton.setBackgroundResource(R.drawable.custom_basebg_round1);
        return false;
	}
}
