/*
 * Touch handler that flashes the month dialog's next-month button cyan and schedules
 * ButtonColorResetTask2 on the main looper 200 ms later to repaint it.
 */
package app.ui;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

class ButtonTouchListener implements View.OnTouchListener {
    final MonthPlanDialog parent;
    ButtonTouchListener(MonthPlanDialog parent) { this.parent = parent; }
    public boolean onTouch(View v, MotionEvent event) {
        // Change background color on touch
        parent.nextMonthButton.setBackgroundColor(Color.rgb(0, 216, 255));
        // Reset color after delay
        new Handler(Looper.getMainLooper()).postDelayed(new ButtonColorResetTask2(this), 200);
        // False leaves the event unconsumed, so normal click handling still runs; every touch
        // action posts another reset.
        return false;
    }
}
