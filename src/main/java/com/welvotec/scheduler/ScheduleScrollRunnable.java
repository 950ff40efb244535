package com.welvotec.scheduler;

//###############################################################################
class ScheduleScrollRunnable implements Runnable {
	final ScheduleMain owner;
	ScheduleScrollRunnable(ScheduleMain outer) { owner = outer; }
	/**
	 * Scrolls layoutScroll to y = 1, one pixel below the top.
	 */
	public void run() { owner.layoutScroll.scrollTo(0, 1); }
}
