/*
 * Checks the day view (ScheduleDayDialog, reached as main.bannerAdView) that a single tap in the
 * three-day view opens. writeDay seeds a month file directly in the 500-wide layout, and the tests
 * switch views or relaunch so the app reads the seeded data. The checks cover the date, lunar
 * date, text and memo font size; the guide alert shown only once; holiday, birthday and monthly
 * lines from "dayset"; swiping between days; and the buttons that lead to the editor, AlarmSet,
 * the period dialog and the colour editor for the same date.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import app.model.ScheduleItem;
import app.model.ScheduleStore;
import app.ui.PeriodDialog;
import app.ui.ScheduleDayDialog;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** A tap on a day opens the day view (ScheduleDayDialog) and its buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class DayViewTest {
    private ScheduleMain main;

    @Before
    public void setUp() {
        AppHost.freshDevice();
        main = AppHost.pickDataFolder(AppHost.launch(), "이지플래너_데이터");
    }

    /** The day's month file with a text in the day's slot, as the store lays it out. */
    private void writeDay(ScheduleItem day, String text) {
        Calendar first = Calendar.getInstance();
        first.set(day.getYear(), day.getMonth(), 1);
        // Same cell rule as DayEditorTest.slot: weekday offset of the 1st (0 for Sunday) plus the
        // day.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day.getDay();
        // Seven-character header with the 1-based month space-padded. Year 2024 with month index 2
        // gives "2024- 3".
        StringBuilder month = new StringBuilder(String.format("%d-%2d", day.getYear(), day.getMonth() + 1));
        // 36 slots padded to 500, so the file is 7 + 18000 characters, with the text only in the
        // day's own cell.
        for (int i = 0; i < 36; i++) month.append(String.format("%-500s", i == cell ? text : ""));
        new ScheduleStore(main).putString(new ScheduleStore(main).personalFileName(day.getYear(), day.getMonth() + 1), month.toString());
    }

    private String shown(android.app.Dialog dialog) {
        return AppHost.screenText(dialog.getWindow().getDecorView());
    }

    @Test
    public void aTapShowsTheDaysDateLunarDateAndTextAndTheGuideOnce() {
        DayTaps.click(main, R.id.button_day);
        ScheduleItem day = DayTaps.day(main, 1);
        writeDay(day, "치과 3시");
        // Switching to the month view and back makes the grid redraw from the newly written file.
        DayTaps.click(main, R.id.button_month);
        DayTaps.click(main, R.id.button_day);
        // The second text line of the grid cell is its lunar date, which the day view must repeat.
        String lunarInCell = AppHost.screenText(DayTaps.grid(main).getChildAt(1)).split("\n")[1].trim();

        DayTaps.tap(main, 1);
        ScheduleDayDialog dialog = main.bannerAdView;
        assertTrue(dialog.isShowing());
        String text = shown(dialog);
        // The view text starts with the 1-based month, ". ", a new line, then the day.
        assertTrue(text, text.startsWith((day.getMonth() + 1) + ". \n" + day.getDay() + "\n"));
        // Accepts either the one prefix with the cell's lunar text, or the other prefix with the
        // cell's text minus its first character.
        assertTrue(text, text.contains("음 " + lunarInCell) || text.contains("윤 " + lunarInCell.substring(1)));
        assertTrue(text, text.contains("치과 3시"));
        TextView memo = dialog.findViewById(R.id.text_schedule);
        // The memo size must equal the "font9" setting times scaledDensity, within 0.01.
        assertEquals(main.getSharedPreferences("FontSize", 0).getInt("font9", 0) * main.getResources().getDisplayMetrics().scaledDensity, memo.getTextSize(), 0.01);

        // The usage guide pops up on the first day view. Accepting it sets click_guide to 1.
        AlertDialog guide = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("[ 일정 보기, 작성 사용법 ]", shadowOf(guide).getTitle().toString());
        guide.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertEquals(1, main.getSharedPreferences("SetValFile", 0).getInt("click_guide", 0));
        dialog.findViewById(R.id.button_close).performClick();
        AppHost.settle();
        // Counts shown dialogs so the next tap can be checked to add exactly one, the day view,
        // and no second guide.
        int dialogs = ShadowDialog.getShownDialogs().size();
        DayTaps.tap(main, 1);
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void theDayViewListsTheDaysHolidayBirthdayAndMonthlyDay() {
        DayTaps.click(main, R.id.button_day);
        ScheduleItem day = DayTaps.day(main, 1);
        String mmdd = String.format("%02d%02d", day.getMonth() + 1, day.getDay());
        ScheduleStore store = new ScheduleStore(main);
        // Appends three 46-character records, two keyed by the day's mmdd and one by "200" plus
        // the two-digit day. The relaunch at 502 makes the app read them.
        store.putString("dayset", store.getString("dayset") + String.format("%-46s%-46s%-46s",
                "1" + mmdd + "S창립기념일", "3" + mmdd + "S엄마 생신", String.format("200%02dT월급날", day.getDay())));
        main = AppHost.launch().get();
        DayTaps.click(main, R.id.button_day);
        DayTaps.tap(main, 1);
        String text = shown(main.bannerAdView);
        // Each name must appear at the start of its own line, followed by a space.
        assertTrue(text, text.contains("\n창립기념일 ") && text.contains("\n엄마 생신 ") && text.contains("\n월급날 "));
    }

    @Test
    public void swipesStepToTheNextAndPreviousDayAndATapOnTheTextOpensTheEditor() {
        DayTaps.click(main, R.id.button_day);
        DayTaps.tap(main, 1);
        // A left swipe steps to the next day (cell 2). Two right swipes then go back past cell 1
        // to cell 0's day.
        DayTaps.swipe(main.bannerAdView.findViewById(R.id.scrollView1), true);
        assertEquals(DayTaps.day(main, 2).getDay(), main.bannerAdView.getDayInfo().getDay());
        assertTrue(main.bannerAdView.isShowing());
        DayTaps.swipe(main.bannerAdView.findViewById(R.id.scrollView1), false);
        DayTaps.swipe(main.bannerAdView.findViewById(R.id.scrollView1), false);
        int first = DayTaps.day(main, 0).getDay();
        assertEquals(first, main.bannerAdView.getDayInfo().getDay());

        // A tap on the text area, sent as raw down and up events, opens the editor (mode 116) on
        // the day being shown.
        android.view.View text = main.bannerAdView.findViewById(R.id.scrollView1);
        long t = android.os.SystemClock.uptimeMillis();
        text.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        text.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
        AppHost.settle();
        assertEquals(116, main.cellHeight);
        assertEquals(first, main.datePicker.getDay());
    }

    @Test
    public void itsButtonsOpenTheAlarmSetThePeriodDialogAndTheColourEditorOnThatDay() {
        DayTaps.click(main, R.id.button_day);
        ScheduleItem day = DayTaps.day(main, 1);

        DayTaps.tap(main, 1);
        main.bannerAdView.findViewById(R.id.button_notireg).performClick();
        AppHost.settle();
        // The alarm button starts AlarmSet with year, 1-based month and day as extras.
        Intent alarm = shadowOf(main).getNextStartedActivity();
        assertEquals(AlarmSet.class.getName(), alarm.getComponent().getClassName());
        assertEquals(day.getYear(), alarm.getIntExtra("year", 0));
        assertEquals(day.getMonth() + 1, alarm.getIntExtra("month", 0));
        assertEquals(day.getDay(), alarm.getIntExtra("date", 0));

        DayTaps.tap(main, 1);
        main.bannerAdView.findViewById(R.id.button_dv_period).performClick();
        AppHost.settle();
        PeriodDialog period = DayTaps.dialog(PeriodDialog.class);
        String text = shown(period);
        assertTrue(text, text.contains(day.getYear() + ".\n" + (day.getMonth() + 1) + "\n"));
        android.view.ViewGroup cells = period.findViewById(R.id.layout_date42_sp);
        String marked = "";
        // Gathers the cells drawn with the period2 background. Exactly one, the tapped day, must
        // be marked.
        for (int i = 0; i < cells.getChildCount(); i++) {
            android.graphics.drawable.Drawable mark = cells.getChildAt(i).getBackground();
            if (mark != null && shadowOf(mark).getCreatedFromResId() == R.drawable.period2) marked += ((TextView) cells.getChildAt(i)).getText().toString().trim();
        }
        assertEquals(String.valueOf(day.getDay()), marked);
        // The period dialog is dismissed so the next tap opens a fresh day view.
        period.dismiss();
        AppHost.settle();

        DayTaps.tap(main, 1);
        main.bannerAdView.findViewById(R.id.button_dv_richtext).performClick();
        AppHost.settle();
        app.ui.RichTextDialog colours = DayTaps.dialog(app.ui.RichTextDialog.class);
        assertTrue(colours.isShowing());
        // The colour editor opened from the day view must carry the same date.
        assertEquals(day.getDay(), colours.getDateInfo().getDay());
    }
}
