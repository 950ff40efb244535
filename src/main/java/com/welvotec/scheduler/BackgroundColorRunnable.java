/*
 * Recolors the year-month strip and the year label of the ScheduleMain held by a
 * ScheduleMainRefreshClickListener to match the current mode: a yellow tone when
 * ScheduleMain.altDaySetMode is 1, otherwise a green tone.
 */
package com.welvotec.scheduler;

import android.graphics.Color;

class BackgroundColorRunnable implements Runnable {
    final ScheduleMainRefreshClickListener owner;

    BackgroundColorRunnable(ScheduleMainRefreshClickListener o) { this.owner = o; }

    @Override
    public void run() {
        if (ScheduleMain.altDaySetMode == 1) {
            owner.scheduleMain.yearMonthLayout.setBackgroundColor(Color.rgb(238, 209, 127));
            owner.scheduleMain.yearLabel.setBackgroundColor(Color.rgb(238, 209, 127));
        }
        else {
            owner.scheduleMain.yearMonthLayout.setBackgroundColor(Color.rgb(194, 218, 104));
            owner.scheduleMain.yearLabel.setBackgroundColor(Color.rgb(194, 218, 104));
        }
    }
}
