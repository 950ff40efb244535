/*
 * Handles a year-step click on ScheduleMain, acting only while cellHeight is 113; any other height
 * gets a short toast instead. Each accepted click flips highlightPending and alternates busy. If
 * busy was false, the click sets the step state and calls updateMonthState; if it was true, the
 * click only clears busy. Whatever the branch, ButtonColorTask2 runs 200 ms later on the main
 * looper, and landscapeMode 1 triggers an ad check.
 */
package com.welvotec.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

/**
 * Year-step click; same flow as ScheduleMainToggleOnListener but sets defaultViewType and
 * swipeDirection to -1.
 */
class ScheduleMainToggleOffListener implements View.OnClickListener {
    final ScheduleMain main;

    ScheduleMainToggleOffListener(ScheduleMain main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        if (main.cellHeight != 113) {
            Toast.makeText(main.context, "년 이동은 월뷰에서만 가능합니다 !", Toast.LENGTH_SHORT).show();
        } else {
            main.highlightPending = !main.highlightPending;
            if (!main.busy) {
                main.busy = true;
                ScheduleMain.defaultViewType = -1;
                main.widgetFlag = 1;
                main.pendingAction = main.cellHeight;
                main.swipeDirection = -1;
                main.updateMonthState();
            } else {
                // A click that arrives while busy is true only clears it, so it does not step the
                // year.
                main.busy = false;
            }
        }
        new Handler(Looper.getMainLooper()).postDelayed(new ButtonColorTask2(this), 200);
        if (ScheduleMain.landscapeMode == 1) {
            main.adIntervalMinutesAlt = main.adTime2;
            main.showAdIfDue();
        }
    }
}
