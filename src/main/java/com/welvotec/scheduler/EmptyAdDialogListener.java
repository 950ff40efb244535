package com.welvotec.scheduler;

import android.content.DialogInterface;

class EmptyAdDialogListener implements DialogInterface.OnClickListener {
	final AdGuideCallbackHolder holder;
	EmptyAdDialogListener(AdGuideCallbackHolder z) { holder = z; }
	/**
	 * Click leaves all state unchanged; the listener has no effect of its own.
	 */
	public void onClick(DialogInterface dialog, int which) {
	}
}
