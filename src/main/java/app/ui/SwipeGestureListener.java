/*
 * Gesture callbacks that close a BaseDialog and record how it was closed. A left-to-right fling
 * sets ScheduleMain.flagF to 1, a right-to-left fling sets it to 2, and a single tap sets the
 * dialog's state to 1.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.welvotec.scheduler.ScheduleMain;

class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final BaseDialog dialog;
    private final int minSwipeDistance = 120;
    private final int minSwipeVelocity = 200;

    SwipeGestureListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        // Only flings faster along x than along y count as swipes. Mostly vertical flings do
        // nothing.
        if (Math.abs(f) > Math.abs(f2)) {
            try {
                // A swipe needs more than 120 px of x travel and more than 200 px/s of x speed.
                // Start 100, end 260 and speed 500 gives flagF 1.
                if (motionEvent2.getX() - motionEvent.getX() > ((float) this.minSwipeDistance) && Math.abs(f) > ((float) this.minSwipeVelocity)) {
                    ScheduleMain.flagF = 1;
                    this.dialog.dismiss();
                } else if (motionEvent.getX() - motionEvent2.getX() > ((float) this.minSwipeDistance) && Math.abs(f) > ((float) this.minSwipeVelocity)) {
                    ScheduleMain.flagF = 2;
                    this.dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // false is returned in every case, so the fling is reported as not consumed.
        return false;
    }

    public boolean onSingleTapUp(MotionEvent motionEvent) {
        // A tap sets state 1 before dismissing, which marks this exit apart from a swipe.
        this.dialog.state = 1;
        this.dialog.dismiss();
        return false;
    }
}
