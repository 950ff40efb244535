/*
 * Sets yoilWeek2Text's background to the input_set drawable on every touch event. It returns
 * false, so the touch is not consumed and click handling still runs.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.welvotec.scheduler.R;

class InputSetTouchListener implements View.OnTouchListener {
    final AniversaryAddDialog dialog;

    InputSetTouchListener(AniversaryAddDialog aniversaryAddDialog) {
        this.dialog = aniversaryAddDialog;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.dialog.yoilWeek2Text.setBackgroundResource(R.drawable.input_set);
        return false;
    }
}
