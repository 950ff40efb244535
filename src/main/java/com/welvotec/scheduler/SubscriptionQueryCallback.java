/*
 * When a(result) sees b() of 0, it queries ScheduleMain's billingClient with subs parameters and
 * hands the response to PurchaseResponseListener; other codes and b() do nothing.
 */
package com.welvotec.scheduler;

class SubscriptionQueryCallback implements e1.j_2 {
    final ScheduleMain main;

    SubscriptionQueryCallback(ScheduleMain main) {
        this.main = main;
    }

    @Override
    public void b() {
    }

    @Override
    public void a(e1.r_2 result) {
        if (result.b() == 0) {
            this.main.billingClient.g(e1.g0_2.a().b("subs").a(), new PurchaseResponseListener(this));
        }
    }
}
