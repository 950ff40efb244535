/*
 * Receives purchase query results for BillingStartupListener's activity. When b() of the result is
 * 0, a non-empty list goes to handlePurchases. An empty list writes paidreg 0 to MyPrefsFile and
 * sets subscriptionState to 0. Any other result changes nothing.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

class PurchaseQueryListener implements e1.z_2 {
private final BillingStartupListener billingListener;
PurchaseQueryListener(BillingStartupListener billingListener) {
    this.billingListener = billingListener;
}

public void a(e1.r_2 billingResult, List purchaseList) {
    if (billingResult.b() == 0) {
        if (purchaseList.size() > 0) {
            billingListener.activity.handlePurchases(purchaseList);
        } else {
            final SharedPreferences prefs = billingListener.activity.context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
            prefs.edit().putInt("paidreg", 0).commit();
            billingListener.activity.subscriptionState = 0;
        }
    }
}
}
