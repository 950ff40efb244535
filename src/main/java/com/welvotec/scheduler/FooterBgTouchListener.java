/*
 * Touch handler that resets ScheduleMain's nextMonthButton background to custom_basebg_round1 on
 * each touch event and returns false so the touched view still processes it.
 */
package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

//###############################################################################
//배경 터치값값.
class FooterBgTouchListener implements View.OnTouchListener {
	final ScheduleMain owner;
	FooterBgTouchListener(ScheduleMain outer) { owner = outer; }
	public boolean onTouch(View v, MotionEvent event) {
		owner.nextMonthButton.setBackgroundResource(R.drawable.custom_basebg_round1);
        return false;
	}
}
