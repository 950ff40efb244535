/*
 * On any touch, gives the host's yoilWeek1Text the input_set drawable background, returning false
 * so normal touch and click processing continues.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.welvotec.scheduler.R;

class InputSetTouchListener2 implements View.OnTouchListener {
    final AniversaryAddDialog host;

    InputSetTouchListener2(AniversaryAddDialog dialog) {
        this.host = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        this.host.yoilWeek1Text.setBackgroundResource(R.drawable.input_set);
        return false;
    }
}
