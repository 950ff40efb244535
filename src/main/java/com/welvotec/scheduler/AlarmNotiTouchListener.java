/*
 * Forwards each touch on the view to AlarmNoti's dataHelper and returns false, so the view still
 * handles the touch itself.
 */
package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

class AlarmNotiTouchListener implements View.OnTouchListener {
private final AlarmNoti alarmNoti;
AlarmNotiTouchListener(AlarmNoti alarmNoti) {
    this.alarmNoti = alarmNoti;
}

public boolean onTouch(final View scrollContainer, final MotionEvent gestureEvent) {
    alarmNoti.dataHelper.onTouchEvent(gestureEvent);
    return false;
}
}
