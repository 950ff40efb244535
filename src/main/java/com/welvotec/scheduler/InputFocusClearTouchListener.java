/*
 * On touch, drops focus from ScheduleMain's inputEditText, hides the keyboard and sets
 * searchButton's background to the loading drawable; returning false leaves the touch to the
 * view's own handlers.
 */
package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

class InputFocusClearTouchListener implements View.OnTouchListener {
    final ScheduleMain main;

    InputFocusClearTouchListener(ScheduleMain scheduleMain) {
        this.main = scheduleMain;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.main.inputEditText.clearFocus();
        this.main.hideKeyboard(this.main.inputEditText);
        this.main.searchButton.setBackgroundResource(R.drawable.loading);
        return false;
    }
}
