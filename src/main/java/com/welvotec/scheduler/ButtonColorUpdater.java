/*
 * Runnable that recolours the prevMonthButton of the ScheduleMain reached through the
 * ScheduleToggleClickListener it holds: one colour when the static altDaySetMode is 1, another
 * colour for any other value.
 */
package com.welvotec.scheduler;

import android.graphics.Color;

// [해설] altDaySetMode 에 따라 버튼 배경색을 다시 설정
class ButtonColorUpdater implements Runnable {
    final ScheduleToggleClickListener host;

    ButtonColorUpdater(ScheduleToggleClickListener outerInstance) {
        this.host = outerInstance;
    }

    @Override
    public void run() {
        if (ScheduleMain.altDaySetMode == 1) {
            host.scheduleMain.prevMonthButton.setBackgroundColor(Color.rgb(238, 209, 127));
        } else {
            host.scheduleMain.prevMonthButton.setBackgroundColor(Color.rgb(194, 218, 104));
        }
    }
}
