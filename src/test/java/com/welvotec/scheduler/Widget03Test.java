/*
 * Checks the six-day widget: which day texts its window shows before and after paging back, and
 * that a tapped day opens the app's day dialog with that date and its text.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;

import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Widget03: the six-day widget and a tapped day opening the app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class Widget03Test {
    private ScheduleMain main;

    @Before
    public void setUp() {
        AppHost.freshDevice();
        main = AppHost.pickDataFolder(AppHost.launch(), "이지플래너_데이터");
        WidgetHost.grantPermissions();
    }

    /**
     * Writes a personal-set text for today plus offset, with the month made 1-based for writeDay.
     */
    private void write(int offset, String text) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        WidgetHost.writeDay(main, false, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), text);
    }

    @Test
    public void showsSixDaysAndMovesBySix() {
        write(5, "마감일");
        write(-6, "지난 회의");
        int id = WidgetHost.place(Widget03.class, R.layout.main_week);
        String shown = WidgetHost.text(id);
        assertTrue(shown, shown.contains("마감일"));
        // The first window reaches day +5 but not day -6; one tap on prev moves it six days back,
        // so it covers -6 and drops +5.
        WidgetHost.tap(id, R.id.w6_txt_prev);
        shown = WidgetHost.text(id);
        assertTrue(shown, shown.contains("지난 회의"));
        assertFalse(shown, shown.contains("마감일"));
    }

    @Test
    public void aTappedDayOpensItsEditor() {
        write(1, "치과");
        int id = WidgetHost.place(Widget03.class, R.layout.main_week);
        // The second cell of the first row is tomorrow, so the dialog must start with its 1-based
        // month, a dot and space, and its day.
        WidgetHost.tap(id, R.id.layout_s1y2);
        WidgetHost.startNext(ScheduleMain.class);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        String editor = WidgetHost.dialogText(app.ui.RichTextDialog.class);
        assertTrue(editor, editor.startsWith((c.get(Calendar.MONTH) + 1) + ". \n" + c.get(Calendar.DAY_OF_MONTH) + "\n"));
        assertTrue(editor, editor.contains("치과"));
    }
}
