/*
 * Touch feedback on MonthPlanDialog's search button: any touch event shows the loading image,
 * which SearchClickListener later replaces with the magnifier.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.welvotec.scheduler.R;

class LoadingTouchListener2 implements View.OnTouchListener {
    final MonthPlanDialog owner;

    LoadingTouchListener2(MonthPlanDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        this.owner.searchButton.setBackgroundResource(R.drawable.loading);
        return false;
    }
}
