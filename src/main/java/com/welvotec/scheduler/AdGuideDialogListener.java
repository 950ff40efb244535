/*
 * Dialog click handler that stores adcnt_guide = 1 in the private SetValFile preferences, written
 * synchronously with commit, whichever dialog button was pressed.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.content.DialogInterface;

class AdGuideDialogListener implements DialogInterface.OnClickListener {
	final AdGuideCallback holder;
	AdGuideDialogListener(AdGuideCallback y) { holder = y; }
	public void onClick(DialogInterface dialog, int which) {
	    holder.outer.outer.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE)
					.edit()
					.putInt("adcnt_guide",1)
					.commit();    	
	}
}
