/*
 * Tints yoilSunText a fixed green (166, 195, 107) on any touch event; returning false leaves the
 * event for the view's other handlers.
 */
package app.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class ColorTouchListener2 implements View.OnTouchListener {
	final AniversaryAddDialog panel;

	ColorTouchListener2(AniversaryAddDialog panel) {
		this.panel = panel;
	}
	 
	public boolean onTouch(View view, MotionEvent event) {
		panel.yoilSunText.setBackgroundColor(Color.rgb(166, 195, 107));
		return false;
	}
}
