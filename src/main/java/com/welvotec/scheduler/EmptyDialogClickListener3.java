/*
 * Dialog click handler with an empty onClick, so its button triggers no action of its own in
 * ScheduleMain.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;

class EmptyDialogClickListener3 implements DialogInterface.OnClickListener {
	final ScheduleMain owner;
	EmptyDialogClickListener3(ScheduleMain outer) { owner = outer; }
	public void onClick(DialogInterface dialog, int which) {
	}
}
