package app.ui;

import android.view.MotionEvent;
import android.view.View;

import app.gesture.GestureHelper;

class ScrollTouchListener implements View.OnTouchListener {
    final RichTextDialog owner;
    final GestureHelper detector;

    ScrollTouchListener(RichTextDialog dialog, GestureHelper detector) {
        this.owner = dialog;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return detector.handleTouch(event);
    }
}
