package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

/**
 * Passes every touch on the view to cancelDialog as well.
 */
class ScheduleMainTouchForwarder implements View.OnTouchListener {
    final ScheduleMain scheduleMain;

    ScheduleMainTouchForwarder(ScheduleMain scheduleMain) {
        this.scheduleMain = scheduleMain;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        scheduleMain.cancelDialog.onTouchEvent(event);
        // Returning false keeps the view's own touch handling.
        return false;
    }
}
