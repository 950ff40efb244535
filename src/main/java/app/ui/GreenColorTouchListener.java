/*
 * Turns setRepeatGuideText's background to rgb(164, 222, 0) on touch without consuming the event.
 */
package app.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class GreenColorTouchListener implements View.OnTouchListener {
    final AniversaryAddDialog owner;

    GreenColorTouchListener(AniversaryAddDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        owner.setRepeatGuideText.setBackgroundColor(Color.rgb(164, 222, 0));
        return false;
    }
}
