/*
 * Runnable that sets the background of its resetter's owner's setRepeatGuideText to white,
 * rgb(255, 255, 255), when run.
 */
package app.ui;

import android.graphics.Color;

class ResetBackgroundWhiteTask implements Runnable{
	final ScheduleBackgroundResetter resetter;


	    ResetBackgroundWhiteTask(ScheduleBackgroundResetter resetter){
		    super();
		    this.resetter = resetter;
		    }
	@Override
	public void run() {

				resetter.owner.setRepeatGuideText.setBackgroundColor(Color.rgb(255, 255, 255));
	}
	}
