/*
 * On any touch, resets yoilPayMonthText to the input_set background; returning false leaves the
 * event for the view's click handling.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

class SetButtonTouchListener implements View.OnTouchListener {
	final AniversaryAddDialog panel;

	SetButtonTouchListener(AniversaryAddDialog panel) {
		this.panel = panel;
	}
	 
	public boolean onTouch(View view, MotionEvent event) {
		panel.yoilPayMonthText.setBackgroundResource(com.welvotec.scheduler.R.drawable.input_set);
		return false;
	}
}
