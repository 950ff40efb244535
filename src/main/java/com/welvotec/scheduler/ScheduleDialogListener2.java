/*
 * Dialog button handler that calls changeMode with the main screen's current editType.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;

class ScheduleDialogListener2 implements DialogInterface.OnClickListener
{
	final ScheduleMain main;
	ScheduleDialogListener2(ScheduleMain returnCaller)
	{
		main = returnCaller;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		main.changeMode(main.editType);
	}
}
