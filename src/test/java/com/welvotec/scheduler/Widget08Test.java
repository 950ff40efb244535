package com.welvotec.scheduler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import app.alarm.StoragePaths;
import java.io.File;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/** Widget08: the large month with lunar dates and solar terms. */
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

    /** With no anniversary file in the data folder, today's cell shows its text and the today frame, and the midnight refresh goes to this widget. */
    @Test
    public void withoutAnniversariesTodayIsFramedAndMidnightRefreshReachesTheWidget() {
        // The app seeds dayset.syn with the holidays at start; the person removed it from the data folder.
        assertTrue(new File(StoragePaths.backupDir + "dayset.syn").delete());
        Calendar today = Calendar.getInstance();
        WidgetHost.writeDay(main, false, today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), "치과 예약");
        int id = WidgetHost.place(Widget08.class, R.layout.main_month_large);
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + today.get(Calendar.DAY_OF_MONTH) - 1;
        if (cell > 34) cell -= 7; // a sixth week shares the cell one week earlier
        View todayCell = WidgetHost.view(id).findViewById(main.getResources().getIdentifier("layout_m" + (cell / 7 + 1) + "y" + (cell % 7 + 1), "id", main.getPackageName()));
        String shown = AppHost.screenText(todayCell);
        assertTrue(shown, shown.startsWith("치과 예약\n" + today.get(Calendar.DAY_OF_MONTH) + "\n"));
        assertNotNull("no today frame", todayCell.getBackground());
        assertEquals(R.drawable.backline_today, shadowOf(todayCell.getBackground()).getCreatedFromResId());
        Intent midnight = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : AlarmSteps.alarms().getScheduledAlarms()) {
            Intent sent = shadowOf(alarm.operation).getSavedIntent();
            if ("android.appwidget.action.APPWIDGET_UPDATE".equals(sent.getAction())) midnight = sent;
        }
        assertNotNull("no midnight refresh armed", midnight);
        assertNotNull("the midnight refresh names no receiver", midnight.getComponent());
        assertEquals(Widget08.class.getName(), midnight.getComponent().getClassName());
    }
}
