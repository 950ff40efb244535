/*
 * Drives the three-day widget through WidgetHost on a freshly launched app: each test writes day
 * texts into the store, places the widget, taps its parts and reads back the rendered text or the
 * activity a tap started. Texts are written before placing, since placing sends the first update
 * that draws them.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;

import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Widget01: the three-day widget, its buttons and the day editor it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class Widget01Test {
    private ScheduleMain main;

    @Before
    public void setUp() {
        AppHost.freshDevice();
        main = AppHost.pickDataFolder(AppHost.launch(), "이지플래너_데이터");
        WidgetHost.grantPermissions();
    }

    /**
     * Today moved by offset days; Calendar.add rolls over month and year, so day(3) on the 30th of
     * a 31-day month is the 2nd of the next.
     */
    private static Calendar day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c;
    }

    private void write(boolean work, Calendar c, String text) {
        // Calendar months run 0 to 11 while writeDay takes 1 to 12, hence the plus one.
        WidgetHost.writeDay(main, work, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), text);
    }

    @Test
    public void showsThreeDaysAndMovesByThree() {
        write(false, day(0), "치과 예약");
        write(false, day(5), "동창 모임");
        int id = WidgetHost.place(Widget01.class, R.layout.main);
        String shown = WidgetHost.text(id);
        assertTrue(shown, shown.contains("치과 예약"));
        assertFalse(shown, shown.contains("동창 모임"));

        // The first window starts at today and hides the day-5 text; after next it starts three
        // days on, so day(3)'s date followed by a newline must show.
        WidgetHost.tap(id, R.id.wi_txt_next);
        shown = WidgetHost.text(id);
        assertTrue(shown, shown.contains("동창 모임"));
        assertTrue(shown, shown.contains(day(3).get(Calendar.DAY_OF_MONTH) + "\n"));

        WidgetHost.tap(id, R.id.wi_txt_ym);
        assertTrue(WidgetHost.text(id).contains("치과 예약"));
    }

    @Test
    public void theWorkButtonShowsTheWorkSet() {
        write(false, day(1), "개인 일정");
        write(true, day(1), "업무 회의");
        int id = WidgetHost.place(Widget01.class, R.layout.main);
        WidgetHost.tap(id, R.id.wi_layout_bothsch);
        String shown = WidgetHost.text(id);
        assertTrue(shown, shown.contains("업무 회의"));
        assertFalse(shown, shown.contains("개인 일정"));
    }

    @Test
    public void aTappedDayOpensItsEditorAndTheSavedTextShowsInTheWidget() {
        int id = WidgetHost.place(Widget01.class, R.layout.main);
        // The second day head is tomorrow, so the opened editor's header must read year.month. and
        // then the day on its own line.
        WidgetHost.tap(id, R.id.wi_layout_head2);
        ScheduleMain opened = WidgetHost.startNext(ScheduleMain.class);
        Calendar tomorrow = day(1);
        String editor = AppHost.screenText(opened.getWindow().getDecorView());
        assertTrue(editor, editor.contains(tomorrow.get(Calendar.YEAR) + "." + (tomorrow.get(Calendar.MONTH) + 1) + ".\n" + tomorrow.get(Calendar.DAY_OF_MONTH) + "\n"));

        opened.contentEditText.setText("병원 예약");
        // Going back must finish the activity, and settle lets the widget update run before the
        // widget text is read again.
        opened.onBackPressed();
        AppHost.settle();
        assertTrue(opened.isFinishing());
        String shown = WidgetHost.text(id);
        assertTrue(shown, shown.contains("병원 예약"));
    }
}
