/*
 * On touch, selects all text in minField and then makes it unfocusable; AlarmFocusRequestTask is
 * what turns focusability back on.
 */
package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

class SelectAllTouchListener implements View.OnTouchListener {
    final AlarmSet alarmSet;

    SelectAllTouchListener(AlarmSet alarmSet) {
        this.alarmSet = alarmSet;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.alarmSet.minField.selectAll();
        this.alarmSet.minField.setFocusable(false);
        return false;
    }
}
