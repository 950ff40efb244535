package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Swipes on the month plan: a fling to the right shows the previous month, to the left the next
 * one. Pending changes are saved first, as the month buttons do.
 */
class DatePickListener extends GestureDetector.SimpleOnGestureListener {
    final MonthPlanDialog owner;
    private final int minSwipeDistance = 120;
    private final int minSwipeVelocity = 200;

    DatePickListener(MonthPlanDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY) || Math.abs(velocityX) <= minSwipeVelocity) {
            return false;
        }
        float dx = e2.getX() - e1.getX();
        if (Math.abs(dx) <= minSwipeDistance) {
            return false;
        }
        if (owner.changed == 1) {
            owner.savePlan();
        }
        if (dx > 0) {
            owner.month--;
            if (owner.month == 0) {
                owner.month = 12;
                owner.year--;
            }
        } else {
            owner.month++;
            if (owner.month == 13) {
                owner.month = 1;
                owner.year++;
            }
        }
        owner.refreshView();
        return false;
    }
}
