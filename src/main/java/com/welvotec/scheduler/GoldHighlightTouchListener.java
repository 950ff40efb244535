/*
 * On touch, paints AlarmSet's returnButton with the solid colour rgb(214, 163, 0) and returns
 * false so the button's click still fires afterwards.
 */
package com.welvotec.scheduler;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class GoldHighlightTouchListener implements View.OnTouchListener {
    final AlarmSet alarmSet;

    GoldHighlightTouchListener(AlarmSet alarmSet) {
        this.alarmSet = alarmSet;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.alarmSet.returnButton.setBackgroundColor(Color.rgb(214, 163, 0));
        return false;
    }
}
