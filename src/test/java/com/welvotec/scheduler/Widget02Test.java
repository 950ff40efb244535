/*
 * Checks the month widget: its title and day texts for this month and the next, a stored photo
 * marking the first of a month, and a tapped date cell opening the app's day dialog. Each test
 * writes its data, places the widget and pages it through WidgetHost.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;

import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Widget02: the month widget, its year and month buttons, and a tapped date opening the app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class Widget02Test {
    private ScheduleMain main;
    /**
     * JUnit builds a new instance for each test, so setUp moves this calendar exactly once per
     * test.
     */
    private final Calendar next = Calendar.getInstance();

    @Before
    public void setUp() {
        AppHost.freshDevice();
        main = AppHost.pickDataFolder(AppHost.launch(), "이지플래너_데이터");
        WidgetHost.grantPermissions();
        // Setting the day to 1 before adding a month avoids clamping: 31 January plus one month
        // would give 28 February. The cell arithmetic below needs the weekday of the first.
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
    }

    @Test
    public void showsThisMonthAndAfterPlusOneMonthTheNext() {
        WidgetHost.writeDay(main, false, next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1, 12, "가족 여행");
        int id = WidgetHost.place(Widget02.class, R.layout.main_month);
        Calendar today = Calendar.getInstance();
        String shown = WidgetHost.text(id);
        assertTrue(shown, shown.contains(today.get(Calendar.YEAR) + ". " + (today.get(Calendar.MONTH) + 1) + "\n"));
        assertFalse(shown, shown.contains("가족 여행"));

        WidgetHost.tap(id, R.id.button_wnmonth);
        shown = WidgetHost.text(id);
        assertTrue(shown, shown.contains(next.get(Calendar.YEAR) + ". " + (next.get(Calendar.MONTH) + 1) + "\n"));
        assertTrue(shown, shown.contains("가족 여행"));
    }

    @Test
    public void aPhotoOnTheFirstOfAMidWeekMonthMarksThatDay() {
        Calendar shown = Calendar.getInstance();
        shown.set(Calendar.DAY_OF_MONTH, 1);
        int taps = 0;
        // Advances month by month until the first falls on Tuesday or later, counting the months
        // so the widget is paged the same number of times.
        for (; shown.get(Calendar.DAY_OF_WEEK) < Calendar.TUESDAY; taps++) shown.add(Calendar.MONTH, 1);
        // The photo entry is a single record of date and image URI, padded with spaces to 100
        // characters.
        new app.model.ScheduleStore(main).putString("photo", String.format("%-100s",
                String.format("%d-%02d-01content://media/external/images/media/1", shown.get(Calendar.YEAR), shown.get(Calendar.MONTH))));
        int id = WidgetHost.place(Widget02.class, R.layout.main_month);
        for (int i = 0; i < taps; i++) WidgetHost.tap(id, R.id.button_wnmonth);
        // Sunday is 1, so cell is the zero-based column of the first, and its first-week cell is
        // text_w1y(cell+1)t1; a Wednesday first gives text_w1y4t1.
        int cell = shown.get(Calendar.DAY_OF_WEEK) - 1;
        CharSequence first = ((android.widget.TextView) WidgetHost.view(id).findViewById(main.getResources().getIdentifier(
                "text_w1y" + (cell + 1) + "t1", "id", main.getPackageName()))).getText();
        assertEquals("1", first.toString());
        assertTrue(first instanceof android.text.Spanned
                && ((android.text.Spanned) first).getSpans(0, 1, android.text.style.BackgroundColorSpan.class).length == 1);
    }

    @Test
    public void aTappedDateOpensTheAppOnThatDate() {
        WidgetHost.writeDay(main, false, next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1, 12, "가족 여행");
        int id = WidgetHost.place(Widget02.class, R.layout.main_month);
        WidgetHost.tap(id, R.id.button_wnmonth);
        // Zero-based grid index of the 12th: the weekday offset of the first plus eleven. With a
        // Thursday first, cell is 4 + 11 = 15, giving row 3 and column 2, so the id is
        // layout_w3y2.
        int cell = next.get(Calendar.DAY_OF_WEEK) - 1 + 12 - 1;
        WidgetHost.tap(id, main.getResources().getIdentifier("layout_w" + (cell / 7 + 1) + "y" + (cell % 7 + 1), "id", main.getPackageName()));
        ScheduleMain opened = WidgetHost.startNext(ScheduleMain.class);
        assertFalse(opened.isFinishing());
        String editor = WidgetHost.dialogText(app.ui.RichTextDialog.class);
        assertTrue(editor, editor.startsWith((next.get(Calendar.MONTH) + 1) + ". \n12\n"));
        assertTrue(editor, editor.contains("가족 여행"));
    }
}
