/*
 * Touch listener that passes every event to the given GestureDetector and returns the detector's
 * result. An event is therefore consumed only when the detector handles it.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import android.view.GestureDetector;

class ScrollTouchListener implements View.OnTouchListener {
    final RichTextDialog owner;
    final GestureDetector detector;

    ScrollTouchListener(RichTextDialog dialog, GestureDetector detector) {
        this.owner = dialog;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
