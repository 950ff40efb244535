/*
 * Purchase-result callback for PopUpActivity. When r_.b() returns 0, it stores paidreg = 8 in
 * MyPrefsFile, sets subscriptionState to 8 and shows the subscribed status text; any other code
 * changes nothing.
 */
package com.welvotec.scheduler;

import android.content.Context;

class PaidRegCallback implements e1.c_2 {
	final PopUpActivity activity;
	PaidRegCallback(PopUpActivity outer) { activity = outer; }
	// 최종결과 콜백
	@Override
	public void a(e1.r_2 r_) {
	                
     if(r_.b() == 0) {
         
       activity.context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
				.edit()
				.putInt("paidreg",8)
				.commit();
		
		activity.subscriptionState=8;
		PopUpActivity.adStatusView.setText("● 현재 : 구독중");
       }
    
	}
}
