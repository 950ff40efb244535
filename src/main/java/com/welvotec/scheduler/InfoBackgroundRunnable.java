/*
 * Runnable that sets the custom_info background on the backup button of the ScheduleMain reached
 * through a BackupTouchListener.
 */
package com.welvotec.scheduler;

class InfoBackgroundRunnable implements Runnable
{
	final BackupTouchListener holder;
	InfoBackgroundRunnable(BackupTouchListener returnCaller)
	{
		holder = returnCaller;
	}

	public void run()
	{
		holder.main.backupButton.setBackgroundResource(R.drawable.custom_info);
	}
}
