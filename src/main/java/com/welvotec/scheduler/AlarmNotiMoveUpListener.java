/*
 * Click handler that subtracts 10 from AlarmNoti's dialogHeight, saves it as LscreenY in the
 * noti's preferences and relaunches the activity with its current intent.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.content.Intent;
import android.view.View;

//###############################################################################
//#region Width Height Adjuster
//###############################################################################
 
// Height Adjuster Listener
class AlarmNotiMoveUpListener implements View.OnClickListener {
	final AlarmNoti noti;
	AlarmNotiMoveUpListener(AlarmNoti outer) { noti = outer; }

	public void onClick(View v) {
		noti.dialogHeight = noti.dialogHeight -10 ;
		// Only results above 20 are kept: 30 becomes 20, fails the test and is restored to 30 with
		// nothing saved or restarted.
		if ( noti.dialogHeight > 20 ) {
			noti.context.getSharedPreferences(noti.prefsName, Context.MODE_PRIVATE)
				.edit()
				.putInt("LscreenY",noti.dialogHeight)
				.commit();
			// Calling finish and then startActivity with the same intent recreates the screen.
			Intent orange = noti.getIntent();
			noti.finish();
		  	noti.startActivity(orange);
      	} else {
		  noti.dialogHeight = noti.dialogHeight + 10;
		}
	}
};
