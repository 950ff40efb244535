/*
 * Dialog button handler that does nothing, so pressing the button only closes the dialog as the
 * platform does by default.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener
{
	final ScheduleMain main;
	DialogDismissListener(ScheduleMain returnCaller)
	{
		main = returnCaller;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		return;
	}
}
