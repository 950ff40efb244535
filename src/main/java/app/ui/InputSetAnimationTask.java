/*
 * Runnable that sets the dialog's yoilPayMonthText background to the input_set_ani drawable,
 * reaching the dialog through the PayMonthClickListener's owner.
 */
package app.ui;

class InputSetAnimationTask implements Runnable {
	final PayMonthClickListener panel;

	InputSetAnimationTask(PayMonthClickListener panel) {
		this.panel = panel;
		
        
	}

	public void run() {
		panel.owner.yoilPayMonthText.setBackgroundResource(com.welvotec.scheduler.R.drawable.input_set_ani);
	}
}
