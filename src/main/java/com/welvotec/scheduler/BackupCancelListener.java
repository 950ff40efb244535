/*
 * Dialog button handler with an empty body, so pressing the button has no effect beyond the
 * dialog's own dismissal.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;

class BackupCancelListener implements DialogInterface.OnClickListener {
	final BackupActivity backupActivity;

	BackupCancelListener(BackupActivity p) {
		backupActivity = p;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
	}
}
