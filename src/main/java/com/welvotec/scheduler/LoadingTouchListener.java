/*
 * On touch, shows the loading drawable on the ScheduleMain search button and returns false so the
 * click still runs.
 */
package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

class LoadingTouchListener implements View.OnTouchListener {
    final ScheduleMain main;

    LoadingTouchListener(ScheduleMain m) { this.main = m; }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        main.btn_cansearch.setBackgroundResource(R.drawable.loading);
        return false;
    }
}
