/*
 * Tests AlarmSet, the alarm form, on a freshly started device. setUp reaches the form through the
 * week and day views. Each test then fills the form, taps save and checks what the save left
 * behind. The checks read the list screen's text, the row AlarmDao stores, or the alarm
 * ShadowAlarmManager holds for AlarmReceiverActivity, including its trigger time and its saved
 * intent's display extra. Trigger times are compared in whole seconds.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.widget.TextView;
import app.alarm.AlarmDao;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/** Create or edit an alarm: AlarmSet from the day view's Alarm button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class AlarmSetTest {
    /**
     * Rebuilt by setUp before every test, so no test sees another test's typing or saved rows.
     */
    private AlarmSet set;

    @Before
    public void setUp() {
        // start resets ScheduleMain's statics, the app folders, the notification permission and
        // the exact-alarm right before the form is opened.
        set = AlarmSteps.openAlarmSet(AlarmSteps.start());
    }

    @Test
    public void aWeeklyMondayAlarmIsListedAndArmedForTheNextMonday0730() {
        AlarmMain list = AlarmSteps.saveWeekly(set, Calendar.MONDAY, 7, 30, "출근");
        String screen = AppHost.screenText(list.getWindow().getDecorView());
        // screenText joins visible texts with a newline, so this needs the time, the weekday label
        // and the two-space-indented text as three neighbouring views in that order.
        assertTrue(screen, screen.contains("7:30\n월\n  출근"));
        ShadowAlarmManager.ScheduledAlarm armed = AlarmSteps.armedFor(AlarmReceiverActivity.class);
        // Integer division by 1000 drops the milliseconds on both sides; nextWeekly already zeroes
        // seconds and milliseconds.
        assertEquals(AlarmSteps.nextWeekly(Calendar.MONDAY, 7, 30) / 1000, armed.triggerAtTime / 1000);
        assertEquals("출근", org.robolectric.Shadows.shadowOf(armed.operation).getSavedIntent().getStringExtra("display"));
    }

    @Test
    public void aWeeklyAlarmWithoutAWeekdayIsRefused() {
        // Only the weekly mode is picked; no weekday label is tapped.
        AlarmSteps.tap(set.findViewById(R.id.rg_everyweek));
        AlarmSteps.tap(set.findViewById(R.id.button_save));
        assertEquals("요일을 선택하세요  ! ", ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());
        // startedIntent drains every started activity and returns null when none was AlarmMain, so
        // the form stayed open and no list was shown.
        assertNull(AlarmSteps.startedIntent(AlarmMain.class));
        assertTrue(AlarmSteps.alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void aMonthlyAlarmOnThe31stThatHasPassedSkipsAMonthWithoutA31st() {
        // A year in the past, so the typed 31 October at 08:00 has already passed.
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        AlarmSteps.tap(set.findViewById(R.id.rg_everymonth));
        ((TextView) set.findViewById(R.id.edit_year)).setText(String.valueOf(lastYear));
        ((TextView) set.findViewById(R.id.edit_month)).setText("10");
        ((TextView) set.findViewById(R.id.edit_date)).setText("31");
        ((TextView) set.findViewById(R.id.edit_hour)).setText("8");
        ((TextView) set.findViewById(R.id.edit_min)).setText("0");
        AlarmSteps.tap(set.findViewById(R.id.button_save));

        AlarmDao dao = new AlarmDao(set).open();
        Cursor row = dao.queryAlarms();
        assertTrue(row.moveToFirst());
        // The stored month is 12, not 11: November has only 30 days, so the 31st moves on to
        // December.
        assertEquals(12, row.getInt(row.getColumnIndex("month")));
        assertEquals(31, row.getInt(row.getColumnIndex("date")));
        dao.close();
        Calendar due = Calendar.getInstance();
        // clear() zeroes every field, milliseconds included, before the expected date is set.
        due.clear();
        due.set(lastYear, Calendar.DECEMBER, 31, 8, 0, 0);
        // The expected trigger is 31 December of that same past year at 08:00.
        assertEquals(due.getTimeInMillis() / 1000, AlarmSteps.armedFor(AlarmReceiverActivity.class).triggerAtTime / 1000);
    }

    /** 29 February typed for the leap year 2028 stays the 29th, whatever year the clock shows. */
    @Test
    public void aOnceAlarmTypedFor29FebruaryOfALeapYearKeepsThe29th() {
        AlarmSteps.tap(set.findViewById(R.id.rg_once));
        ((TextView) set.findViewById(R.id.edit_year)).setText("2028");
        ((TextView) set.findViewById(R.id.edit_month)).setText("2");
        ((TextView) set.findViewById(R.id.edit_date)).setText("29");
        ((TextView) set.findViewById(R.id.edit_hour)).setText("9");
        ((TextView) set.findViewById(R.id.edit_min)).setText("0");
        // Read back before saving, so a change made while typing is told apart from one made by
        // the save.
        assertEquals("29", ((TextView) set.findViewById(R.id.edit_date)).getText().toString());
        AlarmSteps.tap(set.findViewById(R.id.button_save));

        AlarmDao dao = new AlarmDao(set).open();
        Cursor row = dao.queryAlarms();
        assertTrue(row.moveToFirst());
        assertEquals(2028, row.getInt(row.getColumnIndex("year")));
        assertEquals(2, row.getInt(row.getColumnIndex("month")));
        assertEquals(29, row.getInt(row.getColumnIndex("date")));
        dao.close();
    }

    /** Of two weekly alarms, the one due first is armed with its own text, not the later one's. */
    @Test
    public void theEarliestOfTwoWeeklyAlarmsIsArmedWithItsOwnText() {
        // Tomorrow's weekday is taken after the first add and the second weekday after the next
        // one. From a Friday, tomorrow is Saturday (7) and the second is Sunday (1).
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        int tomorrow = day.get(Calendar.DAY_OF_WEEK);
        day.add(Calendar.DATE, 1);
        // The earlier alarm is saved first, at 07:00 tomorrow; the second is at 08:00 the day
        // after.
        AlarmMain list = AlarmSteps.saveWeekly(set, tomorrow, 7, 0, "출근");
        AlarmSteps.tap(list.findViewById(R.id.addAlarm));
        // addAlarm starts a new AlarmSet, which follow builds from the latest started intent.
        AlarmSteps.saveWeekly(AlarmSteps.follow(AlarmSet.class).get(), day.get(Calendar.DAY_OF_WEEK), 8, 0, "운동");
        // armedFor returns the first armed alarm aimed at AlarmReceiverActivity, so one alarm
        // carrying the 07:00 time and its own text is expected.
        ShadowAlarmManager.ScheduledAlarm armed = AlarmSteps.armedFor(AlarmReceiverActivity.class);
        // nextWeekly walks forward from today to tomorrow's weekday; since that day is not today,
        // no week is added.
        assertEquals(AlarmSteps.nextWeekly(tomorrow, 7, 0) / 1000, armed.triggerAtTime / 1000);
        assertEquals("출근", org.robolectric.Shadows.shadowOf(armed.operation).getSavedIntent().getStringExtra("display"));
    }
}
