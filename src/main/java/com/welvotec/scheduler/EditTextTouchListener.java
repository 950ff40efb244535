/*
 * On every touch event it receives, selects all text in hourField and makes that field
 * unfocusable. Returning false lets the touch go on to other handlers.
 */
package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

class EditTextTouchListener implements View.OnTouchListener{
    final AlarmSet alarmSet;
    EditTextTouchListener(AlarmSet alarmSet) {
        this.alarmSet = alarmSet;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // 모든 문자 선택
        alarmSet.hourField.selectAll();
        alarmSet.hourField.setFocusable(false);
        return false;
    }
}
