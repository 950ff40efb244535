/*
 * Follows period schedules from a touch on a day of the month grid to a PeriodDialog and back. In
 * the dialog, cells of the day grid set the end day, a colour button and a title field fill the
 * entry, and the close button saves it. Saved periods are read from schperiod.syn under
 * StoragePaths.backupDir, or from Zschperiod.syn for the work set. Drawn periods are read from the
 * background colour of each month cell. Each record, as the asserts spell it, is "F", the start
 * date, "T", the end date, a colour digit, and a title padded with spaces to 14 characters.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.TextView;
import app.alarm.StoragePaths;
import app.ui.PeriodDialog;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Period schedules, from a tap on a day of the month view to PeriodDialog and back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class PeriodScheduleTest {
    /** The seventh colour of the default palette, a red. */
    private static final int RED = 0xffcc0066;
    /**
     * ym is the current month as year, dash and zero-padded month, so month index 2 gives "-03";
     * expected records are built from it.
     */
    private ScheduleMain main;
    private final Calendar today = Calendar.getInstance();
    private final String ym = String.format("%d-%02d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);

    @Before
    public void setUp() {
        AppHost.freshDevice();
        main = AppHost.pickDataFolder(AppHost.launch(), "이지플래너_데이터");
    }

    /**
     * Matches the cell whose screen text starts with the day number and a newline. Day 3 therefore
     * does not match a cell starting "13\n", and the first matching cell wins.
     */
    private View monthCell(int day) {
        GridView grid = main.findViewById(R.id.grid_month);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (AppHost.screenText(grid.getChildAt(i)).startsWith(day + "\n")) return grid.getChildAt(i);
        }
        throw new AssertionError("no cell for day " + day);
    }

    /**
     * Gives the colour of a plain colour background on table_month_oneday, and 0 for any other
     * background or none, so 0 means no period bar is drawn.
     */
    private int barColour(int day) {
        Drawable background = monthCell(day).findViewById(R.id.table_month_oneday).getBackground();
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
    }

    /** A person's tap on a day of the month view, which opens the period dialog on that month. */
    private PeriodDialog openOn(int day) {
        GridView grid = main.findViewById(R.id.grid_month);
        View cell = monthCell(day);
        // The cell's left and top are relative to the grid, so the centre point is in grid
        // coordinates. A down and an up 50 ms apart are sent to the grid itself.
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.settle();
        // Throws ClassCastException if the latest dialog is anything but a PeriodDialog.
        return (PeriodDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the grid cell showing the text ("  3", "12", or " 2" for a next month's day). */
    private static void pick(PeriodDialog dialog, String text) {
        // Only clickable cells count, and the text must match exactly, leading spaces included;
        // the first match is clicked. An AssertionError reports a text that no clickable cell
        // shows.
        GridLayout grid = dialog.findViewById(R.id.layout_date42_sp);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (cell.hasOnClickListeners() && ((TextView) cell).getText().toString().equals(text)) {
                cell.performClick();
                return;
            }
        }
        throw new AssertionError("no cell " + text);
    }

    private static void press(PeriodDialog dialog, int id) {
        dialog.findViewById(id).performClick();
        AppHost.settle();
    }

    private static String periods() throws Exception {
        // The byte-order mark is removed, and a missing file reads as "", so the tests can compare
        // the result with plain expected strings.
        File file = new File(StoragePaths.backupDir + "schperiod.syn");
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("\uFEFF", "") : "";
    }

    /** From a tap on the first day, marks it to the given end day in red with the title. */
    private void save(int from, String to, String title) {
        // The order is start day by the touch, end day by pick, colour seven (RED), then title,
        // then close to save.
        PeriodDialog dialog = openOn(from);
        pick(dialog, to);
        press(dialog, R.id.button_color7_sp);
        ((EditText) dialog.findViewById(R.id.edit_title_sp)).setText(title);
        press(dialog, R.id.button_close_sp);
    }

    @Test
    public void aPeriodFromTheThirdToTheFifthDrawsThereUntilDeleted() throws Exception {
        save(3, "  5", "여행");
        // The worked record reads start -03, end -05, colour digit 7, then "여행" plus 12 spaces to
        // fill 14 characters.
        assertEquals("F" + ym + "-03T" + ym + "-057여행            ", periods());
        // Days 2 and 6 must stay uncoloured, so the bar covers exactly days 3 to 5.
        assertEquals(0, barColour(2));
        for (int day = 3; day <= 5; day++) assertEquals(RED, barColour(day));
        assertEquals(0, barColour(6));
        assertTrue(AppHost.screenText(monthCell(3)).contains("여행"));

        // Opening on day 4 and picking it selects the stored period that contains it, which the
        // delete button then removes once the alert is confirmed.
        PeriodDialog dialog = openOn(4);
        pick(dialog, "  4");
        press(dialog, R.id.button_del_sp);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        press(dialog, R.id.button_close_sp);
        assertEquals("", periods());
        assertEquals(0, barColour(4));
    }

    @Test
    public void aPeriodIsRenamedInPlace() throws Exception {
        // Two periods are saved; records stay in start-date order after a rename.
        save(3, "  5", "여행");
        save(8, "10", "출장");
        PeriodDialog dialog = openOn(4);
        pick(dialog, "  4");
        assertEquals("여행", ((EditText) dialog.findViewById(R.id.edit_title_sp)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edit_title_sp)).setText("제주 여행");
        press(dialog, R.id.button_update_sp);
        press(dialog, R.id.button_close_sp);
        // The new five-character title is padded with 9 spaces to the same 14-character field, and
        // the second record is unchanged.
        assertEquals("F" + ym + "-03T" + ym + "-057제주 여행         F" + ym + "-08T" + ym + "-107출장            ", periods());
        assertTrue(AppHost.screenText(monthCell(3)).contains("제주 여행"));
    }

    @Test
    public void aPeriodIntoNextMonthEndsThereAndDrawsOnItsFirstDays() throws Exception {
        // The period starts the day before the last day of this month, so it ends in the following
        // month.
        int last = today.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar next = (Calendar) today.clone();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        String nextYm = String.format("%d-%02d", next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1);
        PeriodDialog dialog = openOn(last - 1);
        // Two next-month cells are picked in a row; the saved end is the 3rd, so the later pick
        // replaces the earlier end.
        pick(dialog, " 2");
        pick(dialog, " 3");
        press(dialog, R.id.button_color7_sp);
        ((EditText) dialog.findViewById(R.id.edit_title_sp)).setText("연말 휴가");
        press(dialog, R.id.button_close_sp);
        // The start day is written unpadded; it is at least 27, so it always has two digits.
        assertEquals("F" + ym + "-" + (last - 1) + "T" + nextYm + "-037연말 휴가         ", periods());

        // The month view moves forward one month, where days 1 to 3 carry the bar and day 4 does
        // not.
        main.findViewById(R.id.button_nmonth).performClick();
        AppHost.settle();
        for (int day = 1; day <= 3; day++) assertEquals(RED, barColour(day));
        assertEquals(0, barColour(4));
    }

    @Test
    public void aPeriodWithoutColourOrWithALongTitleOrOverAnotherIsNotSaved() throws Exception {
        save(3, "  5", "여행");
        String before = periods();
        PeriodDialog dialog = openOn(10);
        // Delete with no period chosen only shows a toast asking for a selection.
        press(dialog, R.id.button_del_sp);
        assertEquals("먼저,항목을 선택하세요", ShadowToast.getTextOfLatestToast());
        pick(dialog, "12");
        ((EditText) dialog.findViewById(R.id.edit_title_sp)).setText("모임");
        // Closing with no colour chosen is refused with a toast.
        press(dialog, R.id.button_close_sp);
        assertEquals("색상을 선택하세요  !", ShadowToast.getTextOfLatestToast());
        press(dialog, R.id.button_color2_sp);
        ((EditText) dialog.findViewById(R.id.edit_title_sp)).setText("열다섯 글자가 넘는 긴 제목");
        // A title longer than 14 characters is refused with a toast, and the dialog stays open.
        press(dialog, R.id.button_close_sp);
        assertEquals("제목을  14글자 이내로 입력", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // A range from the 2nd to the 6th overlaps the saved 3rd to 5th, and closing must leave
        // the file as it was.
        pick(dialog, "  2");
        pick(dialog, "  6");
        ((EditText) dialog.findViewById(R.id.edit_title_sp)).setText("겹침");
        press(dialog, R.id.button_close_sp);
        assertEquals(before, periods());
    }

    @Test
    public void aPeriodIsMarkedInAMonthBrowsedToAndInTheWorkSetItsOwnFile() throws Exception {
        // layout_worksch switches to the work set, so the save below goes to Zschperiod.syn.
        main.findViewById(R.id.layout_worksch).performClick();
        AppHost.settle();
        PeriodDialog dialog = openOn(3);
        // One year forward, then one month back, moves the dialog 11 months ahead. For example,
        // month index 4 shows month 4 of the next year, since (4 + 11) % 12 + 1 = 4.
        press(dialog, R.id.text_nyear_sp);
        press(dialog, R.id.text_pmonth_sp);
        Calendar shown = (Calendar) today.clone();
        shown.add(Calendar.MONTH, 11);
        assertEquals(String.valueOf(shown.get(Calendar.MONTH) + 1), ((TextView) dialog.findViewById(R.id.text_month_sp)).getText().toString());
        pick(dialog, "10");
        pick(dialog, "12");
        press(dialog, R.id.button_color7_sp);
        ((EditText) dialog.findViewById(R.id.edit_title_sp)).setText("학회");
        press(dialog, R.id.button_close_sp);
        String shownYm = String.format("%d-%02d", shown.get(Calendar.YEAR), shown.get(Calendar.MONTH) + 1);
        // The personal file stays empty. The work file is read raw, so its expected text starts
        // with the byte-order mark.
        assertEquals("", periods());
        String work = new String(Files.readAllBytes(new File(StoragePaths.backupDir + "Zschperiod.syn").toPath()), StandardCharsets.UTF_8);
        assertEquals("\uFEFFF" + shownYm + "-10T" + shownYm + "-127학회            ", work);
    }

    /** With the 1st to the 8th marked (a mark in every column), a Saturday lies inside the sheet and a touch ends the range on it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSaturdayColumnStaysInsideTheSheetAndTakesATouch() throws Exception {
        // Picking the 8th after touching the 1st marks a cell in every column, which is the layout
        // this check needs.
        PeriodDialog dialog = openOn(1);
        pick(dialog, "  8");
        AppHost.settle();
        View window = dialog.getWindow().getDecorView();
        // The child at 7 + 20 is taken as a Saturday cell. Its right edge must stay within the
        // window's width, and the failure message prints both sides of that comparison.
        TextView saturday = (TextView) ((GridLayout) dialog.findViewById(R.id.layout_date42_sp)).getChildAt(7 + 20);
        int[] at = new int[2];
        saturday.getLocationInWindow(at);
        assertTrue(at[0] + "+" + saturday.getWidth() + " > " + window.getWidth(), at[0] + saturday.getWidth() <= window.getWidth());
        // The touch goes to the decor view in window coordinates, so the dialog's own dispatch
        // decides which cell takes it; the saved end day must be that cell's text.
        float x = at[0] + saturday.getWidth() / 2f, y = at[1] + saturday.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        press(dialog, R.id.button_color7_sp);
        ((EditText) dialog.findViewById(R.id.edit_title_sp)).setText("여행");
        press(dialog, R.id.button_close_sp);
        assertEquals("F" + ym + "-01T" + ym + "-" + saturday.getText() + "7여행            ", periods());
    }

    /** A period from the 1st to the next month's 3rd (end day above the start day) is marked on the period sheet over the whole month and the next month's first cells. */
    @Test
    public void aPeriodIntoNextMonthEndingOnAHigherDayIsMarkedOnTheSheetThroughItsEnd() throws Exception {
        Calendar next = (Calendar) today.clone();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        String nextYm = String.format("%d-%02d", next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1);
        // Saves a period from the 1st of this month to the 3rd of next month; the end day, 3, is
        // above the start day, 1.
        save(1, " 3", "출장");
        assertEquals("F" + ym + "-01T" + nextYm + "-037출장            ", periods());

        PeriodDialog dialog = openOn(20);
        GridLayout grid = dialog.findViewById(R.id.layout_date42_sp);
        int marked = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView cell = (TextView) grid.getChildAt(i);
            // String.matches tests the whole text, so only the cell "20" and the next-month cells
            // " 1", " 2" and " 3" qualify; this month's days 1 to 3 show two leading spaces and
            // are skipped. Each match must be red, and there must be exactly four of them.
            if (!cell.getText().toString().matches("20| [123]")) continue;
            Drawable background = cell.getBackground();
            assertEquals(cell.getText().toString(), RED, background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0);
            marked++;
        }
        assertEquals(4, marked);
    }
}
