/*
 * Colors wiconDownButton green9 on touch, via SettingsDialog.context8, and returns false so the
 * click still fires.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.R;

class SecondGreenTouchListener implements View.OnTouchListener{
	final SettingsDialog owner;


	    SecondGreenTouchListener(SettingsDialog dialog){
		    super();
		    owner = dialog;
		    }
	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {

		owner.wiconDownButton.setBackgroundColor(ContextCompat.getColor(SettingsDialog.context8,R.color.green9));

		// ResetBackgroundsTask later restores the button's drawable when it is posted.
		return false;
	}
	}
