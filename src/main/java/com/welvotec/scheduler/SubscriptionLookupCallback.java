/*
 * Handles the product lookup for PopUpActivity. When the status is 0 and at least one product
 * comes back, it builds flow parameters from the first product and its offer token and passes them
 * to billingClient.d. Otherwise it toasts productId when the list is empty, or result.a() on any
 * other status.
 */
package com.welvotec.scheduler;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

class SubscriptionLookupCallback implements e1.x_2 {
    final PopUpActivity popUp;
    final String productId;

    SubscriptionLookupCallback(PopUpActivity popUpActivity, String str) {
        this.popUp = popUpActivity;
        this.productId = str;
    }

    @Override
    public void a(e1.r_2 result, List list) {
        Toast toast;
        if (result.b() == 0) {
            if (list.size() > 0) {
                List arrayList = new ArrayList();
                // Only the first product and the first entry of its d() list are read.
                String offerToken = ((e1.v_2) ((e1.w_2) list.get(0)).d().get(0)).a();
                arrayList.add(e1.m_2.a().c((e1.w_2) list.get(0)).b(offerToken).a());
                e1.p_2 flowParams = e1.p_2.a().b(arrayList).a();
                this.popUp.billingClient.d(this.popUp, flowParams);
                return;
            }
            toast = Toast.makeText(this.popUp.getApplicationContext(), "구독 항목 " + this.productId + " 찾을 수 없음", Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(this.popUp.getApplicationContext(), " Error " + result.a(), Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
