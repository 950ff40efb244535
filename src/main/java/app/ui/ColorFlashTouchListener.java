/*
 * Flashes prevMonthButton cyan on touch and schedules ButtonColorResetTask on the main thread to
 * restore its color 200 ms later.
 */
package app.ui;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

class ColorFlashTouchListener implements View.OnTouchListener {
    final MonthPlanDialog owner;

    ColorFlashTouchListener(MonthPlanDialog monthplandialog) {
        super();
        owner = monthplandialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        owner.prevMonthButton.setBackgroundColor(Color.rgb(0, 216, 255));
        new Handler(Looper.getMainLooper()).postDelayed(new ButtonColorResetTask(this), 200);
        // Returning false leaves the event unconsumed, so the button's own click handling still
        // runs.
        return false;
    }
}
