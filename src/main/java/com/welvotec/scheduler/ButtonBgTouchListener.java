/*
 * Touch handler that switches ScheduleMain's buttonPairLayout background to round_bg3_click on
 * every touch event and returns false so normal click handling continues.
 */
package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

//###############################################################################
//배경 터치값값.
class ButtonBgTouchListener implements View.OnTouchListener {
	final ScheduleMain owner;
	ButtonBgTouchListener(ScheduleMain outer) { owner = outer; }
	public boolean onTouch(View v, MotionEvent event) {
		owner.buttonPairLayout.setBackgroundResource(R.drawable.round_bg3_click);
        return false;
	}
}
