/*
 * Checks the memo pad opened by button_todo and its search. Pages are stored through ScheduleStore
 * under "mytodo" keys, and a left swipe turns to the next page, whose index is kept as Lmnum2 in
 * LastValFile. Pressing back with unsaved text asks first, and the positive answer saves and
 * returns to the month grid. Typing a word plus a newline into edit_memosearch runs a search whose
 * results fill search_memolist in the latest dialog.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import app.model.ScheduleStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The memo pad's pages (button_todo) and the memo search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class MemoPadTest {
    private ScheduleMain main;

    @Before
    public void setUp() {
        AppHost.freshDevice();
        main = AppHost.pickDataFolder(AppHost.launch(), "이지플래너_데이터");
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        AppHost.settle();
    }

    /**
     * A 200-pixel leftward drag in 60 ms, sent as raw events to the memo view.
     */
    private void swipeLeft(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 500, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 400, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 400, 300, 0));
        AppHost.settle();
    }

    /** Types the word and Enter into the memo pad's search box; returns the result list. */
    private ListView memoSearch(String word) {
        ((EditText) main.findViewById(R.id.edit_memosearch)).setText(word + "\n");
        AppHost.settle();
        // The results list lives in the dialog shown last, not in the activity.
        return ShadowDialog.getLatestDialog().findViewById(R.id.search_memolist);
    }

    private String row(ListView list, int i) {
        return AppHost.screenText(list.getAdapter().getView(i, null, list));
    }

    @Test
    public void pagesAreSavedSwipedAskedOnBackAndFoundBySearch() {
        tap(R.id.button_todo);
        EditText memo = main.findViewById(R.id.edit_memo);
        memo.setText("장보기 Milk");
        // The cancel button does not discard this text: the later search still finds it on page 1.
        tap(R.id.button_memo_cancel);
        swipeLeft(memo);
        // After one swipe the page index is 1, and the new page starts empty.
        assertEquals(1, main.getSharedPreferences("LastValFile", 0).getInt("Lmnum2", 0));
        assertEquals("", memo.getText().toString());
        memo.setText("회의 준비");
        main.onBackPressed();
        AppHost.settle();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertNotNull(main.findViewById(R.id.grid_month));
        // The saved page under "mytodo2" begins with a byte-order mark before the text.
        assertEquals("\uFEFF회의 준비", new ScheduleStore(main).readRaw("mytodo2"));

        tap(R.id.button_todo);
        // The lower-case word matches "Milk", so the search ignores case.
        ListView found = memoSearch("milk");
        assertEquals(1, found.getAdapter().getCount());
        assertTrue(row(found, 0), row(found, 0).contains("[ 메모장 - 1 ]") && row(found, 0).contains("장보기 Milk"));
    }

    @Test
    public void aBlankSearchListsEveryPageAndNoMatchSaysSo() {
        // Seeds three keys. A blank search lists two pages, so the key with the leading Z is not
        // among them.
        new ScheduleStore(main).putString("mytodo", "첫 장");
        new ScheduleStore(main).putString("mytodo3", "셋째 장");
        new ScheduleStore(main).putString("Zmytodo2", "업무 장");
        tap(R.id.button_todo);
        ListView all = memoSearch(" ");
        assertEquals(2, all.getAdapter().getCount());
        ShadowDialog.getLatestDialog().dismiss();
        AppHost.settle();
        // With no match the list gets no adapter at all, and a toast reports it.
        assertNull(memoSearch("없는말").getAdapter());
        assertEquals("검색 결과가 없습니다  ! ", ShadowToast.getTextOfLatestToast());
    }
}
