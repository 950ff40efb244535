/*
 * Click handler that adds 10 to AlarmNoti's dialogHeight, saves the new value as LscreenY in the
 * noti's preferences and relaunches the activity with its own intent.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.content.Intent;
import android.view.View;

//###############################################################################
// Height Adjuster Listener
class AlarmNotiMoveDownListener implements View.OnClickListener {
	final AlarmNoti noti;
	AlarmNotiMoveDownListener(AlarmNoti outer) { noti = outer; }
	public void onClick(View v) {
		noti.dialogHeight = noti.dialogHeight +10; 
		// Only results below 95 are kept: 90 becomes 100, fails the test and is put back to 90
		// with nothing saved or restarted.
		if ( noti.dialogHeight < 95 ) {
			noti.context.getSharedPreferences(noti.prefsName, Context.MODE_PRIVATE)
			.edit()
			.putInt("LscreenY",noti.dialogHeight)
			.commit();
		Intent orange = noti.getIntent();
		noti.finish();
		noti.startActivity(orange);
		} else {
		noti.dialogHeight = noti.dialogHeight - 10;
		}		
		}
};
