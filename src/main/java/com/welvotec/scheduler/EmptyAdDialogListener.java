/*
 * Dialog click handler whose onClick does nothing, so its button has no effect beyond the dialog's
 * own handling.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;

class EmptyAdDialogListener implements DialogInterface.OnClickListener {
	final MemoTextWatcher holder;
	EmptyAdDialogListener(MemoTextWatcher z) { holder = z; }
	public void onClick(DialogInterface dialog, int which) {
	}
}
