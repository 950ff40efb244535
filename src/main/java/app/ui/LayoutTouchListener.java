/*
 * Touch listener that sets yearMonthLayout bright blue on every touch event. It then posts
 * LayoutColorRunnable on the main looper to restore the mode colour 200 ms later.
 */
package app.ui;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

class LayoutTouchListener implements View.OnTouchListener {
    final MonthPlanDialog owner;

    LayoutTouchListener(MonthPlanDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int blueColor = Color.rgb(0, 216, 255);
        this.owner.yearMonthLayout.setBackgroundColor(blueColor);
        new Handler(Looper.getMainLooper()).postDelayed(new LayoutColorRunnable(this), 200);
        // Returning false lets the view still handle the event, such as a click.
        return false;
    }
}
