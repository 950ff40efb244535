package com.welvotec.scheduler;

import android.view.MotionEvent;
import android.view.View;

/** Shows the loading mark on the memo search button while it is pressed; the search puts the magnifier back. */
class MemoSearchTouchListener implements View.OnTouchListener {
    final ScheduleMain main;

    MemoSearchTouchListener(ScheduleMain main) {
        this.main = main;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        main.btn_cansearch.setBackgroundResource(R.drawable.loading);
        return false;
    }
}
