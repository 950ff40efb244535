/*
 * Tests that write today's cell into the personal month file at a given cell width, then place
 * widgets and check that they show today's text. WidgetHost.writeDay builds the file, and each
 * widget's rendered text is read back with WidgetHost.text. The second test rewrites the file
 * wider after placement and pauses and resumes the main activity to have the widget refreshed.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;

import android.appwidget.AppWidgetProvider;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A month file past 50,000 characters has 1,500-character cells, and the widgets read today's text from it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class WideMonthFileTest {
    private ActivityController<ScheduleMain> app;
    private ScheduleMain main;
    private final Calendar today = Calendar.getInstance();

    @Before
    public void setUp() {
        AppHost.freshDevice();
        app = AppHost.launch();
        main = AppHost.pickDataFolder(app, "이지플래너_데이터");
        WidgetHost.grantPermissions();
    }

    private void writeToday(String text, int width) {
        // Calendar.MONTH is zero-based, hence the +1; the last argument is the width of each day
        // cell in the file.
        WidgetHost.writeDay(main, false, today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), text, width);
    }

    @Test
    public void everyDayWidgetFindsTodayWhenPlaced() {
        writeToday("긴 달의 오늘", 1500);
        // Each row pairs a widget provider class with the layout it is placed with.
        Object[][] widgets = {
            {Widget01.class, R.layout.main}, {Widget02.class, R.layout.main_month}, {Widget03.class, R.layout.main_week},
            {Widget04.class, R.layout.main_day}, {Widget06.class, R.layout.main_iconsch}, {Widget08.class, R.layout.main_month_large}};
        // Names of failing widgets are collected instead of stopping at the first, so one run
        // reports all of them; an empty result means every widget found the text.
        StringBuilder missing = new StringBuilder();
        for (Object[] widget : widgets) {
            // The cast from Object to Class<? extends AppWidgetProvider> is unchecked.
            @SuppressWarnings("unchecked")
            int id = WidgetHost.place((Class<? extends AppWidgetProvider>) widget[0], (Integer) widget[1]);
            if (!WidgetHost.text(id).contains("긴 달의 오늘")) missing.append(((Class<?>) widget[0]).getSimpleName()).append(' ');
        }
        assertEquals("", missing.toString());
    }

    @Test
    public void theScheduleIconFollowsTheFileWhenItWidens() {
        writeToday("짧은 글", 500);
        int id = WidgetHost.place(Widget06.class, R.layout.main_iconsch);
        assertTrue(WidgetHost.text(id).contains("짧은 글"));
        writeToday("긴 글", 1500);
        // Pausing and resuming the main activity is expected to update the placed widget from the
        // rewritten, wider file.
        app.pause().resume();
        AppHost.settle();
        assertTrue(WidgetHost.text(id), WidgetHost.text(id).contains("긴 글"));
    }
}
