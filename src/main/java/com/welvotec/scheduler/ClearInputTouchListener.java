/*
 * On touch, zeroes the shared static ScheduleMain.eventCount and empties inputEditText; returning
 * false lets the view still process the touch normally.
 */
package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

class ClearInputTouchListener implements View.OnTouchListener {
    final ScheduleMain main;

    ClearInputTouchListener(ScheduleMain main) {
        this.main = main;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        ScheduleMain.eventCount = 0;
        this.main.inputEditText.setText("");
        return false;
    }
}
