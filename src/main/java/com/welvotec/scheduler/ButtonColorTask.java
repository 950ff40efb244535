/*
 * A Runnable that ScheduleMainToggleOnListener posts 200 ms after a click. It repaints
 * nextYearButton with rgb(238, 209, 127) when altDaySetMode is 1 and with rgb(194, 218, 104) for
 * any other value.
 */
package com.welvotec.scheduler;

import android.graphics.Color;

class ButtonColorTask implements Runnable {
    final ScheduleMainToggleOnListener toggleListener;

    ButtonColorTask(ScheduleMainToggleOnListener listener) {
        this.toggleListener = listener;
    }

    @Override
    public void run() {
        if (ScheduleMain.altDaySetMode == 1) {
            toggleListener.main.nextYearButton.setBackgroundColor(Color.rgb(238, 209, 127));
        } else {
            toggleListener.main.nextYearButton.setBackgroundColor(Color.rgb(194, 218, 104));
        }
    }
}
