/*
 * Robolectric tests of the month list dialog (AllScheduleView): picking days and sharing them
 * through the clipboard, sharing a whole month, exporting every month to one text file, and
 * opening the list from a widget intent whose data is "15". writeMonth writes a month file in the
 * store's layout before the list is opened. openList forces the month view to reread that file by
 * stepping forward and back a month, and only then opens the list from the title row. monthList
 * finds the list among all shown dialogs, and answer presses a button on the latest alert.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import app.model.ScheduleStore;
import app.ui.AllScheduleView;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The month list (month view title row, widget data "15"), sharing picked days, export. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class MonthListTest {
    private ScheduleMain main;
    private final Calendar today = Calendar.getInstance();

    @Before
    public void setUp() {
        AppHost.freshDevice();
        main = AppHost.pickDataFolder(AppHost.launch(), "이지플래너_데이터");
    }

    /** A month file with texts in the cells of the given days, as the store lays it out. */
    private void writeMonth(Calendar month, Object... dayTexts) {
        // Cell index = (weekday of the 1st, with Sunday as 1) - 1 + day. For example, if the 1st
        // is a Tuesday (3), day 5 lands in cell 2 + 5 = 7.
        Calendar first = (Calendar) month.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        String[] cells = new String[36];
        // dayTexts alternate an Integer day and its String text, so it is read two entries at a
        // time.
        for (int i = 0; i < dayTexts.length; i += 2) cells[first.get(Calendar.DAY_OF_WEEK) - 1 + (Integer) dayTexts[i]] = (String) dayTexts[i + 1];
        // The header is the year, a dash and the month padded to two characters with a space, so
        // month 3 gives " 3". Then come 36 cells, each left-aligned and padded to 500 characters,
        // with empty cells as pure padding.
        StringBuilder text = new StringBuilder(String.format("%d-%2d", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1));
        for (String cell : cells) text.append(String.format("%-500s", cell == null ? "" : cell));
        ScheduleStore store = new ScheduleStore(main);
        store.putString(store.personalFileName(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1), text.toString());
    }

    /** Redraws this month and opens its list from the month view's title row. */
    private ListView openList() {
        // Going to the next month and back lands on the current month again but redraws it, so the
        // file just written is read before the title row opens the list.
        for (int id : new int[] {R.id.button_nmonth, R.id.button_pmonth, R.id.table_row_title}) {
            main.findViewById(id).performClick();
            AppHost.settle();
        }
        return monthList().findViewById(R.id.schall_list);
    }

    /** The month list on the screen (the month view opens and closes the day dialog behind it). */
    private static Dialog monthList() {
        // The month view opens and closes the day dialog behind the list, so the latest dialog is
        // not necessarily the list. The loop checks every dialog still showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AllScheduleView && d.isShowing()) return d;
        throw new AssertionError("no month list shown");
    }

    private void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        AppHost.settle();
    }

    @Test
    public void twoPickedDaysAreSharedThroughTheClipboard() {
        writeMonth(today, 5, "병원 10시", 12, "동창 모임");
        ListView list = openList();
        monthList().findViewById(R.id.button_multi_onoff).performClick();
        // List positions are day - 1: position 4 is day 5 and position 11 is day 12. The neutral
        // answer adds a day to the pick, and the negative answer on the second one completes the
        // share.
        list.performItemClick(null, 4, 0);
        answer(DialogInterface.BUTTON_NEUTRAL);
        list.performItemClick(null, 11, 0);
        answer(DialogInterface.BUTTON_NEGATIVE);
        String clip = ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        int month = today.get(Calendar.MONTH) + 1;
        // Each picked day is written as a rule line, "month.day (weekday)", another rule line and
        // then the day's text, in day order.
        assertTrue(clip, clip.matches("(?s)─+\n" + month + "\\.5 \\(.\\)\n─+\n병원 10시.*─+\n" + month + "\\.12 \\(.\\)\n─+\n동창 모임.*"));
        Intent shared = shadowOf(main).getNextStartedActivity();
        // The shared intent's data is the app-store page of the messenger package, which the
        // assertion pins down.
        assertEquals("market://details?id=com.kakao.talk", shared.getDataString());
    }

    @Test
    public void sharingAsksForTheSelectionFirstAndTheSecondModeSharesTheWholeMonth() {
        writeMonth(today, 2, "출장", 27, "월말 정산");
        openList();
        Dialog list = monthList();
        list.findViewById(R.id.button_kakao).performClick();
        // Before selection mode is switched on, the share button only raises an alert asking for
        // the selection button first.
        assertTrue(((android.widget.TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString().contains("선택on/off 버튼을 먼저 누르세요"));
        answer(DialogInterface.BUTTON_POSITIVE);
        list.findViewById(R.id.button_multi_onoff).performClick();
        // Pressing the selection button twice reaches the second mode, where sharing takes the
        // whole month instead of picked days. The clipboard must hold both days' texts in day
        // order.
        list.findViewById(R.id.button_multi_onoff).performClick();
        list.findViewById(R.id.button_kakao).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        String clip = ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(clip, clip.indexOf("출장") > 0 && clip.indexOf("월말 정산") > clip.indexOf("출장"));
    }

    @Test
    public void exportWritesEveryMonthIntoOneTextFile() throws Exception {
        Calendar next = (Calendar) today.clone();
        next.add(Calendar.MONTH, 1);
        writeMonth(today, 3, "이번 달 일정");
        writeMonth(next, 20, "다음 달 일정");
        openList();
        monthList().findViewById(R.id.button_file_conv).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, ScheduleMain.eventCounter); // the folder grant is in use: the copy goes through MediaStore
        // The export lands under Download, in the data folder picked in setUp.
        File out = new File(Environment.getExternalStorageDirectory(), "Download/이지플래너_데이터/스케줄 텍스트 파일 전체.txt");
        String text = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("이번 달 일정") && text.contains("다음 달 일정"));
        // Each month in the export gets a header line using the same "%d-%2d" year–month format as
        // the file header.
        assertTrue(text, text.contains(String.format("◆◆◆ [ %d-%2d ] ◆◆◆", next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1)));
    }

    @Test
    public void theWidgetsMonthButtonOpensTheListAndATapOpensTheDay() {
        writeMonth(today, 7, "보고서 마감");
        // A widget-style intent whose data is "15", with the browsable category, makes a new
        // ScheduleMain open the month list directly.
        Intent widget = new Intent().setData(Uri.parse("15")).addCategory(Intent.CATEGORY_BROWSABLE)
                .setClassName("com.welvotec.scheduler", "com.welvotec.scheduler.ScheduleMain");
        main = Robolectric.buildActivity(ScheduleMain.class, widget).setup().get();
        AppHost.settle();
        Dialog list = monthList();
        ((ListView) list.findViewById(R.id.schall_list)).performItemClick(null, 6, 0);
        // Position 6 is day 7. The tap closes the list and loads that day into edit_input, and
        // trim removes the cell's 500-character padding.
        AppHost.settle();
        assertFalse(list.isShowing());
        assertEquals("보고서 마감", ((EditText) main.findViewById(R.id.edit_input)).getText().toString().trim());
    }
}
