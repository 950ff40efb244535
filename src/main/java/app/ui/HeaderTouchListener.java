/*
 * Touch feedback for PeriodDialog: every touch event paints nextMonthText yellow, and returning
 * false leaves the event to the view's normal click handling.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.welvotec.scheduler.R;

class HeaderTouchListener implements View.OnTouchListener {
    final PeriodDialog owner;

    HeaderTouchListener(PeriodDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        owner.nextMonthText.setBackgroundResource(R.drawable.custom_basebg_yellow);
        return false;
    }
}
