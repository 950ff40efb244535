/*
 * Measures where two ScheduleMain bars sit on screen, keeps the results in ScheduleMain static
 * fields, and saves them in LastValFile as DatePos and BtnPos.
 */
package com.welvotec.scheduler;

import android.app.Activity;
import android.graphics.Rect;

class MeasurePositionRunnable implements Runnable {
    final ScheduleMain main;

    MeasurePositionRunnable(ScheduleMain m) { this.main = m; }

    @Override
    public void run() {
        Rect dateRect = new Rect();
        Rect btnRect = new Rect();

        main.bottomBar2.getGlobalVisibleRect(dateRect);
        // calendarStep is the bottom edge of bottomBar2, top plus height, so a top of 300 with a
        // height of 120 gives 420.
        ScheduleMain.calendarStep = dateRect.top + dateRect.height();
        main.bottomBar.getGlobalVisibleRect(btnRect);
        // colorIndexC keeps only the top edge of bottomBar.
        ScheduleMain.colorIndexC = btnRect.top;

        main.context.getSharedPreferences("LastValFile", Activity.MODE_PRIVATE).edit().putInt("DatePos", ScheduleMain.calendarStep).commit();
        main.context.getSharedPreferences("LastValFile", Activity.MODE_PRIVATE).edit().putInt("BtnPos", ScheduleMain.colorIndexC).commit();
    }
}
