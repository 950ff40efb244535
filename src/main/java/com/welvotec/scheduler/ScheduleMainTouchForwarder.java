package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

/**
 * Passes every touch on the view to cancelDialog2 as well.
 */
class ScheduleMainTouchForwarder implements View.OnTouchListener {
    final ScheduleMain scheduleMain;

    ScheduleMainTouchForwarder(ScheduleMain scheduleMain) {
        this.scheduleMain = scheduleMain;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        scheduleMain.cancelDialog2.onTouchEvent(event);
        // Returning false keeps the view's own touch handling.
        return false;
    }
}
