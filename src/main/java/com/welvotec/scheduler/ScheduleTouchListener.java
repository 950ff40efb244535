package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

class ScheduleTouchListener implements View.OnTouchListener {
private final ScheduleMain scheduleMain;
ScheduleTouchListener(ScheduleMain scheduleMain) {
    this.scheduleMain = scheduleMain;
}

/**
 * Plays the click sound, sets clickState to "N" and queues a message on clickHandler 500 ms later.
 * Returns true, so the touch is always consumed.
 */
public boolean onTouch(final View scrollContainer, final MotionEvent touchEvent) {
    if (scheduleMain.clickState != "N") {
        scheduleMain.playClickSound();
        scheduleMain.clickState = "N";
        scheduleMain.clickHandler.sendEmptyMessageDelayed(0, 500);
    }
    scheduleMain.confirmDialog.onTouchEvent(touchEvent);
    return true;
}
}
