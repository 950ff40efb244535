/*
 * Runnable that, when run, switches the owning listener's yoilWeek3Text background to the
 * input_set_ani drawable.
 */
package app.ui;

import com.welvotec.scheduler.R;

class AnimateSetBackgroundTask implements Runnable{
	final OrdinalClickListener listener;


	    AnimateSetBackgroundTask(OrdinalClickListener listener){
		    super();
		    this.listener = listener;
		    }
	@Override
	public void run() {

				listener.owner.yoilWeek3Text.setBackgroundResource(R.drawable.input_set_ani);
	}
    }
