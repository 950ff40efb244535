/*
 * Touch handler that switches the anniversary dialog's yoilWeek5Text to the input_set drawable on
 * every touch action.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.welvotec.scheduler.R;

class TouchBackgroundListener implements View.OnTouchListener {
    final AniversaryAddDialog dialog;
    TouchBackgroundListener(AniversaryAddDialog dialog) { this.dialog = dialog; }
    public boolean onTouch(View v, MotionEvent event) {
        // Apply input background resource on touch
        dialog.yoilWeek5Text.setBackgroundResource(R.drawable.input_set);
        // False leaves the event unconsumed, so the view's click handling still runs.
        return false;
    }
}
