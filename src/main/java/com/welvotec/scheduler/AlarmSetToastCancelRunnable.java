/*
 * Runnable that cancels the Toast passed to its constructor, so posting it with a delay cuts that
 * toast's display short.
 */
package com.welvotec.scheduler;

import android.widget.Toast;

//###############################################################################
class AlarmSetToastCancelRunnable implements Runnable {
	final AlarmSet owner;
	final Toast toast;
	AlarmSetToastCancelRunnable(AlarmSet outer, Toast t) { owner = outer; toast = t; }
	public void run() {
		toast.cancel(); 
	}
}
