/*
 * Runnable that cancels the toast it was given, so a caller can end the toast's display at a
 * chosen time.
 */
package com.welvotec.scheduler;

import android.widget.Toast;

class ToastCancelRunnable implements Runnable
{
	final CopyTextListener holder;
	final Toast toast;
	ToastCancelRunnable(CopyTextListener returnCaller, Toast accessArgs2)
	{
		holder = returnCaller;
		toast = accessArgs2;
	}

	public void run()
	{
		toast.cancel();
	}
}
