package com.welvotec.scheduler;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import app.model.ScheduleItem;
import app.ui.ScheduleDayDialog;
import app.ui.SettingsDialog;
import java.util.Calendar;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** The person's and the host's steps that the alarm and notification tests share. */
final class AlarmSteps {
    private AlarmSteps() {}

    /** The app started and its data folder picked; the person allowed notifications and exact alarms. */
    static ScheduleMain start() {
        AppHost.freshDevice();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        return AppHost.pickDataFolder(AppHost.launch(), "이지플래너_데이터");
    }

    static void tap(View view) {
        view.performClick();
        AppHost.settle();
    }

    /** A finger put down at (x, y) of the view, moved to (toX, y) and lifted. */
    static void drag(View view, float x, float y, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (toX != x) view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, y, 0));
        AppHost.settle();
    }

    /** Taps today's cell of the week view, then the day view's Alarm button: AlarmSet opens. */
    static AlarmSet openAlarmSet(ScheduleMain main) {
        tap(main.findViewById(R.id.button_week));
        GridView grid = main.findViewById(R.id.grid_week);
        Calendar today = Calendar.getInstance();
        for (int i = 0; i < main.eventList.size(); i++) {
            ScheduleItem day = (ScheduleItem) main.eventList.get(i);
            if (day.getMonth() == today.get(Calendar.MONTH) && day.getDay() == today.get(Calendar.DAY_OF_MONTH)) {
                View cell = grid.getChildAt(i - grid.getFirstVisiblePosition());
                drag(grid, cell.getLeft() + cell.getWidth() / 2f, cell.getTop() + cell.getHeight() / 2f, cell.getLeft() + cell.getWidth() / 2f);
                break;
            }
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ScheduleDayDialog && dialog.isShowing()) tap(dialog.findViewById(R.id.button_notireg));
        }
        return follow(AlarmSet.class).get();
    }

    /** The anniversary screen's settings tab, then the settings switch with that id. */
    static void toggleSetting(ScheduleMain main, int switchId) {
        tap(main.findViewById(R.id.button_aniversary));
        tap(main.findViewById(R.id.button_tab05));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SettingsDialog && dialog.isShowing()) tap(dialog.findViewById(switchId));
        }
    }

    /** A weekly alarm for the weekday at hh:mm, saved on AlarmSet; the list it opens. */
    static AlarmMain saveWeekly(AlarmSet set, int weekday, int hour, int minute, String text) {
        int[] labels = {R.id.txt_sun, R.id.txt_mon, R.id.txt_tue, R.id.txt_wed, R.id.txt_thu, R.id.txt_fri, R.id.txt_sat};
        tap(set.findViewById(R.id.rg_everyweek));
        tap(set.findViewById(labels[weekday - 1]));
        ((TextView) set.findViewById(R.id.edit_hour)).setText(String.valueOf(hour));
        ((TextView) set.findViewById(R.id.edit_min)).setText(String.valueOf(minute));
        ((TextView) set.findViewById(R.id.edit_disp)).setText(text);
        tap(set.findViewById(R.id.button_save));
        return follow(AlarmMain.class).get();
    }

    /** Starts, as the host does, the latest activity of that class that the app asked for. */
    static <T extends Activity> ActivityController<T> follow(Class<T> type) {
        Intent intent = startedIntent(type);
        if (intent == null) throw new AssertionError("nothing started " + type.getSimpleName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        AppHost.settle();
        return controller;
    }

    /** The latest intent the app started for that activity class, or null. */
    static Intent startedIntent(Class<?> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent found = null;
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) found = next;
        }
        return found;
    }

    static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /** The armed alarm whose intent goes to that class, or null. */
    static ShadowAlarmManager.ScheduledAlarm armedFor(Class<?> target) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(target.getName())) return alarm;
        }
        return null;
    }

    static Notification posted(int id) {
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        return shadowOf(nm).getNotification(id);
    }

    /** The next time after now, to the minute, that falls on the weekday at hh:mm. */
    static long nextWeekly(int weekday, int hour, int minute) {
        Calendar now = Calendar.getInstance();
        Calendar at = (Calendar) now.clone();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        while (at.get(Calendar.DAY_OF_WEEK) != weekday) at.add(Calendar.DATE, 1);
        if (at.get(Calendar.DATE) == now.get(Calendar.DATE) && hour * 60 + minute <= now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)) {
            at.add(Calendar.DATE, 7);
        }
        return at.getTimeInMillis();
    }
}
