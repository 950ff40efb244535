/*
 * Runnable that restores MonthPlanDialog's yearMonthLayout background after the touch flash. The
 * colour is rgb(238, 209, 127) when ScheduleMain.altDaySetMode is 1 and rgb(194, 218, 104) for any
 * other value.
 */
package app.ui;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.welvotec.scheduler.ScheduleMain;

class LayoutColorRunnable implements Runnable {
    final LayoutTouchListener parent;

    LayoutColorRunnable(LayoutTouchListener parentRef) {
        this.parent = parentRef;
    }

    @Override
    public void run() {
        int red, green, blue;
        LinearLayout layout;
        if (ScheduleMain.altDaySetMode == 1) {
            layout = this.parent.owner.yearMonthLayout;
            red = 238;
            green = 209;
            blue = 127;
        } else {
            layout = this.parent.owner.yearMonthLayout;
            red = 194;
            green = 218;
            blue = 104;
        }
        // Both branches pick the same layout; only the colour differs.
        layout.setBackgroundColor(Color.rgb(red, green, blue));
    }
}
