/*
 * Runnable posted by ButtonTouchListener to undo its touch highlight; it repaints the month
 * dialog's next-month button in a color picked by the global altDaySetMode.
 */
package app.ui;

import android.graphics.Color;
import android.widget.Button;

import com.welvotec.scheduler.ScheduleMain;

class ButtonColorResetTask2 implements Runnable {
    final ButtonTouchListener parent;
    ButtonColorResetTask2(ButtonTouchListener parent) { this.parent = parent; }
    public void run() {
        // Only altDaySetMode 1 gets the amber tone; every other value, including 0, gets the green
        // tone.
        if (ScheduleMain.altDaySetMode == 1)
            parent.parent.nextMonthButton.setBackgroundColor(Color.rgb(238, 209, 127));
        else
            parent.parent.nextMonthButton.setBackgroundColor(Color.rgb(194, 218, 104));
    }
}
