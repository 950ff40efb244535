/*
 * Runnable that MainButtonToggleListener posts with a delay; it colours the next-month button by
 * the static altDaySetMode, using one colour when the mode is 1 and another for any other value.
 */
package com.welvotec.scheduler;

import android.graphics.Color;

class ButtonColorRunnable implements Runnable
{
	final MainButtonToggleListener toggle;
	ButtonColorRunnable(MainButtonToggleListener returnCaller)
	{
		toggle = returnCaller;
	}

	public void run()
	{
		if(ScheduleMain.altDaySetMode == 1)
			toggle.main.nextMonthButton.setBackgroundColor(Color.rgb(238,209,127));
		else	toggle.main.nextMonthButton.setBackgroundColor(Color.rgb(194,218,104));
	}
}
