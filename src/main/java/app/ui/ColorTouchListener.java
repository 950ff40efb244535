/*
 * Tints yoilFriText to rgb(166, 195, 107) whenever it receives a touch event; nothing in this
 * class resets the color.
 */
package app.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class ColorTouchListener implements View.OnTouchListener {
    final AniversaryAddDialog owner;

    ColorTouchListener(AniversaryAddDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        owner.yoilFriText.setBackgroundColor(Color.rgb(166, 195, 107));
        // Not consuming the event lets click handling still run.
        return false;
    }
}
