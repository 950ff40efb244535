/*
 * Receives a query result and list for ScheduleMain; when b() is 0 and the list is non-empty, it
 * passes the list to handlePurchases and toasts an already-subscribed message.
 */
package com.welvotec.scheduler;

import android.widget.Toast;

import java.util.List;

class AlreadySubscribedCallback implements e1.z_2 {
    final ScheduleMain main;
    final e1.r_2 result;

    AlreadySubscribedCallback(ScheduleMain main, e1.r_2 result) {
        this.main = main;
        this.result = result;
    }

    @Override
    public void a(e1.r_2 queryResult, List list) {
        String str;
        if (queryResult.b() == 0) {
            if (list.size() <= 0) {
                // An empty list with status 0 returns quietly, with no toast.
                return;
            }
            this.main.handlePurchases(list);
            str = "이미 구독중";
        } else {
            // The error text uses the result given at construction, not queryResult.
            str = " Error " + this.result.a();
        }
        Toast.makeText(this.main.getApplicationContext(), str, Toast.LENGTH_SHORT).show();
    }
}
