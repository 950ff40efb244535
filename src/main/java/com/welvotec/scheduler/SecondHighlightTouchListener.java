/*
 * On touch, paints AlarmSet's saveButton with the solid colour rgb(214, 163, 0) and returns false
 * so the button's own click handling still runs.
 */
package com.welvotec.scheduler;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class SecondHighlightTouchListener implements View.OnTouchListener {
    final AlarmSet alarmSet;

    SecondHighlightTouchListener(AlarmSet alarmSet) {
        this.alarmSet = alarmSet;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.alarmSet.saveButton.setBackgroundColor(Color.rgb(214, 163, 0));
        return false;
    }
}
