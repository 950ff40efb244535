/*
 * On any touch, paints the host's timetableGuideText with a fixed RGB background and returns
 * false, so the touch still reaches the view's other handlers.
 */
package app.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class GreenTouchListener2 implements View.OnTouchListener {
    final AniversaryAddDialog host;

    GreenTouchListener2(AniversaryAddDialog dialog) {
        this.host = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        this.host.timetableGuideText.setBackgroundColor(Color.rgb(164, 222, 0));
        return false;
    }
}
