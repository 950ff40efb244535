/*
 * When a(...) gets a result whose b() is 0, it calls activity.billingClient.g with a "subs" query
 * and hands the outcome to PurchaseQueryListener.
 */
package com.welvotec.scheduler;

class BillingStartupListener implements e1.j_2 {
final PopUpActivity activity;

BillingStartupListener(PopUpActivity activity) {
    this.activity = activity;
}

public void a(e1.r_2 billingResult) {
    if (billingResult.b() == 0) {
        activity.billingClient.g(e1.g0_2.a().b("subs").a(), new PurchaseQueryListener(this));
    }
}

public void b() {
}
}
