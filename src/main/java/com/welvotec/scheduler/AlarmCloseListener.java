/*
 * Click handler that closes the alarm screen by finishing the AlarmMain activity it was built
 * with.
 */
package com.welvotec.scheduler;

import android.view.View;

class AlarmCloseListener implements View.OnClickListener
{
	final AlarmMain alarmMain;
	AlarmCloseListener(AlarmMain returnCaller)
	{
		alarmMain = returnCaller;
	}

	public void onClick(View view)
	{
		alarmMain.finish();
	}
}
