/*
 * Stores the x position and action of each touch into AlarmMain's static fields. It returns false
 * so the view still handles the event itself.
 */
package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

class AlarmMainTouchListener implements View.OnTouchListener {
    final AlarmMain alarmMain;

    AlarmMainTouchListener(AlarmMain alarmMain) {
        this.alarmMain = alarmMain;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AlarmMain.lastTouchX = event.getX();
        AlarmMain.lastTouchAction = event.getAction();
        return false;
    }
}
