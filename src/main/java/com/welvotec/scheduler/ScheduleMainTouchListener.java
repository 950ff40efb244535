/*
 * A touch handler that, when altDaySetMode is 1, gives personalLayout the rounded background and
 * colors personalText with the click color. It returns false so the touch is not consumed and the
 * view's other handling still runs.
 */
package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

class ScheduleMainTouchListener implements View.OnTouchListener {
    final ScheduleMain main;

    ScheduleMainTouchListener(ScheduleMain main) {
        this.main = main;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (ScheduleMain.altDaySetMode == 1) {
            main.personalLayout.setBackgroundResource(R.drawable.custom_basebg_round1);
            main.personalText.setBackgroundColor(ContextCompat.getColor(main.context, R.color.click));
        }
        return false;
    }
}
