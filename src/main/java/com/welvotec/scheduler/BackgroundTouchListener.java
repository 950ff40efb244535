/*
 * On any touch of its view, restores prevYearButton's background to custom_basebg_round1 and
 * returns false so the view still handles the touch itself.
 */
package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

class BackgroundTouchListener implements View.OnTouchListener {
    final ScheduleMain main;

    BackgroundTouchListener(ScheduleMain scheduleMain) {
        this.main = scheduleMain;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.main.prevYearButton.setBackgroundResource(R.drawable.custom_basebg_round1);
        return false;
    }
}
