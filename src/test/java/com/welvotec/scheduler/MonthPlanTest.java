/*
 * Robolectric tests of the month plan dialog opened from text_hadan_mplan under the month view,
 * and of its plan search. setUp opens the dialog once and keeps it in plan. The tap helper clicks
 * a view inside the dialog and lets the app settle. The tests step through months and years, save
 * or keep typed text, search all stored plans and check the stored "monthPlan" string along with
 * the summary back in the month view.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The month plan (text_hadan_mplan under the month view) and the plan search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class MonthPlanTest {
    private ScheduleMain main;
    private Dialog plan;
    private final Calendar next = Calendar.getInstance();

    @Before
    public void setUp() {
        AppHost.freshDevice();
        main = AppHost.pickDataFolder(AppHost.launch(), "이지플래너_데이터");
        // next is one month after the moment setUp runs and is compared against the month the
        // dialog shows.
        next.add(Calendar.MONTH, 1);
        main.findViewById(R.id.text_hadan_mplan).performClick();
        AppHost.settle();
        // The plan dialog is the latest dialog right after the click, so it is captured here for
        // all later lookups.
        plan = ShadowDialog.getLatestDialog();
    }

    private void tap(int id) {
        plan.findViewById(id).performClick();
        AppHost.settle();
    }

    private EditText memo() {
        return plan.findViewById(R.id.edit_memo_mplan);
    }

    private String shownMonth() {
        // The year and month views are joined with nothing between them, so they must together
        // read like ym, e.g. "2025.3".
        return ((TextView) plan.findViewById(R.id.text_year_mplan)).getText() + "" + ((TextView) plan.findViewById(R.id.text_month_mplan)).getText();
    }

    private static String ym(Calendar c) {
        // Calendar months start at 0, so January gives 1.
        return c.get(Calendar.YEAR) + "." + (c.get(Calendar.MONTH) + 1);
    }

    @Test
    public void aPlanForNextMonthReadsBackAndIsFound() {
        memo().setText("가족 모임");
        tap(R.id.button_save_mplan);
        tap(R.id.button_nmonth_mplan);
        assertEquals(ym(next), shownMonth());
        assertEquals("", memo().getText().toString());
        memo().setText("Summer Travel 준비");
        tap(R.id.button_nyear_mplan);
        tap(R.id.button_pyear_mplan);
        tap(R.id.button_pmonth_mplan);
        // Text typed but not saved survives a year forward and back and a month back and forward,
        // so navigation keeps unsaved plans per month.
        tap(R.id.button_nmonth_mplan);
        assertEquals("Summer Travel 준비", memo().getText().toString());
        // Tapping the year–month row returns to the current month, whose saved plan shows again.
        tap(R.id.layout_ym_mplan);
        assertEquals("가족 모임", memo().getText().toString());

        ((EditText) plan.findViewById(R.id.edit_search_mplan)).setText("travel\n");
        AppHost.settle();
        Dialog search = ShadowDialog.getLatestDialog();
        ListView list = search.findViewById(R.id.search_mplanlist);
        assertEquals(1, list.getAdapter().getCount());
        String row = AppHost.screenText(list.getAdapter().getView(0, null, list));
        // A result row shows "[ year. month ]" on one line and the plan text on the next.
        assertTrue(row, row.contains("[ " + next.get(Calendar.YEAR) + ". " + (next.get(Calendar.MONTH) + 1) + " ]\nSummer Travel 준비"));
        search.dismiss();
        plan.onBackPressed();
        AppHost.settle();
        assertFalse(plan.isShowing());
        // After the dialog closes, the summary under the month view shows the current month's
        // plan.
        assertTrue(((TextView) main.findViewById(R.id.text_hadan_mplan)).getText().toString().contains("가족 모임"));
    }

    @Test
    public void unsavedTextIsKeptBySwipeAndBackAndTheLineSwitchIsStored() {
        memo().setText("이번 달");
        long t = SystemClock.uptimeMillis();
        View edit = memo();
        // A leftward swipe on the memo (x 700 → 500 → 300) turns to the next month, just like the
        // next-month button.
        edit.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 700, 300, 0));
        edit.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 500, 300, 0));
        edit.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300, 300, 0));
        AppHost.settle();
        assertEquals(ym(next), shownMonth());
        memo().setText("다음 달");
        plan.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Back with unsaved text asks first, and the positive answer stores the texts of both
        // months.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertFalse(plan.isShowing());
        String stored = new ScheduleStore(main).getString("monthPlan");
        Calendar now = Calendar.getInstance();
        // Each plan is stored as "|ym_gubun|" followed by the year, the zero-padded two-digit
        // month and the text. For example, March gives "03".
        assertTrue(stored, stored.contains(String.format("|ym_gubun|%d%02d이번 달", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1)));
        assertTrue(stored, stored.contains(String.format("|ym_gubun|%d%02d다음 달", next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1)));

        main.findViewById(R.id.text_hadan_mplan).performClick();
        AppHost.settle();
        plan = ShadowDialog.getLatestDialog();
        ((CheckBox) plan.findViewById(R.id.check_chkday)).performClick();
        // Turning on check_chkday stores 4 as "chkday_onoff" in SetValFile and hides the
        // anniversary layout in the plan dialog.
        assertEquals(4, main.getSharedPreferences("SetValFile", 0).getInt("chkday_onoff", 0));
        assertEquals(View.GONE, plan.findViewById(R.id.layout_mplan_aniverday).getVisibility());
    }

    @Test
    public void searchingWithNoPlanStoredSaysSo() {
        ((EditText) plan.findViewById(R.id.edit_search_mplan)).setText("여행\n");
        AppHost.settle();
        // With no "monthPlan" stored, a search shows only a toast.
        assertEquals("파일 내용이 없습니다  ! ", ShadowToast.getTextOfLatestToast());
    }
}
