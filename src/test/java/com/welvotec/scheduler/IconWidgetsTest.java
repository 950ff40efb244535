/*
 * Places the two icon widgets through WidgetHost after granting its permissions. The first test
 * opens settings tab 5 from the app, picks the large icon, and checks that Widget05's date text is
 * the same day but larger. The second seeds today's month file with WidgetHost.writeDay and checks
 * that Widget06 shows the date as "M. D" and the text.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;

import android.widget.TextView;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Widget05 (date icon, sized in the settings) and Widget06 (icon with today's schedule). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class IconWidgetsTest {
    private ScheduleMain main;
    /**
     * Taken once per test instance, and used both for seeding and for the expected date text.
     */
    private final Calendar today = Calendar.getInstance();

    @Before
    public void setUp() {
        AppHost.freshDevice();
        main = AppHost.pickDataFolder(AppHost.launch(), "이지플래너_데이터");
        WidgetHost.grantPermissions();
    }

    @Test
    public void theDateIconGrowsWithTheLargeSizeSetting() {
        int id = WidgetHost.place(Widget05.class, R.layout.main_icon);
        TextView date = WidgetHost.view(id).findViewById(R.id.wicon_text_date);
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), date.getText().toString());
        // The size before the setting changes, kept for the comparison at 637.
        float small = date.getTextSize();

        main.findViewById(R.id.button_aniversary).performClick();
        AppHost.settle();
        main.findViewById(R.id.button_tab05).performClick();
        AppHost.settle();
        android.app.Dialog settings = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.radio_icon_large).performClick();
        AppHost.settle();

        // The view is fetched again because changing the setting redraws the widget.
        date = WidgetHost.view(id).findViewById(R.id.wicon_text_date);
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), date.getText().toString());
        assertTrue(date.getTextSize() + " > " + small, date.getTextSize() > small);
    }

    @Test
    public void theScheduleIconShowsTodaysText() {
        // Takes the month 1-based, hence the +1 on Calendar.MONTH.
        WidgetHost.writeDay(main, false, today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), "오후 3시 회의");
        int id = WidgetHost.place(Widget06.class, R.layout.main_iconsch);
        String shown = WidgetHost.text(id);
        assertTrue(shown, shown.contains((today.get(Calendar.MONTH) + 1) + ". " + today.get(Calendar.DAY_OF_MONTH)));
        assertTrue(shown, shown.contains("오후 3시 회의"));
    }
}
