/*
 * Purchase-query callback for PopUpActivity. On result code 0 with at least one purchase, it
 * passes the list to handlePurchases and toasts that a subscription already exists; zero purchases
 * do nothing. Other codes show an error toast built from the result given to the constructor.
 */
package com.welvotec.scheduler;

import android.widget.Toast;

import java.util.List;

class SubscriptionCheckCallback implements e1.z_2 {
	final PopUpActivity activity;
	final e1.r_2 result;
	SubscriptionCheckCallback(PopUpActivity outer, e1.r_2 r_) { activity = outer; result = r_; }

	@Override
	public void a(e1.r_2 r_, List purchases)
	{
		if(r_.b() == 0)
		{
		 if ( purchases.size()>0 )
		 {
		  activity.handlePurchases(purchases);
		  Toast.makeText(activity.getApplicationContext(), "이미 구독중", Toast.LENGTH_SHORT).show();
		 } else {
		  return;
		 }
		}
		else
		 Toast.makeText(activity.getApplicationContext(), " Error " + result.a(), Toast.LENGTH_SHORT).show();
		 
	}
}
