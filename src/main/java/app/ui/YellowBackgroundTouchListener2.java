/*
 * On any touch, gives prevMonthText the custom_basebg_yellow background; returning false lets the
 * view still handle the touch itself.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

class YellowBackgroundTouchListener2 implements View.OnTouchListener {
	final PeriodDialog editor;

	YellowBackgroundTouchListener2(PeriodDialog editor) {
		this.editor = editor;
	}
	 
	public boolean onTouch(View view, MotionEvent event) {
		editor.prevMonthText.setBackgroundResource(com.welvotec.scheduler.R.drawable.custom_basebg_yellow);
		return false;
	}
}
