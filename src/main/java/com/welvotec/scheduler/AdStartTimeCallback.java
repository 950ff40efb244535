/*
 * Saves the current time under "ad24start" in the SetValFile preferences whenever callback a runs,
 * without reading its result argument.
 */
package com.welvotec.scheduler;

import android.content.Context;

class AdStartTimeCallback implements t1.s_2
{
	final ScheduleMain main;
	AdStartTimeCallback(ScheduleMain returnCaller)
	{
		main = returnCaller;
	}

	@Override
	public void a(l2.a_2 result)
	{
		long nowtime = System.currentTimeMillis();
		main.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putLong("ad24start", nowtime).commit();
	}
}
