/*
 * Forwards every touch on its view to MonthPlanDialog's datePicker, then returns false so the view
 * handles the event too.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

class TouchForwardListener implements View.OnTouchListener {
    final MonthPlanDialog owner;

    TouchForwardListener(MonthPlanDialog monthplandialog) {
        super();
        owner = monthplandialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        owner.datePicker.onTouchEvent(motionevent);
        return false;
    }
}
