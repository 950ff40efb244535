/*
 * Dialog button handler that has PwdActivity send its widget updates and then finishes that
 * activity.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;

class PwdExitListener2 implements DialogInterface.OnClickListener
{
	final PwdActivity pwdActivity;
	PwdExitListener2(PwdActivity returnCaller)
	{
		pwdActivity = returnCaller;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		pwdActivity.sendWidgetUpdates();
		pwdActivity.finish();
	}
}
