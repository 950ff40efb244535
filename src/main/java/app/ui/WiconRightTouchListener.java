package app.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.R;

/**
 * Highlights wiconRightButton in green9 on any touch action; WorkschBackgroundTask restores it.
 */
class WiconRightTouchListener implements View.OnTouchListener {
	final SettingsDialog owner;

	WiconRightTouchListener(SettingsDialog dialog) {
		owner = dialog;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		owner.wiconRightButton.setBackgroundColor(ContextCompat.getColor(SettingsDialog.context8, R.color.green9));
		// false leaves the event unconsumed, so the click listener still runs.
		return false;
	}
}
