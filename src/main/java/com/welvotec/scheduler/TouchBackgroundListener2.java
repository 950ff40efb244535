/*
 * On any touch, sets the footer button background to custom_basebg_round1, returning false so the
 * button still receives its click.
 */
package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

class TouchBackgroundListener2 implements View.OnTouchListener {
    final ScheduleMain scheduleMain;

    TouchBackgroundListener2(ScheduleMain main) {
        scheduleMain = main;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        scheduleMain.footerButton.setBackgroundResource(R.drawable.custom_basebg_round1);
        return false;
    }
}
