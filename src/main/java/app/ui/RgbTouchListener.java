/*
 * On any touch, tints the host's yoilMonText a fixed RGB color and returns false so click handling
 * still runs.
 */
package app.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class RgbTouchListener implements View.OnTouchListener {
	final AniversaryAddDialog host;

	RgbTouchListener(AniversaryAddDialog host) {
		this.host = host;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		this.host.yoilMonText.setBackgroundColor(Color.rgb(166, 195, 107));
		return false;
	}
}
