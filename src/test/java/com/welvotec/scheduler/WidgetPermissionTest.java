/*
 * Runs the widgets without granting exact alarms or drawing over other apps, unlike the other
 * widget tests. Placing each widget must still draw it while asking for exact alarms, and a tapped
 * date without the overlay permission must start nothing and only show a hint toast.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.provider.Settings;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The widgets on a device where exact alarms or drawing over other apps are not yet allowed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class WidgetPermissionTest {
    private ScheduleMain main;

    @Before
    public void setUp() {
        AppHost.freshDevice();
        main = AppHost.pickDataFolder(AppHost.launch(), "이지플래너_데이터");
        // Drains the activities the launch started, so the next one read belongs to a widget.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
    }

    @Test
    public void withoutExactAlarmsEachWidgetDrawsAndAsksForThem() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        // Each widget class paired with the layout the host inflates for it.
        Object[][] widgets = {
            {Widget01.class, R.layout.main}, {Widget02.class, R.layout.main_month}, {Widget03.class, R.layout.main_week},
            {Widget04.class, R.layout.main_day}, {Widget05.class, R.layout.main_icon}, {Widget06.class, R.layout.main_iconsch},
            {Widget07.class, R.layout.main_memo}, {Widget08.class, R.layout.main_month_large}};
        String day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        for (Object[] widget : widgets) {
            @SuppressWarnings("unchecked")
            int id = WidgetHost.place((Class<? extends AppWidgetProvider>) widget[0], (Integer) widget[1]);
            // Read right after each placement, so a missing request is charged to that widget; the
            // class name in every message tells which one failed.
            Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(widget[0].toString(), asked);
            assertEquals(widget[0].toString(), Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, asked.getAction());
            assertFalse(widget[0].toString(), WidgetHost.text(id).isEmpty());
        }
    }

    @Test
    public void withoutDrawingOverAppsATappedDateOnlyGivesTheHint() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Exact alarms are allowed here, so only the overlay permission is missing.
        ShadowSettings.setCanDrawOverlays(false);
        int id = WidgetHost.place(Widget01.class, R.layout.main);
        WidgetHost.tap(id, R.id.wi_layout_head);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("다른 앱위에 표시 권한허용 필요"));
        // Although no activity starts, the tap must still leave widgetgbn at 1 in MyPrefsFile.
        assertEquals(1, main.getSharedPreferences("MyPrefsFile", 0).getInt("widgetgbn", 0));
    }
}
