/*
 * Restores prevMonthButton's background after ColorFlashTouchListener's flash, choosing the color
 * from ScheduleMain.altDaySetMode as it stands when the task runs.
 */
package app.ui;

import android.graphics.Color;

import com.welvotec.scheduler.ScheduleMain;

class ButtonColorResetTask implements Runnable {
    final ColorFlashTouchListener listener;

    ButtonColorResetTask(ColorFlashTouchListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void run() {
        // Mode 1 selects rgb(238, 209, 127); any other value selects rgb(194, 218, 104).
        if (ScheduleMain.altDaySetMode == 1) {
            listener.owner.prevMonthButton.setBackgroundColor(Color.rgb(238, 209, 127));
        } else {
            listener.owner.prevMonthButton.setBackgroundColor(Color.rgb(194, 218, 104));
        }
    }
}
