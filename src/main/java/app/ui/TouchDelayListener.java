/*
 * Touch handler for the rich text dialog that posts DelayedFocusTask to the main looper 200 ms
 * later; each touch action posts once more.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

class TouchDelayListener implements View.OnTouchListener {
    final RichTextDialog owner;
    TouchDelayListener(RichTextDialog richTextDialog) { this.owner = richTextDialog; }
    public boolean onTouch(View v, MotionEvent event) {
        // Hide keyboard after delay on touch
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedFocusTask(this), 200);
        // False leaves the touch to the view's own handling.
        return false;
    }
}
