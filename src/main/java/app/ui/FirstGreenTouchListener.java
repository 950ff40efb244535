/*
 * Paints wiconUpButton with the green9 color on any touch and returns false, leaving the event for
 * click handling.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.R;

class FirstGreenTouchListener implements View.OnTouchListener{
	final SettingsDialog owner;


	    FirstGreenTouchListener(SettingsDialog dialog){
		    super();
		    owner = dialog;
		    }
	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {

		// The color is looked up through the static SettingsDialog.context8, so that field must be
		// set before touches arrive.
		owner.wiconUpButton.setBackgroundColor(ContextCompat.getColor(SettingsDialog.context8,R.color.green9));
		return false;
	}
	}
