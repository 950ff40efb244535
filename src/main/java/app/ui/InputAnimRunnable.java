package app.ui;

import com.welvotec.scheduler.R;

/**
 * When run, sets the owner's yoilMonthText background to input_set_ani.
 */
class InputAnimRunnable implements Runnable {
	final DelayedTextClickListener2 host;

	InputAnimRunnable(DelayedTextClickListener2 host) {
		this.host = host;
	}

	@Override
	public void run() {
		this.host.owner.yoilMonthText.setBackgroundResource(R.drawable.input_set_ani);
	}
}
