/*
 * Handles a touch by selecting all the text in monthField and making the field non-focusable.
 * Returning false lets the view still handle the touch as usual.
 */
package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

class AlarmSetFocusTouchListener implements View.OnTouchListener {
    final AlarmSet alarmSet;

    AlarmSetFocusTouchListener(AlarmSet set) {
        this.alarmSet = set;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        alarmSet.monthField.selectAll();
        alarmSet.monthField.setFocusable(false);
        return false;
    }
}
