/*
 * Gesture listener that turns a horizontal scroll into a step through the values 0 to 14 of the
 * static ScheduleMain.cellWidthA. Before each step it saves the memo and hides the keyboard, and
 * afterwards it persists the new value. A single tap turns the keyboard and cursor back on.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

class ScheduleGestureListener2 extends GestureDetector.SimpleOnGestureListener {

    final /* synthetic */ ScheduleMain scheduleMain;

    ScheduleGestureListener2(ScheduleMain parent) {
        super();
        this.scheduleMain = parent;
    }

    @Override public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                      float distanceX, float distanceY) {
        // distanceX is the previous x minus the current x, so a value over 12 px means the finger
        // moved left; vertical drift must stay under 10 px.
        if (distanceX > 12
                && Math.abs(distanceY) < 10) {
            scheduleMain.lastSyncTime = System.currentTimeMillis();
            // Debounce: a scroll accepted at 1000 ms followed by one at 1500 ms gives 500 < 800,
            // so the second returns. lastGestureTime moves only when a scroll is accepted.
            if (scheduleMain.lastSyncTime
                    - scheduleMain.lastGestureTime < 800) {
                return false;
            }
            scheduleMain.lastGestureTime = scheduleMain.lastSyncTime;
            scheduleMain.saveMemo();

            scheduleMain.memoEditText.setShowSoftInputOnFocus(false);

            scheduleMain.memoEditText.setCursorVisible(false);

            scheduleMain.memoEditText.clearFocus();

            // Wraps forward: 14 becomes 15, which exceeds 14, so it resets to 0.
            if (++ScheduleMain.cellWidthA > 14)
                ScheduleMain.cellWidthA = 0;

        } else if (distanceX < -12
                && Math.abs(distanceY) < 10) {
            scheduleMain.lastSyncTime = System.currentTimeMillis();
            if (scheduleMain.lastSyncTime
                    - scheduleMain.lastGestureTime < 800) {
                return false;
            }
            scheduleMain.lastGestureTime = scheduleMain.lastSyncTime;
            scheduleMain.saveMemo();

            scheduleMain.memoEditText.setShowSoftInputOnFocus(false);

            scheduleMain.memoEditText.setCursorVisible(false);

            scheduleMain.memoEditText.clearFocus();

            // Wraps backward: 0 becomes -1, which resets to 14.
            if (--ScheduleMain.cellWidthA == -1)
                ScheduleMain.cellWidthA = 14;

        } else {
            return false;
        }

        scheduleMain.refreshButtonStyles();

        scheduleMain.restoreSelectedButton();

        // The new index is stored as "Lmnum2" in LastValFile with a synchronous commit.
        scheduleMain.context.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).edit()
                .putInt("Lmnum2", ScheduleMain.cellWidthA).commit();

        scheduleMain.editState = 0;

        // Always false, so the scroll is never consumed here.
        return false;
    } // onScroll

    @Override public boolean onSingleTapUp(MotionEvent e) {
        scheduleMain.memoEditText.setShowSoftInputOnFocus(true);
        scheduleMain.memoEditText.setCursorVisible(true);
        return false;
    }
}
