/*
 * Handles a year-step click on ScheduleMain, working only when cellHeight is 113 and showing a
 * short toast otherwise. An accepted click flips highlightPending. If busy is false, it sets busy
 * and the step fields, then calls updateMonthState; if busy is true, it only clears it. On every
 * path ButtonColorTask repaints nextYearButton 200 ms later on the main looper. In landscapeMode
 * 1, adIntervalMinutesAlt is set from adTime2 before showAdIfDue runs.
 */
package com.welvotec.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

/**
 * Year-step click; same flow as ScheduleMainToggleOffListener but sets defaultViewType and
 * swipeDirection to 1.
 */
class ScheduleMainToggleOnListener implements View.OnClickListener {
    final ScheduleMain main;

    ScheduleMainToggleOnListener(ScheduleMain main) {
        this.main = main;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onClick(View v) {
        if (main.cellHeight != 113) {
            Toast.makeText(main.context, "년 이동은 월뷰에서만 가능합니다 !", Toast.LENGTH_SHORT).show();
        } else {
            main.highlightPending = !main.highlightPending;
            if (!main.busy) {
                main.busy = true;
                ScheduleMain.defaultViewType = 1;
                main.widgetFlag = 1;
                main.pendingAction = main.cellHeight;
                main.swipeDirection = 1;
                main.updateMonthState();
            } else {
                // A click that arrives while busy is true only clears busy, so it does not step
                // the year.
                main.busy = false;
            }
        }
        new Handler(Looper.getMainLooper()).postDelayed(new ButtonColorTask(this), 200);
        if (ScheduleMain.landscapeMode == 1) {
            main.adIntervalMinutesAlt = main.adTime2;
            main.showAdIfDue();
        }
    }
}
