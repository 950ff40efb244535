package app.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Gives yoilSatText its pressed colour; returning false lets the click handling still run.
 */
class YoilSatTouchListener implements View.OnTouchListener {
    final AniversaryAddDialog owner;

    YoilSatTouchListener(AniversaryAddDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        owner.yoilSatText.setBackgroundColor(Color.rgb(166, 195, 107));
        return false;
    }
}
