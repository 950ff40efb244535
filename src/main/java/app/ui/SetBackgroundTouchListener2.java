/*
 * On any touch event, sets AniversaryAddDialog's yoilWeekText background to input_set and returns
 * false so normal click handling continues.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.welvotec.scheduler.R;

class SetBackgroundTouchListener2 implements View.OnTouchListener {
    final AniversaryAddDialog owner;

    SetBackgroundTouchListener2(AniversaryAddDialog aniversaryAddDialog) {
        this.owner = aniversaryAddDialog;
    }

    public boolean onTouch(View view, MotionEvent event) {
        this.owner.yoilWeekText.setBackgroundResource(R.drawable.input_set);
        return false;
    }
}
