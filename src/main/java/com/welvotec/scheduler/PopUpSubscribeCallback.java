/*
 * Callback for PopUpActivity. When a(result) sees b() of 0, it calls launchPurchase for
 * subscription_year1 of type subs; any other code shows a toast with result.a(). b() does nothing.
 */
package com.welvotec.scheduler;

import android.widget.Toast;

class PopUpSubscribeCallback implements e1.j_2 {
    final PopUpActivity popUp;

    PopUpSubscribeCallback(PopUpActivity popUpActivity) {
        this.popUp = popUpActivity;
    }

    @Override
    public void b() {
    }

    @Override
    public void a(e1.r_2 result) {
        String str;
        if (result.b() == 0) {
            this.popUp.launchPurchase("subscription_year1", "subs");
            return;
        }
        str = "Error " + result.a();
        Toast.makeText(this.popUp.getApplicationContext(), str, Toast.LENGTH_SHORT).show();
    }
}
