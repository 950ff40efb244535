/*
 * Paints the AlarmMain add button amber on any touch, and returns false so the view's own click
 * handling still receives the touch.
 */
package com.welvotec.scheduler;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class AlarmTouchListener implements View.OnTouchListener {
    final AlarmMain main;

    AlarmTouchListener(AlarmMain m) { this.main = m; }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        main.addButton.setBackgroundColor(Color.rgb(214, 163, 0));
        return false;
    }
}
