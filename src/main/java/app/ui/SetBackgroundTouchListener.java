/*
 * On touch, puts the input_set drawable behind yoilWeek3Text and returns false so the view's click
 * listener still runs.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.welvotec.scheduler.R;

class SetBackgroundTouchListener implements View.OnTouchListener{
	final AniversaryAddDialog owner;


	    SetBackgroundTouchListener(AniversaryAddDialog dialog){
		    super();
		    owner = dialog;
		    }
	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {

		owner.yoilWeek3Text.setBackgroundResource(R.drawable.input_set);
		return false;
	}
	}
