package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.welvotec.scheduler.R;

/**
 * Shows the input_set image on yoilWeek4Text while touched; returning false keeps click handling
 * going.
 */
class YoilWeek4TouchListener implements View.OnTouchListener {
    final AniversaryAddDialog owner;

    YoilWeek4TouchListener(AniversaryAddDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        owner.yoilWeek4Text.setBackgroundResource(R.drawable.input_set);
        return false;
    }
}
