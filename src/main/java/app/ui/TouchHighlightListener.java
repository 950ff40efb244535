/*
 * Paints yoilThuText green, rgb(166, 195, 107), on every touch event. It returns false, so the
 * touch still goes on to other handling.
 */
package app.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class TouchHighlightListener implements View.OnTouchListener {
    final AniversaryAddDialog dialog;

    TouchHighlightListener(AniversaryAddDialog aniversaryAddDialog) {
        this.dialog = aniversaryAddDialog;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.dialog.yoilThuText.setBackgroundColor(Color.rgb(166, 195, 107));
        return false;
    }
}
