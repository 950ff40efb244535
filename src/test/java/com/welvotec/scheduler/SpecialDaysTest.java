/*
 * Adds, edits and deletes special days through the dialogs behind the Anniv button. Each test
 * checks the stored text in dayset.syn, or in Zdayset.syn for the work set, and the month view
 * cells. addOnTab opens Anniv, switches to a list tab and opens the add dialog, where a radio
 * button, text fields and weekday buttons fill the entry and button_add_dialog saves it. The
 * asserted record fragments start with a digit that varies by tab (1 for tab 01, 3 for tab 02, 7
 * for the weekday rule), then the month, the day, a mode letter and the title.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.DialogInterface;
import android.icu.util.ChineseCalendar;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import app.alarm.StoragePaths;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Special days (holidays, birthdays, monthly and weekday rules) from the Anniv button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class SpecialDaysTest {
    private ScheduleMain main;
    private final Calendar today = Calendar.getInstance();

    @Before
    public void setUp() {
        AppHost.freshDevice();
        main = AppHost.pickDataFolder(AppHost.launch(), "이지플래너_데이터");
    }

    /**
     * Clicks a view of the main activity, not of a dialog, then settles.
     */
    private void tap(int id) {
        main.findViewById(id).performClick();
        AppHost.settle();
    }

    /** Anniv opens on its settings tab at first; one of its tabs (button_stab01…04) shows that list. */
    private Dialog addOnTab(int settingsTab) {
        // The tab button is looked up in the latest dialog, but the add button is clicked on main.
        tap(R.id.button_aniversary);
        ShadowDialog.getLatestDialog().findViewById(settingsTab).performClick();
        AppHost.settle();
        tap(R.id.button_add_view);
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static void press(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        AppHost.settle();
    }

    /**
     * Reads the file raw and throws if it is missing. wrongInputIsRefused reads it before adding
     * anything, and it already holds an entry the tests never add ("10101S신정").
     */
    private static String dayset() throws Exception {
        return new String(Files.readAllBytes(new File(StoragePaths.backupDir + "dayset.syn").toPath()), StandardCharsets.UTF_8);
    }

    /** The texts of the shown month's cell for the given day. */
    private String monthCell(int day) {
        GridView grid = main.findViewById(R.id.grid_month);
        for (int i = 0; i < grid.getChildCount(); i++) {
            String text = AppHost.screenText(grid.getChildAt(i));
            if (text.startsWith(day + "\n")) return text;
        }
        throw new AssertionError("no cell for day " + day);
    }

    /**
     * Counts whole months as year × 12 + zero-based month. For example, going from index 10 of one
     * year to index 1 of the next is (12 + 1) − 10 = 3 presses of the next-month button.
     */
    private void showMonth(int year, int month) {
        tap(R.id.button_month);
        int steps = (year * 12 + month) - (today.get(Calendar.YEAR) * 12 + today.get(Calendar.MONTH));
        for (int i = 0; i < Math.abs(steps); i++) tap(steps > 0 ? R.id.button_nmonth : R.id.button_pmonth);
    }

    @Test
    public void aLunarBirthdayShowsOnTheSolarDateOfThatLunarDay() throws Exception {
        Dialog add = addOnTab(R.id.button_stab02);
        ((RadioButton) add.findViewById(R.id.radio_mode_l)).setChecked(true);
        type(add, R.id.aniver_month, "8");
        type(add, R.id.aniver_date, "15");
        type(add, R.id.edit_title, "할머니 생신");
        press(add, R.id.button_add_dialog);
        // "30815L": tab digit 3, month 08, day 15, L for the lunar radio.
        assertTrue(dayset().contains("30815L할머니 생신"));

        // In ICU's ChineseCalendar, EXTENDED_YEAR is the Gregorian year plus 2637, MONTH is
        // zero-based so 7 is the eighth month, and IS_LEAP_MONTH 0 picks the ordinary month; the
        // solar result picks which month to show.
        ChineseCalendar lunar = new ChineseCalendar();
        lunar.set(ChineseCalendar.EXTENDED_YEAR, today.get(Calendar.YEAR) + 2637);
        lunar.set(ChineseCalendar.MONTH, 7);
        lunar.set(ChineseCalendar.DAY_OF_MONTH, 15);
        lunar.set(ChineseCalendar.IS_LEAP_MONTH, 0);
        Calendar solar = Calendar.getInstance();
        solar.setTime(lunar.getTime());
        showMonth(solar.get(Calendar.YEAR), solar.get(Calendar.MONTH));
        assertTrue(monthCell(solar.get(Calendar.DAY_OF_MONTH)).contains("할머니 생신"));
    }

    @Test
    public void weekdayRulesMarkEverySecondMondayAndThisMonthsFirstFriday() throws Exception {
        Dialog add = addOnTab(R.id.button_stab04);
        // Month mode, second week, Monday gives the stored fragment "7  2B1" for the reading club.
        press(add, R.id.text_yoil_month);
        press(add, R.id.text_yoil_week2);
        press(add, R.id.text_yoil_mon);
        type(add, R.id.wedit_title, "독서 모임");
        press(add, R.id.button_add_dialog);
        assertTrue(dayset().contains("7  2B1독서 모임"));
        tap(R.id.button_add_view);
        add = ShadowDialog.getLatestDialog();
        ((RadioButton) add.findViewById(R.id.radio_day_holy)).setChecked(true);
        // The second rule uses the holiday radio with the current month typed in, the first week
        // and Friday.
        type(add, R.id.aniver_wmonth, String.valueOf(today.get(Calendar.MONTH) + 1));
        press(add, R.id.text_yoil_week1);
        press(add, R.id.text_yoil_fri);
        type(add, R.id.wedit_title, "가족의 날");
        press(add, R.id.button_add_dialog);

        tap(R.id.button_month);
        // Only the second Monday of the month carries the rule; the first and third Mondays, 7
        // days before and after, must not.
        assertFalse(monthCell(firstDay(Calendar.MONDAY)).contains("독서 모임"));
        assertTrue(monthCell(firstDay(Calendar.MONDAY) + 7).contains("독서 모임"));
        assertFalse(monthCell(firstDay(Calendar.MONDAY) + 14).contains("독서 모임"));
        assertTrue(monthCell(firstDay(Calendar.FRIDAY)).contains("가족의 날"));
        assertFalse(monthCell(firstDay(Calendar.FRIDAY) + 7).contains("가족의 날"));
    }

    /**
     * Returns the day of the month, from 1 to 7, of the first given weekday this month. For
     * example, in a month whose 1st is a Wednesday, MONDAY gives 6.
     */
    private int firstDay(int weekday) {
        Calendar day = (Calendar) today.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        while (day.get(Calendar.DAY_OF_WEEK) != weekday) day.add(Calendar.DAY_OF_MONTH, 1);
        return day.get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void aHolidayShowsOnItsDayAndAMonthlyRepeatInEveryMonth() throws Exception {
        int month = today.get(Calendar.MONTH) + 1;
        Dialog add = addOnTab(R.id.button_stab01);
        ((RadioButton) add.findViewById(R.id.radio_mode_s)).setChecked(true);
        type(add, R.id.aniver_month, String.valueOf(month));
        type(add, R.id.aniver_date, "20");
        type(add, R.id.edit_title, "창립기념일");
        press(add, R.id.button_add_dialog);
        // Tab 03 is on main's view; there, text_yoil_paymonth makes the entry repeat every month
        // on the day typed.
        tap(R.id.button_tab03);
        tap(R.id.button_add_view);
        add = ShadowDialog.getLatestDialog();
        press(add, R.id.text_yoil_paymonth);
        type(add, R.id.aniver_date, "7");
        type(add, R.id.edit_title, "관리비");
        press(add, R.id.button_add_dialog);
        // With month 4, the format gives "10420S"; the monthly entry is stored as "1  07T" with a
        // blank month.
        assertTrue(dayset().contains(String.format("1%02d20S창립기념일", month)));
        assertTrue(dayset().contains("1  07T관리비"));

        tap(R.id.button_month);
        assertTrue(monthCell(20).contains("창립기념일"));
        assertTrue(monthCell(7).contains("관리비"));
        // In the next month only the monthly entry stays on day 7; the holiday on the 20th does
        // not carry over.
        tap(R.id.button_nmonth);
        assertFalse(monthCell(20).contains("창립기념일"));
        assertTrue(monthCell(7).contains("관리비"));
    }

    @Test
    public void anEntryIsEditedAndDeletedFromTheSortedList() throws Exception {
        Dialog add = addOnTab(R.id.button_stab02);
        ((RadioButton) add.findViewById(R.id.radio_mode_s)).setChecked(true);
        type(add, R.id.aniver_month, "11");
        type(add, R.id.aniver_date, "2");
        type(add, R.id.edit_title, "아버지 생신");
        press(add, R.id.button_add_dialog);
        tap(R.id.button_add_view);
        add = ShadowDialog.getLatestDialog();
        ((RadioButton) add.findViewById(R.id.radio_mode_s)).setChecked(true);
        type(add, R.id.aniver_month, "3");
        type(add, R.id.aniver_date, "9");
        type(add, R.id.edit_title, "결혼기념일");
        press(add, R.id.button_add_dialog);

        ListView list = main.findViewById(R.id.list_aniversary);
        // The entry added second (March 9) is at row 0, so the list is ordered by date and not by
        // insertion.
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppHost.settle();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("결혼기념일", ((EditText) edit.findViewById(R.id.edit_title)).getText().toString());
        type(edit, R.id.aniver_date, "10");
        type(edit, R.id.edit_title, "10주년");
        press(edit, R.id.button_add_dialog);
        // Editing replaces the record instead of adding one: "30310S10주년" is stored and the old
        // title is gone.
        assertTrue(dayset().contains("30310S10주년"));
        assertFalse(dayset().contains("결혼기념일"));
        assertTrue(AppHost.screenText(list).contains("10주년"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        AppHost.settle();
        press(ShadowDialog.getLatestDialog(), R.id.button_del);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertFalse(dayset().contains("10주년"));
        assertTrue(dayset().contains("10101S신정"));
        assertTrue(dayset().contains("31102S아버지 생신"));
        // After the delete, the file keeps the other birthday and the pre-existing holiday, and
        // the tab's list shows one entry.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void wrongInputIsRefused() throws Exception {
        String before = dayset();
        Dialog add = addOnTab(R.id.button_stab01);
        ((RadioButton) add.findViewById(R.id.radio_mode_s)).setChecked(true);
        type(add, R.id.aniver_month, "2");
        type(add, R.id.aniver_date, "30");
        type(add, R.id.edit_title, "없는날");
        // February 30 is refused with a toast, and the dialog stays open.
        press(add, R.id.button_add_dialog);
        assertTrue(add.isShowing());
        assertEquals("해당 항목을 정확히 입력하세요  !", ShadowToast.getTextOfLatestToast());

        type(add, R.id.aniver_date, "1");
        type(add, R.id.edit_title, "스물한글자가넘는아주아주긴이름의기념일이에요");
        // A valid date with an overlong title fails to save, shows a toast and leaves the file
        // unchanged.
        press(add, R.id.button_add_dialog);
        assertEquals("설정 저장 실패  ! ", ShadowToast.getTextOfLatestToast());
        assertEquals(before, dayset());

        tap(R.id.button_tab04);
        tap(R.id.button_add_view);
        add = ShadowDialog.getLatestDialog();
        ((RadioButton) add.findViewById(R.id.radio_day_holy)).setChecked(true);
        press(add, R.id.text_yoil_month);
        press(add, R.id.text_yoil_week1);
        press(add, R.id.text_yoil_sun);
        type(add, R.id.wedit_title, "매월 쉬는날");
        // A holiday in month mode, first week, Sunday is refused with the dialog left open and the
        // file unchanged.
        press(add, R.id.button_add_dialog);
        assertTrue(add.isShowing());
        assertEquals(before, dayset());
    }

    @Test
    public void theWorkSetKeepsItsSpecialDaysApart() throws Exception {
        // In the work set the entry goes only to Zdayset.syn. The month view shows it there and
        // hides it again after switching back to the personal set.
        tap(R.id.layout_worksch);
        Dialog add = addOnTab(R.id.button_stab02);
        ((RadioButton) add.findViewById(R.id.radio_mode_s)).setChecked(true);
        type(add, R.id.aniver_month, String.valueOf(today.get(Calendar.MONTH) + 1));
        type(add, R.id.aniver_date, "18");
        type(add, R.id.edit_title, "팀장 생일");
        press(add, R.id.button_add_dialog);
        String work = new String(Files.readAllBytes(new File(StoragePaths.backupDir + "Zdayset.syn").toPath()), StandardCharsets.UTF_8);
        assertTrue(work.contains("S팀장 생일"));
        assertFalse(dayset().contains("팀장 생일"));
        tap(R.id.button_month);
        assertTrue(monthCell(18).contains("팀장 생일"));
        tap(R.id.layout_personal);
        assertFalse(monthCell(18).contains("팀장 생일"));
    }
}
