/*
 * Dialog click handler with an empty onClick, so its button performs no extra work in
 * ScheduleMain.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;

class NoopDialogClickListener2 implements DialogInterface.OnClickListener {
	final ScheduleMain owner;
	NoopDialogClickListener2(ScheduleMain outer) { owner = outer; }
	public void onClick(DialogInterface dialog, int which) {
	}
}
