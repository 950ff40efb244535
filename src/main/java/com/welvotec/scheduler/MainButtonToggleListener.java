/*
 * Click handler that flips ScheduleMain's busy flag. When the flag is clear, the handler sets it,
 * sets view type 1, widget flag 1 and swipe direction 1, copies cellHeight into pendingAction and
 * calls updateMonthState. When the flag is set, it only clears it.
 */
package com.welvotec.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

class MainButtonToggleListener implements View.OnClickListener
{
	final ScheduleMain main;
	MainButtonToggleListener(ScheduleMain returnCaller)
	{
		main = returnCaller;
	}

	public void onClick(View view)
	{
		if(!main.busy)
		{
			main.busy = true;
			ScheduleMain.defaultViewType = 1;
			main.widgetFlag = 1;
			main.pendingAction = main.cellHeight;
			main.swipeDirection = 1;

			main.updateMonthState();
		}
		else
		{
			main.busy = false;
		}

		// In both branches the button colour is reset 200 ms later on the main thread through
		// ButtonColorRunnable.
		new Handler(Looper.getMainLooper()).postDelayed(new ButtonColorRunnable(this), 200);

		// In landscape mode the ad interval is set to adTime2 before showAdIfDue runs.
		if(ScheduleMain.landscapeMode==1)
		{
			main.adIntervalMinutesAlt = main.adTime2;
			main.showAdIfDue();
		}
	}
}
