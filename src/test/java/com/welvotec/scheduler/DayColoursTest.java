/*
 * Tests RichTextDialog, the per-line format editor for a day. Each test types a day's lines in the
 * editor, saves them and opens the dialog with a press or the editor's colour button. The tests
 * check the day's slice of the fontcolor record through formats, the clipboard after copy and cut,
 * and what the day view then shows. The dialog is fetched anew after each reopen.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.widget.CheckBox;
import android.widget.EditText;
import app.model.ScheduleItem;
import app.model.ScheduleStore;
import app.ui.RichTextDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A short long press (or the editor's colour button) opens RichTextDialog; colours go to fontcolor. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class DayColoursTest {
    private ScheduleMain main;
    /**
     * Replaced each time the dialog is reopened, since a new dialog holds the new state.
     */
    private RichTextDialog colours;

    @Before
    public void setUp() {
        AppHost.freshDevice();
        main = AppHost.pickDataFolder(AppHost.launch(), "이지플래너_데이터");
        // The day view is chosen before every test.
        DayTaps.click(main, R.id.button_day);
    }

    /** Writes the day's lines in the editor, saves them, then opens the colour editor by a press. */
    private ScheduleItem colourEditorOn(String lines) {
        // A double tap on cell 1 opens the editor; closing it saves the typed lines before the
        // press opens the dialog.
        DayTaps.doubleTap(main, 1);
        ((EditText) main.findViewById(R.id.edit_input)).setText(lines);
        DayTaps.click(main, R.id.button_close);
        DayTaps.press(main, 1);
        colours = DayTaps.dialog(RichTextDialog.class);
        assertTrue(colours.isShowing());
        return DayTaps.day(main, 1);
    }

    private void check(int line) {
        // ids[0] is unused, so lines count from 1 as in the dialog.
        int[] ids = {0, R.id.check_btn1, R.id.check_btn2, R.id.check_btn3};
        ((CheckBox) colours.findViewById(ids[line])).performClick();
    }

    private void press(int id) {
        // Unlike check, a button press lets posted work run before the next step.
        colours.findViewById(id).performClick();
        AppHost.settle();
    }

    private EditText line(int line) {
        int[] ids = {0, R.id.edit_check1, R.id.edit_check2, R.id.edit_check3};
        return colours.findViewById(ids[line]);
    }

    /** The day's 16 format characters (colour digit, strike digit for lines 1..8) of its month's fontcolor record. */
    private String formats(ScheduleItem day) {
        String text = new ScheduleStore(main).getString("fontcolor");
        // The day's month record is found by its header, built with the same %d-%2d form writeDay
        // uses.
        int at = text.indexOf(String.format("%d-%2d", day.getYear(), day.getMonth()));
        // One flag per day follows the seven-character header; for day 1 it is at at+7 and must be
        // '1'.
        assertEquals('1', text.charAt(at + 7 + day.getDay() - 1));
        // Sixteen characters per day from at+38: day 1 spans at+38 to at+54, and day 3 spans at+70
        // to at+86.
        return text.substring(at + 38 + (day.getDay() - 1) * 16, at + 38 + day.getDay() * 16);
    }

    @Test
    public void aLineColouredAndOneStruckAreSavedInFontcolorAndShownAgain() {
        ScheduleItem day = colourEditorOn("장보기\n운동");
        check(1);
        press(R.id.button_color2);
        check(2);
        press(R.id.button_cancel_line);
        colours.onBackPressed();
        AppHost.settle();
        assertEquals("2001000000000000", formats(day));

        DayTaps.press(main, 1);
        colours = DayTaps.dialog(RichTextDialog.class);
        assertEquals(new ScheduleStore(main).loadColors()[2], ((ColorDrawable) line(1).getBackground()).getColor());
        assertTrue((line(2).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        press(R.id.check_all);
        assertTrue(((CheckBox) colours.findViewById(R.id.check_btn1)).isChecked() && ((CheckBox) colours.findViewById(R.id.check_btn2)).isChecked());
        press(R.id.button_release);
        colours.onBackPressed();
        AppHost.settle();
        assertEquals("0001000000000000", formats(day));
    }

    @Test
    public void copyCutPasteAndDeleteActOnTheCheckedLinesAndSaveTheDay() {
        ScheduleItem day = colourEditorOn("하나\n둘\n셋");
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        check(2);
        press(R.id.button_rich_copy);
        assertEquals("둘", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        check(2);
        check(1);
        press(R.id.button_rich_cut);
        assertEquals("하나", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("둘", line(1).getText().toString());
        press(R.id.button_rich_paste);
        assertEquals("하나", line(3).getText().toString());
        check(1);
        press(R.id.button_sch_delete);
        colours.onBackPressed();
        AppHost.settle();
        DayTaps.tap(main, 1);
        // The day view's window is read, so the saved day must list the two remaining lines in
        // order and not the deleted one.
        String shown = AppHost.screenText(main.bannerAdView.getWindow().getDecorView());
        assertTrue(shown, shown.contains("셋\n하나") && !shown.contains("둘"));
    }

    @Test
    public void theEditorsColourButtonSavesAndOpensTheColourEditorWhichLeadsToTheDayViewAndBackToTheEditor() {
        DayTaps.doubleTap(main, 1);
        ((EditText) main.findViewById(R.id.edit_input)).setText("병원\n약국");
        // The colour button saves the typed lines first, since the dialog shows them at once.
        DayTaps.click(main, R.id.button_edit_richtext);
        colours = DayTaps.dialog(RichTextDialog.class);
        assertTrue(colours.isShowing());
        assertEquals("병원", line(1).getText().toString());
        assertEquals("약국", line(2).getText().toString());

        press(R.id.button_viewsch);
        assertTrue(main.bannerAdView.isShowing());
        // The day view opens on the same day as cell 1.
        assertEquals(DayTaps.day(main, 1).getDay(), main.bannerAdView.getDayInfo().getDay());
        main.bannerAdView.findViewById(R.id.button_dv_richtext).performClick();
        AppHost.settle();
        colours = DayTaps.dialog(RichTextDialog.class);
        press(R.id.button_input);
        // Back in the editor, the cell height is asserted to be 116 and the saved lines return
        // joined by a newline.
        assertEquals(116, main.cellHeight);
        assertEquals("병원\n약국", ((EditText) main.findViewById(R.id.edit_input)).getText().toString());
    }
}
