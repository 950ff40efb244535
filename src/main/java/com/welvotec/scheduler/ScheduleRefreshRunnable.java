/*
 * Runnable that makes ScheduleMain refresh its day memo through updateDayMemo.
 */
package com.welvotec.scheduler;

class ScheduleRefreshRunnable implements Runnable
{
	final ScheduleMain main;
	ScheduleRefreshRunnable(ScheduleMain returnCaller)
	{
		main = returnCaller;
	}

	public void run()
	{
		main.updateDayMemo();
	}
}
