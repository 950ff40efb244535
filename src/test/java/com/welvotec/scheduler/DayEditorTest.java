/*
 * Drives the day editor with Robolectric. Each test starts on a fresh device with a data folder
 * picked, switches to the three-day view, double-taps a cell to open the editor, types into
 * edit_input, then closes or cancels. Results are read back from the month file through
 * ScheduleStore, and slot() cuts it into fixed-width day slots after a seven-character header. The
 * tests cover the 500 and 1500 slot widths, the clipboard buttons, clearing colour flags, the
 * 500-character cap under PC sync, and days 30 and 31 of six-row months, which reuse the 23rd's
 * and 24th's slots.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import app.model.ScheduleItem;
import app.model.ScheduleStore;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** A double tap opens the day editor (mode 116); its text is saved into the month file. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class DayEditorTest {
    /**
     * Reassigned by setUp before every test, and again by the PC-sync test after it relaunches.
     */
    private ScheduleMain main;

    @Before
    public void setUp() {
        // The steps run in this order: wipe the device, launch, pick the data folder, then switch
        // to the three-day view that every test taps in.
        AppHost.freshDevice();
        main = AppHost.pickDataFolder(AppHost.launch(), "이지플래너_데이터");
        DayTaps.click(main, R.id.button_day);
    }

    private EditText editor() {
        return main.findViewById(R.id.edit_input);
    }

    /**
     * personalFileName takes a 1-based month, while ScheduleItem months are 0-based (slot() passes
     * getMonth() straight to Calendar.set), hence the +1. The test after a cancel expects null
     * here when no file was stored.
     */
    private String monthFile(ScheduleItem day) {
        return new ScheduleStore(main).getString(new ScheduleStore(main).personalFileName(day.getYear(), day.getMonth() + 1));
    }

    /** The day's fixed-width slot: 7 header characters, then one slot per grid cell. */
    private String slot(ScheduleItem day, int width) {
        Calendar first = Calendar.getInstance();
        first.set(day.getYear(), day.getMonth(), 1);
        // DAY_OF_WEEK is 1 for Sunday, so cell = weekday offset + day. For a month whose 1st is a
        // Wednesday (DAY_OF_WEEK 4), day 10 gives cell 3 + 10 = 13. At width 500 that slot runs
        // from 7 + 13*500 = 6507 to 7007.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day.getDay();
        return monthFile(day).substring(7 + cell * width, 7 + (cell + 1) * width);
    }

    @Test
    public void aTextTypedAndSavedStandsInTheDaysSlotAndShowsInTheDayView() {
        // The day is read from the adapter before the double tap, so later checks use the date the
        // editor was opened on.
        ScheduleItem day = DayTaps.day(main, 1);
        DayTaps.doubleTap(main, 1);
        // cellHeight holds 116 while the editor is open and 115 once it is closed or cancelled;
        // the tests use it as the mode marker.
        assertEquals(116, main.cellHeight);
        editor().setText("치과 3시\n스케일링");
        DayTaps.click(main, R.id.button_close);

        assertEquals(115, main.cellHeight);
        // One 7-character header plus 36 slots of 500 gives 18007 characters.
        assertEquals(7 + 36 * 500, monthFile(day).length());
        // trim() strips the padding around the text inside the fixed-width slot.
        assertEquals("치과 3시\n스케일링", slot(day, 500).trim());
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.layout_button).getVisibility());
        DayTaps.tap(main, 1);
        // A single tap opens the day view, and the saved text must appear in its window.
        assertTrue(AppHost.screenText(main.bannerAdView.getWindow().getDecorView()).contains("치과 3시\n스케일링"));
    }

    @Test
    public void copyCutPasteDeleteWorkOnTheTextAndCancelStoresNothing() {
        DayTaps.doubleTap(main, 1);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        editor().setText("회의");
        // Copy puts the editor text on the clipboard and leaves the editor as it was.
        DayTaps.click(main, R.id.button_day_copy);
        assertEquals("회의", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        editor().setText("점심 약속");
        // Cut empties the editor and puts the removed text on the clipboard.
        DayTaps.click(main, R.id.button_day_cut);
        assertEquals("", editor().getText().toString());
        assertEquals("점심 약속", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        editor().setText("회의");
        // Paste adds the clipboard text on a new line after the existing text, giving "회의\n점심 약속".
        DayTaps.click(main, R.id.button_day_paste);
        assertEquals("회의\n점심 약속", editor().getText().toString());
        DayTaps.click(main, R.id.button_day_delete);
        assertEquals("", editor().getText().toString());
        editor().setText("저장 안 함");
        // Cancel goes back to mode 115 without writing, so no month file exists afterwards.
        DayTaps.click(main, R.id.button_cancel);
        assertEquals(115, main.cellHeight);
        assertNull(monthFile(DayTaps.day(main, 1)));
    }

    @Test
    public void aTextPast500CharactersWidensEveryDaySlotTo1500AndOne1500LongIsWarnedOf() {
        ScheduleItem first = DayTaps.day(main, 0), second = DayTaps.day(main, 1);
        DayTaps.doubleTap(main, 0);
        editor().setText("먼저 쓴 일정");
        DayTaps.click(main, R.id.button_close);

        // A char array starts as all '\0', so replacing that character yields 600 copies of one
        // Hangul syllable.
        String longText = new String(new char[600]).replace('\0', '가');
        DayTaps.doubleTap(main, 1);
        editor().setText(longText);
        DayTaps.click(main, R.id.button_close);
        // A text over 500 characters widens every slot: 7 + 36*1500 = 54007 characters.
        assertEquals(7 + 36 * 1500, monthFile(second).length());
        assertEquals(longText, slot(second, 1500).trim());
        // The earlier day's text, saved when slots were 500 wide, is moved into the 1500-wide
        // layout.
        assertEquals("먼저 쓴 일정", slot(first, 1500).trim());

        DayTaps.doubleTap(main, 1);
        editor().setText(new String(new char[1500]).replace('\0', '나'));
        // Typing exactly 1500 characters raises an alert whose message is checked only by
        // substring.
        assertTrue(shadowMessage().contains("1,500자 입력 초과 안내"));
    }

    @Test
    public void emptyingAColouredDayClearsItsColourFlagAndFormats() {
        ScheduleItem day = DayTaps.day(main, 1);
        DayTaps.doubleTap(main, 1);
        editor().setText("운동");
        DayTaps.click(main, R.id.button_close);
        DayTaps.press(main, 1);
        app.ui.RichTextDialog colours = DayTaps.dialog(app.ui.RichTextDialog.class);
        // Ticks the first line's check box and picks a colour. onBackPressed closes the dialog so
        // the choice is stored.
        colours.findViewById(R.id.check_btn1).performClick();
        colours.findViewById(R.id.button_color3).performClick();
        colours.onBackPressed();
        AppHost.settle();
        // The key uses the 0-based month, space-padded to two places, so year 2024 with month
        // index 2 gives "2024- 2" (7 characters). The day's flag sits at key + 6 + day, so day 1
        // is the character right after the key. Per-day formats begin at key + 38 (7 + 31 flags),
        // 16 characters per day.
        String key = String.format("%d-%2d", day.getYear(), day.getMonth());
        String fontcolor = new ScheduleStore(main).getString("fontcolor");
        assertEquals('1', fontcolor.charAt(fontcolor.indexOf(key) + 6 + day.getDay()));

        // Deleting the text and closing must reset both the colour flag and that day's
        // 16-character format block.
        DayTaps.doubleTap(main, 1);
        DayTaps.click(main, R.id.button_day_delete);
        DayTaps.click(main, R.id.button_close);
        fontcolor = new ScheduleStore(main).getString("fontcolor");
        int at = fontcolor.indexOf(key);
        assertEquals('0', fontcolor.charAt(at + 6 + day.getDay()));
        assertEquals("0000000000000000", fontcolor.substring(at + 38 + (day.getDay() - 1) * 16, at + 38 + day.getDay() * 16));
        assertEquals("", slot(day, 500).trim());
    }

    @Test
    public void withPcSyncADaysTextStopsAt500CharactersAndIsWarnedOf() {
        // The test creates this marker folder and then relaunches without picking a data folder,
        // putting the app in the PC-sync mode named in the test.
        new java.io.File(app.alarm.StoragePaths.backupDir, ".ttxfolder").mkdirs();
        main = AppHost.launch().get();
        DayTaps.click(main, R.id.button_day);
        DayTaps.doubleTap(main, 1);
        editor().setText(new String(new char[600]).replace('\0', '가'));
        // Under PC sync the editor keeps only the first 500 of the 600 typed characters.
        assertEquals(500, editor().getText().length());
        assertTrue(shadowMessage().contains("500자 입력 초과 안내"));
    }

    @Test
    public void theThirtyFirstOfASixRowMonthIsKeptInTheTwentyFourthsSlot() {
        DayTaps.click(main, R.id.button_month);
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Advances the month view and the Calendar together until a 31-day month starts on Friday
        // or Saturday. Then day 31's cell is at least 5 + 31 = 36, beyond slots 0 to 35.
        while (month.getActualMaximum(Calendar.DAY_OF_MONTH) < 31 || month.get(Calendar.DAY_OF_WEEK) < Calendar.FRIDAY) {
            DayTaps.click(main, R.id.button_nmonth);
            month.add(Calendar.MONTH, 1);
        }
        DayTaps.click(main, R.id.button_day);
        int cell = -1;
        for (int swipes = 0; cell < 0 && swipes < 12; swipes++) {
            for (int i = 0; i < 3; i++) if (DayTaps.day(main, i).getDay() == 31) cell = i;
            if (cell < 0) DayTaps.swipe(DayTaps.grid(main), true);
        }
        assertTrue(cell >= 0);
        ScheduleItem last = DayTaps.day(main, cell);
        // Built by hand so slot() reads the 24th's slot; the 31st's own cell index would run past
        // the file.
        ScheduleItem twentyFourth = new ScheduleItem();
        twentyFourth.setYear(last.getYear());
        twentyFourth.setMonth(last.getMonth());
        twentyFourth.setDay(24);

        // Two rounds on the same day. The second text must replace the first in the shared slot,
        // and the file length must stay at 18007.
        for (String text : new String[] {"월말 정산", "월말 보고"}) {
            DayTaps.doubleTap(main, cell);
            // The editor header shows the day and, in parentheses, the day whose slot it uses.
            assertEquals("31(24)", ((android.widget.TextView) main.findViewById(R.id.text_date_day)).getText().toString());
            editor().setText(text);
            DayTaps.click(main, R.id.button_close);
            assertEquals(7 + 36 * 500, monthFile(last).length());
            assertEquals(text, slot(twentyFourth, 500).trim());
        }
    }

    /** In a 31-day month starting on Saturday, lines edited on the 30th and 31st are kept in the 23rd's and 24th's slots. */
    @Test
    public void theTwoOverflowDaysOfASaturdayStartingMonthKeepTheirOwnTexts() {
        DayTaps.click(main, R.id.button_month);
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Unlike the test before it, this one needs the 1st to fall exactly on Saturday. Day 30
        // then lands at cell 6 + 30 = 36 and day 31 at 37, both past the last slot.
        while (month.getActualMaximum(Calendar.DAY_OF_MONTH) < 31 || month.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
            DayTaps.click(main, R.id.button_nmonth);
            month.add(Calendar.MONTH, 1);
        }
        DayTaps.click(main, R.id.button_day);
        ScheduleItem last = null;
        for (int day = 30; day <= 31; day++) {
            int cell = -1;
            for (int swipes = 0; cell < 0 && swipes < 12; swipes++) {
                for (int i = 0; i < 3; i++) if (DayTaps.day(main, i).getDay() == day) cell = i;
                if (cell < 0) DayTaps.swipe(DayTaps.grid(main), true);
            }
            assertTrue(cell >= 0);
            last = DayTaps.day(main, cell);
            DayTaps.doubleTap(main, cell);
            // For days 30 and 31 the header reads "30(23)" and "31(24)", day minus 7.
            assertEquals(day + "(" + (day - 7) + ")", ((android.widget.TextView) main.findViewById(R.id.text_date_day)).getText().toString());
            editor().setText("메모");
            DayTaps.click(main, R.id.button_close);
            // A short press opens the RichTextDialog. Its first line field is set, and
            // onBackPressed stores it.
            DayTaps.press(main, cell);
            app.ui.RichTextDialog lines = DayTaps.dialog(app.ui.RichTextDialog.class);
            ((EditText) lines.findViewById(R.id.edit_check1)).setText(day + "일 일정");
            lines.onBackPressed();
            AppHost.settle();
        }
        for (int day = 23; day <= 24; day++) {
            ScheduleItem shared = new ScheduleItem();
            shared.setYear(last.getYear());
            shared.setMonth(last.getMonth());
            shared.setDay(day);
            // The 23rd's slot must hold the 30th's line and the 24th's the 31st's, so each
            // overflow day keeps its own text.
            assertEquals((day + 7) + "일 일정", slot(shared, 500).trim());
        }
    }

    /**
     * Message of the alert dialog shown last, used for the over-length warnings.
     */
    private String shadowMessage() {
        return org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
