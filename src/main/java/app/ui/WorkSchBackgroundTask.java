/*
 * Runnable that puts the owner's wiconDownButton back on the input_worksch background, reaching it
 * through WidgetMoveListener's owner.
 */
package app.ui;

import com.welvotec.scheduler.R;

class WorkSchBackgroundTask implements Runnable {
	final WidgetMoveListener host;

	WorkSchBackgroundTask(WidgetMoveListener host) {
		this.host = host;
	}

	public void run() {
		host.owner.wiconDownButton
				.setBackgroundResource(R.drawable.input_worksch);
	}
}
