/*
 * Touch handler that, on every touch event, selects all text in AlarmSet's yearField and turns off
 * its focusability. It returns false so the view still handles the event, and
 * AlarmSetFocusRunnable restores focusability.
 */
package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

//###############################################################################
//###############################################################################
//#region Set Alam Timer
//###############################################################################

class AlarmSetSelectTouchListener implements View.OnTouchListener {
	final AlarmSet set;
	AlarmSetSelectTouchListener(AlarmSet outer) { set = outer; }
	public boolean onTouch(View v, MotionEvent event) {
      set.yearField.selectAll();
	  set.yearField.setFocusable(false);
	  return false;
	}
}
