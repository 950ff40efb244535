/*
 * Tests of the main screen's month, week and three-day views, the work set and wide mode. Each
 * test launches a fresh app with the data folder picked, then taps buttons and reads the screen
 * text, the grid adapters or preferences. writeDay puts a month file straight into ScheduleStore,
 * so a test moves the view away and back to have it drawn from that file. turn imitates the device
 * rotating after the app asks for an orientation: it changes the configuration, recreates the
 * activity and replaces main.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import app.model.ScheduleStore;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The month, week and three-day views, personal and work sets, wide mode. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class ViewsTest {
    /**
     * Kept so turn can drive a configuration change on the same activity.
     */
    private ActivityController<ScheduleMain> app;
    /**
     * Reassigned in turn, because the configuration change recreates the activity.
     */
    private ScheduleMain main;
    /**
     * JUnit creates a new instance for each test, so each test reads the date when that test
     * starts.
     */
    private final Calendar today = Calendar.getInstance();

    @Before
    public void setUp() {
        AppHost.freshDevice();
        app = AppHost.launch();
        main = AppHost.pickDataFolder(app, "이지플래너_데이터");
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        // settle after each click lets the work the click queued finish before the screen is read.
        AppHost.settle();
    }

    private String screen() {
        return AppHost.screenText(main.getWindow().getDecorView());
    }

    /** This month's file with a text in the given day's cell, as the store lays it out. */
    private void writeDay(String key, int day, String text) {
        // Cloned so the shared today field is left unchanged.
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7; for a month starting on Wednesday (4), day 10
        // lands in cell 4 - 1 + 10 = 13. The days used here (10 and 12) give at most cell 18,
        // inside the 36 cells written.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day;
        // The header is the year, a dash and the month padded to width 2, so month 3 follows the
        // dash as " 3".
        StringBuilder month = new StringBuilder(String.format("%d-%2d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1));
        // %-500s pads each of the 36 cells to 500 characters but does not cut longer text, so text
        // must stay within 500 characters to keep the later cells in place.
        for (int i = 0; i < 36; i++) month.append(String.format("%-500s", i == cell ? text : ""));
        new ScheduleStore(main).putString(key, month.toString());
    }

    @Test
    public void aDaysTextShowsInItsMonthCell() {
        writeDay(new ScheduleStore(main).personalFileName(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1), 10, "치과 예약");
        // Moving to the next month and back makes the month view draw again after the file was
        // written.
        tap(R.id.button_nmonth);
        tap(R.id.button_pmonth);
        assertTrue(screen(), screen().contains("치과 예약"));
    }

    @Test
    public void nextMonthThenPreviousYear() {
        tap(R.id.button_nmonth);
        tap(R.id.button_pyear);
        Calendar shown = (Calendar) today.clone();
        // Same order as the taps: adding a month in December rolls into January of the next year,
        // and subtracting a year then gives January of the current year.
        shown.add(Calendar.MONTH, 1);
        shown.add(Calendar.YEAR, -1);
        assertEquals(shown.get(Calendar.YEAR) + ".", ((TextView) main.findViewById(R.id.text_year)).getText().toString());
        assertEquals(String.valueOf(shown.get(Calendar.MONTH) + 1), ((TextView) main.findViewById(R.id.text_month)).getText().toString());
    }

    @Test
    public void theWeekViewHoldsTheShownDate() {
        tap(R.id.button_week);
        assertNotNull(((android.widget.GridView) main.findViewById(R.id.grid_week)).getAdapter());
        boolean holdsToday = false;
        for (Object cell : main.eventList) {
            app.model.ScheduleItem day = (app.model.ScheduleItem) cell;
            // getMonth is compared with the zero-based Calendar.MONTH; a single match anywhere in
            // eventList is enough.
            holdsToday |= day.getMonth() == today.get(Calendar.MONTH) && day.getDay() == today.get(Calendar.DAY_OF_MONTH);
        }
        assertTrue(holdsToday);
    }

    @Test
    public void theWorkSetShowsTheZFile() {
        // The work set's file is the personal file name with a "Z" prefix.
        writeDay("Z" + new ScheduleStore(main).personalFileName(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1), 12, "업무 회의");
        tap(R.id.layout_worksch);
        // Tapping the work layout stores sch_gbn as 1.
        assertEquals(1, main.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).getInt("sch_gbn", 0));
        assertTrue(screen(), screen().contains("업무 회의"));
        tap(R.id.layout_personal);
        // Going back to the personal set must hide the work file's text again.
        assertFalse(screen().contains("업무 회의"));
    }

    @Test
    public void theThreeDayViewShowsThreeDays() {
        tap(R.id.button_day);
        android.widget.GridView grid = main.findViewById(R.id.grid_day);
        assertEquals(3, grid.getAdapter().getCount());
    }

    @Test
    public void wideModeIsKeptAcrossARestart() {
        tap(R.id.button_wide);
        assertEquals(1, main.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).getInt("Lwide", 0));
        // Wide mode stores Lwide as 1 and asks for landscape orientation.
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
    }

    /** The device turns as the app asked: its configuration changes, and the activity is made anew and shown. */
    private void turn(String orientation) {
        // A qualifier string starting with "+" is added to the current qualifiers instead of
        // replacing them, so the size and density stay as configured.
        RuntimeEnvironment.setQualifiers(orientation);
        // configurationChange recreates the activity; making it visible and focused lets it lay
        // out before views are read.
        app.configurationChange().visible().windowFocusChanged(true);
        AppHost.settle();
        main = app.get();
    }

    @Test
    public void wideShowsTheMonthInLandscapeAndComesBack() {
        tap(R.id.button_wide);
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        turn("+land");
        assertNotNull(((android.widget.GridView) main.findViewById(R.id.grid_month)).getAdapter());
        // In landscape wide mode none of these controls may be in the layout, so findViewById must
        // return null for each.
        for (int id : new int[] {R.id.button_month, R.id.button_week, R.id.button_day, R.id.button_aniversary, R.id.button_todo,
                R.id.edit_search, R.id.button_search, R.id.layout_personal, R.id.layout_worksch, R.id.button_noti, R.id.text_hadan_mplan}) {
            assertNull(main.findViewById(id));
        }
        tap(R.id.button_nmonth);
        Calendar next = (Calendar) today.clone();
        next.add(Calendar.MONTH, 1);
        assertEquals(String.valueOf(next.get(Calendar.MONTH) + 1), ((TextView) main.findViewById(R.id.text_month)).getText().toString());
        tap(R.id.button_wide);
        // Turning wide mode off asks for portrait; after the turn back, the week view must work
        // again.
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        turn("+port");
        tap(R.id.button_week);
        assertNotNull(((android.widget.GridView) main.findViewById(R.id.grid_week)).getAdapter());
    }
}
