package com.welvotec.scheduler;

import android.graphics.Color;
import android.widget.Button;

/**
 * Runnable that recolors ScheduleMain's prevYearButton through the ScheduleMainToggleOffListener
 * that created it.
 */
class ButtonColorTask2 implements Runnable {

    final ScheduleMainToggleOffListener outer;

    ButtonColorTask2(ScheduleMainToggleOffListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // The static altDaySetMode picks the color: 1 gives a tan-yellow background and any other
        // value gives light green.
        if (ScheduleMain.altDaySetMode == 1)
            this.outer.main.prevYearButton.setBackgroundColor(Color.rgb(238, 209, 127));
        else
            this.outer.main.prevYearButton.setBackgroundColor(Color.rgb(194, 218, 104));
    }
}
