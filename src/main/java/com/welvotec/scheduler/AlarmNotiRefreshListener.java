/*
 * Click handler that turns cancelButton's text orange, relaunches AlarmNoti with its own intent
 * and hides the memo keyboard. After 900 ms it runs WhiteTextResetTask through a handler on the
 * main looper.
 */
package com.welvotec.scheduler;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

//###############################################################################
class AlarmNotiRefreshListener implements View.OnClickListener {
	final AlarmNoti noti;
	AlarmNotiRefreshListener(AlarmNoti outer) { noti = outer; }
	public void onClick(View v) {
		noti.cancelButton.setTextColor(Color.rgb(255,192,0));	
		Intent orange = noti.getIntent();
		noti.finish();
		noti.startActivity(orange);
		noti.hideKeyboard(noti.memoEdit);  				
   	new Handler(Looper.getMainLooper()).postDelayed(new WhiteTextResetTask(this), 900);
	}
}
