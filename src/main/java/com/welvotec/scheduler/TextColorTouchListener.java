/*
 * On touch, turns the ScheduleMain notification button text magenta and returns false so the click
 * still runs. TextColorRunnable later sets it back.
 */
package com.welvotec.scheduler;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class TextColorTouchListener implements View.OnTouchListener {
    final ScheduleMain main;

    TextColorTouchListener(ScheduleMain m) { this.main = m; }

    @Override
    public boolean onTouch(View _view, MotionEvent _event) {
        main.notificationButton.setTextColor(Color.rgb(204, 0, 141));
        return false;
    }
}
