/*
 * On click from AlarmNoti, swaps homeButton's image to home2, opens ScheduleMain and finishes
 * AlarmNoti so pressing back does not return to it.
 */
package com.welvotec.scheduler;

import android.content.Intent;
import android.view.View;

class HomeReturnClickListener implements View.OnClickListener {
    final AlarmNoti alarmNoti;

    HomeReturnClickListener(AlarmNoti alarmNoti) {
        this.alarmNoti = alarmNoti;
    }

    @Override
    public void onClick(View view) {
        this.alarmNoti.homeButton.setBackgroundResource(R.drawable.home2);
        this.alarmNoti.startActivity(new Intent(this.alarmNoti, ScheduleMain.class));
        this.alarmNoti.finish();
    }
}
