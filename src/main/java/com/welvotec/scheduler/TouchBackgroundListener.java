/*
 * For every touch event on the view, unless the static altDaySetMode is 1, sets the rounded
 * background on workScheduleLayout and the click colour on workScheduleText. Returning false
 * leaves the event to the view's own handling, such as clicks.
 */
package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

// [해설] 터치 시 배경과 텍스트 배경색을 바꿔 시각적 피드백
class TouchBackgroundListener implements View.OnTouchListener {
    final ScheduleMain main;

    TouchBackgroundListener(ScheduleMain activity) {
        this.main = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (ScheduleMain.altDaySetMode != 1) {
            main.workScheduleLayout.setBackgroundResource(R.drawable.custom_basebg_round1);
            main.workScheduleText.setBackgroundColor(androidx.core.content.ContextCompat.getColor(main.context, R.color.click));
        }
        return false;
    }
}
