package com.welvotec.scheduler;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import app.model.ScheduleItem;
import java.time.Duration;

/** A person's touches on the three-day view's cells and on dialogs, sent as the screen sends them. */
final class DayTaps {
    private DayTaps() {}

    static void click(ScheduleMain main, int id) {
        main.findViewById(id).performClick();
        AppHost.settle();
    }

    static GridView grid(ScheduleMain main) {
        return main.findViewById(R.id.grid_day);
    }

    static ScheduleItem day(ScheduleMain main, int cell) {
        return (ScheduleItem) grid(main).getAdapter().getItem(cell);
    }

    private static void send(View view, long down, long at, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(down, at, action, x, y, 0));
    }

    private static float[] centre(ScheduleMain main, int cell) {
        View v = grid(main).getChildAt(cell - grid(main).getFirstVisiblePosition());
        return new float[] {v.getLeft() + v.getWidth() / 2f, v.getTop() + v.getHeight() / 2f};
    }

    /** One short tap on a cell. */
    static void tap(ScheduleMain main, int cell) {
        float[] c = centre(main, cell);
        GridView grid = grid(main);
        long t = SystemClock.uptimeMillis();
        send(grid, t, t, MotionEvent.ACTION_DOWN, c[0], c[1]);
        send(grid, t, t + 30, MotionEvent.ACTION_UP, c[0], c[1]);
        AppHost.settle();
    }

    /** Two quick taps on a cell. */
    static void doubleTap(ScheduleMain main, int cell) {
        float[] c = centre(main, cell);
        GridView grid = grid(main);
        long t = SystemClock.uptimeMillis();
        send(grid, t, t, MotionEvent.ACTION_DOWN, c[0], c[1]);
        send(grid, t, t + 30, MotionEvent.ACTION_UP, c[0], c[1]);
        send(grid, t + 100, t + 100, MotionEvent.ACTION_DOWN, c[0], c[1]);
        send(grid, t + 100, t + 130, MotionEvent.ACTION_UP, c[0], c[1]);
        AppHost.settle();
    }

    /** A finger held a little on a cell (a short long press), then lifted. */
    static void press(ScheduleMain main, int cell) {
        float[] c = centre(main, cell);
        GridView grid = grid(main);
        long t = SystemClock.uptimeMillis();
        send(grid, t, t, MotionEvent.ACTION_DOWN, c[0], c[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        send(grid, t, t + 200, MotionEvent.ACTION_UP, c[0], c[1]);
        AppHost.settle();
    }

    /** The dialog of that kind shown last. */
    static <T extends android.app.Dialog> T dialog(Class<T> kind) {
        T found = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) if (kind.isInstance(d)) found = kind.cast(d);
        return found;
    }

    /** A quick horizontal drag across the view, to the left or to the right. */
    static void swipe(View view, boolean toLeft) {
        float y = view.getHeight() / 2f, from = toLeft ? 600 : 100, step = toLeft ? -100 : 100;
        long t = SystemClock.uptimeMillis();
        send(view, t, t, MotionEvent.ACTION_DOWN, from, y);
        for (int i = 1; i <= 5; i++) send(view, t, t + 10 * i, MotionEvent.ACTION_MOVE, from + step * i, y);
        send(view, t, t + 60, MotionEvent.ACTION_UP, from + step * 5, y);
        AppHost.settle();
    }
}
