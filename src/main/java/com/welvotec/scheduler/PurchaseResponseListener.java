/*
 * Callback that acts only when result.b() returns 0: a nonempty purchase list goes to the main
 * screen's handlePurchases, and an empty one clears the paid flag. Any other result changes
 * nothing.
 */
package com.welvotec.scheduler;

import java.util.List;

class PurchaseResponseListener implements e1.z_2 {

    final /* synthetic */ SubscriptionQueryCallback owner;

    PurchaseResponseListener(SubscriptionQueryCallback parent) {
        this.owner = parent;
    }

    @Override public void a(e1.r_2 result, List purchases) {

        if (result.b() == 0) {
            android.content.SharedPreferences prefs;

            if (purchases.size() > 0)
                (owner.main).handlePurchases(purchases);
            else {

                prefs = owner.main.context.getSharedPreferences("MyPrefsFile", 0);
                // commit() writes "paidreg" = 0 to MyPrefsFile synchronously, and then the
                // in-memory paidRegistered copy is set to match.
                prefs.edit().putInt("paidreg", 0).commit();
                owner.main.paidRegistered = 0;
            }

        }
    }

} // PurchaseResponseListener
