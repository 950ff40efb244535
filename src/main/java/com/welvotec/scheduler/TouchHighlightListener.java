/*
 * On any touch, gives the year-month bar a rounded background and sets the year label's background
 * to RGB 237, 193, 212.
 */
package com.welvotec.scheduler;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class TouchHighlightListener implements View.OnTouchListener {
    final ScheduleMain ownerMain;

    TouchHighlightListener(ScheduleMain scheduleMain) {
        this.ownerMain = scheduleMain;
    }

    public boolean onTouch(View v, MotionEvent event) {
        ownerMain.yearMonthLayout.setBackgroundResource(R.drawable.custom_basebg_round1);
        ownerMain.yearLabel.setBackgroundColor(Color.rgb(237, 193, 212));
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still run.
        return false;
    }
}
