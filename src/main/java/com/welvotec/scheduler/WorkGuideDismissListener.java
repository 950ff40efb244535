/*
 * Dialog button handler that stores 5 under work_guide in the SetValFile preferences, using the
 * context of the ScheduleMain reached through WorkModeListener.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.content.DialogInterface;

class WorkGuideDismissListener implements DialogInterface.OnClickListener
{
	final WorkModeListener holder;
	WorkGuideDismissListener(WorkModeListener returnCaller)
	{
		holder = returnCaller;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		holder.main.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("work_guide", 5).commit();
	}
}
