/*
 * Touch handler that resets ScheduleMain's prevMonthButton background to custom_basebg_round1 on
 * every touch event, including moves and releases. It returns false so the view's own click
 * handling still runs.
 */
package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

//###############################################################################
//#region ★ 버튼 터치값 & 색갈 Reset Listener 
//###############################################################################
 
// 터치 시 배경 리소스 변경.
class PanelBgTouchListener implements View.OnTouchListener {
	final ScheduleMain owner;
	PanelBgTouchListener(ScheduleMain outer) { owner = outer; }
	public boolean onTouch(View v, MotionEvent event) {
		owner.prevMonthButton.setBackgroundResource(R.drawable.custom_basebg_round1);
        return false;
	}
}
