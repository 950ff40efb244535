/*
 * Tests that place a widget through WidgetHost, tap its home layout to start WidSetting, change a
 * setting there and read the widget's redrawn views. setUp picks the data folder and grants
 * WidgetHost's permissions before any widget is placed, so both tests start with the app ready.
 * Each test depends on the change in WidSetting reaching the placed widget once AppHost.settle has
 * run.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;

import android.content.Context;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** WidSetting: a widget's settings area changes its font size, colour and lunar dates, then the widget redraws. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class WidSettingTest {
    private ScheduleMain main;

    @Before
    public void setUp() {
        AppHost.freshDevice();
        main = AppHost.pickDataFolder(AppHost.launch(), "이지플래너_데이터");
        WidgetHost.grantPermissions();
    }

    @Test
    public void aFontSizeStepReachesWidget01() {
        // place returns the id used to tap and read this widget.
        int id = WidgetHost.place(Widget01.class, R.layout.main);
        WidgetHost.tap(id, R.id.wi_layout_home1);
        // startNext builds the WidSetting activity that the tap started.
        WidSetting setting = WidgetHost.startNext(WidSetting.class);
        int before = main.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt("font7", 0);
        // The settings screen shows the stored font7 value as is, 0 when none is stored.
        assertEquals(String.valueOf(before), ((TextView) setting.findViewById(R.id.text_font_widget)).getText().toString());
        setting.findViewById(R.id.button_wplus).performClick();
        AppHost.settle();
        TextView day = WidgetHost.view(id).findViewById(R.id.wi_text_day);
        float density = main.getResources().getDisplayMetrics().scaledDensity;
        // Text size is in pixels, sp times scaledDensity; at scaledDensity 3, a step from 10 to 11
        // gives 33 px, and the 0.5 tolerance covers rounding.
        assertEquals((before + 1) * density, day.getTextSize(), 0.5f);
    }

    @Test
    public void theLunarToggleHidesWidget08sLunarDates() {
        int id = WidgetHost.place(Widget08.class, R.layout.main_month_large);
        // (?s) lets . cross line breaks, so the pattern asks for a line holding only
        // digits/digits, such as "\n3/15\n"; the test treats such lines as the lunar dates.
        assertTrue(WidgetHost.text(id).matches("(?s).*\\n\\d+/\\d+\\n.*"));
        WidgetHost.tap(id, R.id.m30_layout_home1);
        WidSetting setting = WidgetHost.startNext(WidSetting.class);
        // Clicking the check box toggles lunar display off, after which no such line may remain.
        setting.findViewById(R.id.check_widlunardisp).performClick();
        AppHost.settle();
        assertFalse(WidgetHost.text(id), WidgetHost.text(id).matches("(?s).*\\n\\d+/\\d+\\n.*"));
    }
}
