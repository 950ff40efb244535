/*
 * Runnable that cancels the Toast it was built with, so posting it with a delay shortens how long
 * that toast stays on screen.
 */
package com.welvotec.scheduler;

import android.widget.Toast;

//###############################################################################
class ScheduleToastCancelRunnable implements Runnable {
	final ScheduleMain owner;
	final Toast toast;
	ScheduleToastCancelRunnable(ScheduleMain outer, Toast t) { owner = outer; toast = t; }
	public void run() {
		toast.cancel(); 
	}
}
