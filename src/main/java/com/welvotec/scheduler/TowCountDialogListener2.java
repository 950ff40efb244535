/*
 * Dialog click handler that writes towcnt = 4 into the private SetValFile preferences with a
 * synchronous commit, whichever dialog button was pressed.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.content.DialogInterface;

class TowCountDialogListener2 implements DialogInterface.OnClickListener {
	final ScheduleMain owner;
	TowCountDialogListener2(ScheduleMain outer) { owner = outer; }
	public void onClick(DialogInterface dialog, int which) {	
		owner.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE)
			.edit()
			.putInt("towcnt",4)
			.commit();
	}
}
