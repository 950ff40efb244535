/*
 * When the result's b() is 0, saves paidreg = 8 in MyPrefsFile, mirrors 8 in
 * ScheduleMain.paidRegistered, sets PopUpActivity's static status text to subscribed and shows a
 * completion toast. Any other code is ignored.
 */
package com.welvotec.scheduler;

import android.widget.Toast;

class PaidRegistrationCallback implements e1.c_2 {
    final ScheduleMain main;

    PaidRegistrationCallback(ScheduleMain scheduleMain) {
        this.main = scheduleMain;
    }

    @Override
    public void a(e1.r_2 result) {
        if (result.b() == 0) {
            this.main.context.getSharedPreferences("MyPrefsFile", 0).edit().putInt("paidreg", 8).commit();
            this.main.paidRegistered = 8;
            PopUpActivity.adStatusView.setText("● 현재 : 구독중");
            Toast.makeText(this.main.context, "구독 신청이 완료 되었습니다.", Toast.LENGTH_SHORT).show();
        }
    }
}
