/*
 * Robolectric tests of the status-bar notifications that settings switches turn on: today's
 * schedule with id 6374 (sButton3) and the day-before reminder with id 6372 (sButton1). writeToday
 * writes this month's file with text in today's cell at a chosen cell width. midnight clears
 * MonthScheduleBuilder's static "storage" by reflection and fires the alarm armed for
 * ScreenReceiver. The tests check each posted title and text and the time at which the next
 * midnight alarm is armed.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;

import android.app.Notification;
import app.model.MonthScheduleBuilder;
import app.model.ScheduleStore;
import java.lang.reflect.Field;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/** The status-bar notifications that the settings switches turn on and midnight renews. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class NotificationsTest {
    private final Calendar today = Calendar.getInstance();
    private ScheduleMain main;
    private ScheduleStore store;

    @Before
    public void setUp() {
        main = AlarmSteps.start();
        store = new ScheduleStore(main);
    }

    /** This month's file with the text in today's cell, cells of the given width. */
    private void writeToday(String text, int cellWidth) {
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Same cell rule as the store's layout: (weekday of the 1st, Sunday = 1) - 1 + day. A cell
        // of width cellWidth is written for each of the 36 slots.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + today.get(Calendar.DAY_OF_MONTH);
        StringBuilder month = new StringBuilder(String.format("%d-%2d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1));
        for (int i = 0; i < 36; i++) month.append(String.format("%-" + cellWidth + "s", i == cell ? text : ""));
        store.putString(store.personalFileName(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1), month.toString());
    }

    /** The midnight alarm goes off, in a new process as after a night's sleep. */
    private void midnight() throws Exception {
        Field storage = MonthScheduleBuilder.class.getDeclaredField("storage");
        storage.setAccessible(true);
        // A null static field makes the next read load month data again instead of reusing what
        // the earlier part of the test cached.
        storage.set(null, null);
        ShadowAlarmManager.ScheduledAlarm alarm = AlarmSteps.armedFor(ScreenReceiver.class);
        AlarmSteps.alarms().fireAlarm(alarm);
        AppHost.settle();
    }

    private long nextMidnight() {
        Calendar at = (Calendar) today.clone();
        at.add(Calendar.DATE, 1);
        at.set(Calendar.HOUR_OF_DAY, 0);
        at.set(Calendar.MINUTE, 0);
        at.set(Calendar.SECOND, 0);
        return at.getTimeInMillis() / 1000;
    }

    @Test
    public void withTodayOnMidnightPostsTodaysTextAndArmsTheNextMidnight() throws Exception {
        AlarmSteps.toggleSetting(main, R.id.sButton3);
        assertNotNull(AlarmSteps.posted(6374));
        writeToday("치과 예약", 500);
        midnight();
        Notification posted = AlarmSteps.posted(6374);
        // The title is "month. day (weekday)", with the weekday character taken from a
        // seven-character string starting on Sunday at index DAY_OF_WEEK - 1.
        assertEquals((today.get(Calendar.MONTH) + 1) + ". " + today.get(Calendar.DAY_OF_MONTH) + " (" + "일월화수목금토".charAt(today.get(Calendar.DAY_OF_WEEK) - 1) + ")",
                posted.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(posted.extras.getString(Notification.EXTRA_TEXT).contains("치과 예약"));
        assertEquals(nextMidnight(), AlarmSteps.armedFor(ScreenReceiver.class).triggerAtTime / 1000);
    }

    @Test
    public void aMonthWrittenInWideCellsStillGivesTodaysText() throws Exception {
        AlarmSteps.toggleSetting(main, R.id.sButton3);
        // Cells three times the usual 500 characters must still yield today's text, so the reader
        // cannot assume a fixed cell width.
        writeToday("긴 달의 오늘", 1500);
        midnight();
        assertTrue(AlarmSteps.posted(6374).extras.getString(Notification.EXTRA_TEXT).contains("긴 달의 오늘"));
    }

    @Test
    public void theDayBeforeReminderComesOnceADay() throws Exception {
        Calendar tomorrow = (Calendar) today.clone();
        tomorrow.add(Calendar.DATE, 1);
        store.putString("dayset", store.getString("dayset")
                + String.format("3%02d%02dS%-20s%-20s", tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DAY_OF_MONTH), "엄마 생신", ""));
        AlarmSteps.toggleSetting(main, R.id.sButton1);
        midnight();
        assertEquals("엄마 생신", AlarmSteps.posted(6372).extras.getString(Notification.EXTRA_TITLE));
        main.getSystemService(android.app.NotificationManager.class).cancel(6372);
        midnight();
        // After the reminder is cancelled, a second midnight on the same day does not post it
        // again.
        assertNull(AlarmSteps.posted(6372));
    }

    @Test
    public void todaysAnniversaryShowsWithoutDayTextAndTheWorkSetShowsItsOwnDay() throws Exception {
        store.putString("dayset", store.getString("dayset") + String.format("3%02d%02dS%-20s%-20s",
                today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), "결혼기념일", ""));
        new java.io.File(app.alarm.StoragePaths.backupDir + store.personalFileName(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1) + ".syn").delete();
        AlarmSteps.toggleSetting(main, R.id.sButton3);
        // Before any day text is written, today's anniversary still appears, marked with a filled
        // circle.
        assertTrue(AlarmSteps.posted(6374).extras.getString(Notification.EXTRA_TEXT).contains("\u25CF 결혼기념일"));
        writeToday("치과 예약", 500);
        // Switching to the work set reposts notification 6374 without the personal day text and
        // without the anniversary.
        main.findViewById(R.id.layout_worksch).performClick();
        AppHost.settle();
        String text = AlarmSteps.posted(6374).extras.getString(Notification.EXTRA_TEXT);
        assertFalse(text, text.contains("치과 예약") || text.contains("결혼기념일"));
    }
}
