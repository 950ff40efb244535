/*
 * Touch handler that clears focus from inputEditText, hides its keyboard and shows the loading
 * icon on searchButton. It returns false so the touch still reaches the button.
 */
package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

class SearchFocusTouchListener implements View.OnTouchListener {
	final ScheduleMain owner;
	SearchFocusTouchListener(ScheduleMain outer) { owner = outer; }
	public boolean onTouch(View v, MotionEvent event) {
		owner.inputEditText.clearFocus();
		owner.hideKeyboard(owner.inputEditText);	
		owner.searchButton.setBackgroundResource(R.drawable.loading);
		return false;
	}
}
