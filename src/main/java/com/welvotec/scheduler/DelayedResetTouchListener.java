/*
 * On touch, posts a ResetButtonRunnable to the main thread 200 ms later, so the reset follows the
 * touch instead of running during it; returning false leaves the touch unconsumed.
 */
package com.welvotec.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

class DelayedResetTouchListener implements View.OnTouchListener {
    final ScheduleMain main;

    DelayedResetTouchListener(ScheduleMain main) {
        this.main = main;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        new Handler(Looper.getMainLooper()).postDelayed(new ResetButtonRunnable(this), 200);
        return false;
    }
}
