package com.welvotec.scheduler;

import static org.junit.Assert.*;

import android.content.Context;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 22, Widget08: the large month with lunar dates and solar terms. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class Widget08Test {
    private ScheduleMain main;

    @Before
    public void setUp() {
        AppHost.freshDevice();
        main = AppHost.pickDataFolder(AppHost.launch(), "이지플래너_데이터");
        WidgetHost.grantPermissions();
    }

    @Test
    public void showsLunarDatesSolarTermsAndTexts() {
        WidgetHost.writeDay(main, false, 2025, 1, 9, "설 준비");
        int id = WidgetHost.place(Widget08.class, R.layout.main_month_large);
        // The widget's month stands at February 2025, as after paging back to it.
        main.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("syear", 2025).putInt("smonth", 1).putInt("sdate", 1).commit();
        WidgetHost.tap(id, R.id.button_mpmonth);
        String shown = WidgetHost.text(id);
        assertTrue(shown, shown.contains("2025. 1\n"));
        // Cells hold the day's text, the date, the lunar date and the holiday or solar term.
        assertTrue(shown, shown.contains("설 준비\n9\n12/10\n"));
        assertTrue(shown, shown.contains("5\n12/6\n<소한>\n"));
        assertTrue(shown, shown.contains("29\n1/1\n설날\n"));
    }

    @Test
    public void aTappedDateOpensTheAppOnThatDate() {
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        WidgetHost.writeDay(main, false, first.get(Calendar.YEAR), first.get(Calendar.MONTH) + 1, 5, "병원");
        int id = WidgetHost.place(Widget08.class, R.layout.main_month_large);
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + 5 - 1;
        WidgetHost.tap(id, main.getResources().getIdentifier("layout_m" + (cell / 7 + 1) + "y" + (cell % 7 + 1), "id", main.getPackageName()));
        ScheduleMain opened = WidgetHost.startNext(ScheduleMain.class);
        assertFalse(opened.isFinishing());
        String editor = WidgetHost.dialogText(app.ui.RichTextDialog.class);
        assertTrue(editor, editor.startsWith((first.get(Calendar.MONTH) + 1) + ". \n5\n"));
        assertTrue(editor, editor.contains("병원"));
    }
}
