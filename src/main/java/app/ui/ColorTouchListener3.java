/*
 * Touch listener that tints the dialog's yoilTueText background green on every touch event. It
 * returns false, so the event still reaches other handlers such as a click listener.
 */
package app.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class ColorTouchListener3 implements View.OnTouchListener {
    final AniversaryAddDialog owner;

    ColorTouchListener3(AniversaryAddDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        owner.yoilTueText.setBackgroundColor(Color.rgb(166, 195, 107));
        return false;
    }
}
