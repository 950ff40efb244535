/*
 * On each touch event, paints prevYearButton rgb(0, 216, 255) and queues ButtonColorRunnable 200
 * ms later; returning false lets the event continue to click handling.
 */
package app.ui;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

class HighlightTouchListener implements View.OnTouchListener {
  final MonthPlanDialog owner;

  HighlightTouchListener(MonthPlanDialog owner) {
    this.owner = owner;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    owner.prevYearButton.setBackgroundColor(Color.rgb(0, 216, 255));
    new Handler(Looper.getMainLooper()).postDelayed(new ButtonColorRunnable(this), 200);
    return false;
  }
}
