/*
 * Checks the one-day widget: it starts on today, its next button moves it one day on, and tapping
 * the shown day's header opens the app's editor on that date.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;

import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Widget04: the one-day widget and its day opening the app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class Widget04Test {
    private ScheduleMain main;

    @Before
    public void setUp() {
        AppHost.freshDevice();
        main = AppHost.pickDataFolder(AppHost.launch(), "이지플래너_데이터");
        WidgetHost.grantPermissions();
    }

    @Test
    public void showsTodayThenTomorrow() {
        Calendar c = Calendar.getInstance();
        // Both today's and tomorrow's texts are written first, so the check after next proves the
        // widget replaced one day with the other.
        WidgetHost.writeDay(main, false, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), "오늘 할 일");
        // add rolls over month and year ends, so tomorrow's year and month are taken from c after
        // the add.
        c.add(Calendar.DAY_OF_MONTH, 1);
        WidgetHost.writeDay(main, false, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), "내일 할 일");
        int id = WidgetHost.place(Widget04.class, R.layout.main_day);
        String shown = WidgetHost.text(id);
        assertTrue(shown, shown.contains("오늘 할 일"));
        WidgetHost.tap(id, R.id.w1_txt_next);
        shown = WidgetHost.text(id);
        assertTrue(shown, shown.contains("내일 할 일"));
        assertFalse(shown, shown.contains("오늘 할 일"));
    }

    @Test
    public void theShownDayOpensTheAppsEditorOnIt() {
        int id = WidgetHost.place(Widget04.class, R.layout.main_day);
        WidgetHost.tap(id, R.id.w1_txt_next);
        // The header tap acts on the day the widget shows, here tomorrow after one next tap; the
        // editor screen must read year.month. and then the day on its own line.
        WidgetHost.tap(id, R.id.w1_layout_dhead);
        ScheduleMain opened = WidgetHost.startNext(ScheduleMain.class);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        String editor = AppHost.screenText(opened.getWindow().getDecorView());
        assertTrue(editor, editor.contains(c.get(Calendar.YEAR) + "." + (c.get(Calendar.MONTH) + 1) + ".\n" + c.get(Calendar.DAY_OF_MONTH) + "\n"));
    }
}
