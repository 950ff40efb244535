/*
 * On any touch, gives prevYearText the custom_basebg_yellow background; returning false lets the
 * view still handle the touch itself.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

class YellowBackgroundTouchListener implements View.OnTouchListener {
	final PeriodDialog editor;

	YellowBackgroundTouchListener(PeriodDialog editor) {
		this.editor = editor;
	}

	 
	public boolean onTouch(View view, MotionEvent event) {
		editor.prevYearText.setBackgroundResource(com.welvotec.scheduler.R.drawable.custom_basebg_yellow);
		return false;
	}
}
