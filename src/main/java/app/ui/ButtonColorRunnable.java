/*
 * Sets the owner's prevYearButton background by ScheduleMain.altDaySetMode. The value 1 gives a
 * warm yellow, rgb(238, 209, 127), and any other value gives a green, rgb(194, 218, 104).
 */
package app.ui;

import android.graphics.Color;
import android.widget.Button;

import com.welvotec.scheduler.ScheduleMain;

class ButtonColorRunnable implements Runnable {
    final HighlightTouchListener listener;

    ButtonColorRunnable(HighlightTouchListener highlightTouchListener) {
        this.listener = highlightTouchListener;
    }

    public void run() {
        int rgb;
        if (ScheduleMain.altDaySetMode == 1) {
            rgb = Color.rgb(238, 209, 127);
            this.listener.owner.prevYearButton.setBackgroundColor(rgb);
            return;
        }
        rgb = Color.rgb(194, 218, 104);
        this.listener.owner.prevYearButton.setBackgroundColor(rgb);
    }
}
