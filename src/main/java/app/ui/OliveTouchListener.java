/*
 * On touch, sets the host's yoilWedText background to a fixed RGB colour; returning false lets the
 * view still handle the touch itself.
 */
package app.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class OliveTouchListener implements View.OnTouchListener {
    final AniversaryAddDialog host;

    OliveTouchListener(AniversaryAddDialog dialog) {
        this.host = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        this.host.yoilWedText.setBackgroundColor(Color.rgb(166, 195, 107));
        return false;
    }
}
