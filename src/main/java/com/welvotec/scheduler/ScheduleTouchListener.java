package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

class ScheduleTouchListener implements View.OnTouchListener {
private final ScheduleMain scheduleMain;
ScheduleTouchListener(ScheduleMain scheduleMain) {
    this.scheduleMain = scheduleMain;
}

/**
 * Plays the click sound, sets yesFlag to "N" and queues a message on touchHandler 500 ms later.
 * Returns true, so the touch is always consumed.
 */
public boolean onTouch(final View scrollContainer, final MotionEvent touchEvent) {
    if (scheduleMain.yesFlag != "N") {
        scheduleMain.playClickSound();
        scheduleMain.yesFlag = "N";
        scheduleMain.touchHandler.sendEmptyMessageDelayed(0, 500);
    }
    scheduleMain.confirmDialog.onTouchEvent(touchEvent);
    return true;
}
}
