/*
 * Runnable that cancels its toast; AlarmSetSaveClickListener posts it 600 ms after showing the
 * missing-weekday warning.
 */
package com.welvotec.scheduler;

import android.widget.Toast;

//###############################################################################
class ToastCancelRunnable4 implements Runnable {
	final AlarmSetSaveClickListener listener;
	final Toast toast;
	ToastCancelRunnable4(AlarmSetSaveClickListener outer, Toast t) { listener = outer; toast = t; }
	public void run() {
		toast.cancel(); 
	}
}
