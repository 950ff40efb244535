/*
 * Writes month files straight through ScheduleStore and checks the search box over the month view.
 * Text set into edit_search with a trailing newline runs a search. The latest dialog then holds
 * search_list for a word, or search_all_list for a blank box. Results are read row by row from the
 * list's adapter, and a tapped row is checked against the month view and edit_input.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import app.model.ScheduleStore;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The search box over the month view; a word lists its days, a blank box every day. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class SearchTest {
    private ScheduleMain main;
    /**
     * setUp moves this calendar one month ahead, so search hits can lie outside the current month.
     */
    private final Calendar next = Calendar.getInstance();

    @Before
    public void setUp() {
        AppHost.freshDevice();
        main = AppHost.pickDataFolder(AppHost.launch(), "이지플래너_데이터");
        next.add(Calendar.MONTH, 1);
    }

    /** The month file of the given month with texts in the cells of days d0, d1 ... as the store lays it out. */
    private void writeMonth(String prefix, Calendar month, Object... dayTexts) {
        // dayTexts alternates an Integer day and its String text; any other order throws
        // ClassCastException.
        Calendar first = (Calendar) month.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        String[] cells = new String[36];
        // Day d goes into cell DAY_OF_WEEK of the 1st minus 1 plus d. For example, a month whose
        // 1st is a Wednesday (4) puts day 3 in cell 6; indices must stay within the 36 cells.
        for (int i = 0; i < dayTexts.length; i += 2) cells[first.get(Calendar.DAY_OF_WEEK) - 1 + (Integer) dayTexts[i]] = (String) dayTexts[i + 1];
        // The header pads the month number with a space ("%2d"), and each of the 36 cells is
        // left-justified to 500 characters. The prefix goes in front of the store's personal file
        // name, so "Z" writes the work set's file.
        StringBuilder text = new StringBuilder(String.format("%d-%2d", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1));
        for (String cell : cells) text.append(String.format("%-500s", cell == null ? "" : cell));
        new ScheduleStore(main).putString(prefix + new ScheduleStore(main).personalFileName(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1), text.toString());
    }

    private ListView search(String typed, int listId) {
        ((EditText) main.findViewById(R.id.edit_search)).setText(typed + "\n");
        AppHost.settle();
        return ShadowDialog.getLatestDialog().findViewById(listId);
    }

    private String row(ListView list, int i) {
        // Renders a row through the adapter with no view to reuse and returns its screen text.
        return AppHost.screenText(list.getAdapter().getView(i, null, list));
    }

    @Test
    public void aWordOnTwoDaysIsFoundTwiceAndATapOpensTheDate() {
        writeMonth("", next, 3, "치과 예약 오전", 17, "친구 생일\n치과 재검");
        writeMonth("", Calendar.getInstance(), 9, "회의");
        ListView list = search("치과", R.id.search_list);
        // Both hits come from next month; the current month's text has no match.
        assertEquals(2, list.getAdapter().getCount());
        String label = next.get(Calendar.YEAR) + ". " + (next.get(Calendar.MONTH) + 1) + ". ";
        // Rows list day 17 before day 3; each row starts with a circle, the year, the month, the
        // day and an opening parenthesis.
        assertTrue(row(list, 0), row(list, 0).startsWith("○  " + label + "17  ("));
        assertTrue(row(list, 1), row(list, 1).startsWith("○  " + label + "3  ("));
        // Tapping the first row moves the month view to next month and puts day 17's text into
        // edit_input.
        list.performItemClick(null, 0, 0);
        AppHost.settle();
        assertEquals(next.get(Calendar.YEAR) + ".", ((TextView) main.findViewById(R.id.text_year)).getText().toString());
        assertEquals(String.valueOf(next.get(Calendar.MONTH) + 1), ((TextView) main.findViewById(R.id.text_month)).getText().toString());
        assertEquals("친구 생일\n치과 재검", ((EditText) main.findViewById(R.id.edit_input)).getText().toString().trim());
    }

    @Test
    public void aBlankBoxListsEveryDayOfTheSetAndAMissSaysSo() {
        writeMonth("", next, 3, "치과", 17, "생일");
        writeMonth("", Calendar.getInstance(), 9, "회의");
        writeMonth("Z", next, 5, "업무");
        ListView all = search(" ", R.id.search_all_list);
        // A blank box lists three days, and the count includes the "Z" work-set file's day.
        assertEquals(3, all.getAdapter().getCount());
        ShadowDialog.getLatestDialog().dismiss();
        AppHost.settle();
        // A word with no hits leaves search_list without an adapter and shows a toast.
        assertNull(search("없는말", R.id.search_list).getAdapter());
        assertEquals("검색 결과가 없습니다  ! ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aResultTappedOutsideTheMonthViewOnlySaysSo() {
        writeMonth("", next, 3, "치과");
        // In the week view, tapping a result only shows a toast, and the week grid stays on
        // screen.
        main.findViewById(R.id.button_week).performClick();
        AppHost.settle();
        ListView list = search("치과", R.id.search_list);
        list.performItemClick(null, 0, 0);
        AppHost.settle();
        assertEquals("월뷰에서만 가능합니다 !", ShadowToast.getTextOfLatestToast());
        assertNotNull(main.findViewById(R.id.grid_week));
    }
}
