/*
 * On any touch event, paints the host's mviewSmButton green9; returning false leaves the event
 * unconsumed, so click handling still runs.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.R;

class GreenTouchListener implements View.OnTouchListener {
	final SettingsDialog host;

	GreenTouchListener(SettingsDialog host) {
		this.host = host;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		this.host.mviewSmButton.setBackgroundColor(ContextCompat.getColor(SettingsDialog.context8, R.color.green9));
		return false;
	}
}
