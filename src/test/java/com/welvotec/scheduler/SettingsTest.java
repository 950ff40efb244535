/*
 * Checks each control of the settings dialog against the preference it stores and the effect seen
 * after the dialog closes. Font sizes go to the "FontSize" preferences, view heights to
 * "LastValFile", and the lunar and today switches to "SetValFile". The export writes a text file
 * under StoragePaths.backupDir. openSettings reaches the dialog through the anniversary button and
 * then tab05.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.alarm.StoragePaths;
import app.model.ScheduleStore;
import app.ui.SettingsDialog;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The settings tab (font sizes, view height, lunar dates, export as text, the midnight alarm), from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class SettingsTest {
    private ScheduleMain main;
    private final Calendar today = Calendar.getInstance();

    @Before
    public void setUp() {
        AppHost.freshDevice();
        main = AppHost.pickDataFolder(AppHost.launch(), "이지플래너_데이터");
    }

    /** Anniversary button, then the settings tab at the bottom of that view. */
    static Dialog openSettings(ScheduleMain main) {
        main.findViewById(R.id.button_aniversary).performClick();
        AppHost.settle();
        main.findViewById(R.id.button_tab05).performClick();
        AppHost.settle();
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings instanceof SettingsDialog);
        return settings;
    }

    private void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        AppHost.settle();
    }

    private SharedPreferences prefs(String name) {
        return main.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Builds the same layout ScheduleStore reads: a year and space-padded month header, then 36
     * cells of 500 characters. The text sits in the cell for day 10, at DAY_OF_WEEK of the 1st
     * minus 1 plus 10.
     */
    private String monthText(String text) {
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + 10;
        StringBuilder month = new StringBuilder(String.format("%d-%2d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1));
        for (int i = 0; i < 36; i++) month.append(String.format("%-500s", i == cell ? text : ""));
        return month.toString();
    }

    /**
     * Depth-first, returning the first TextView whose text equals the given one exactly, or null;
     * contentEquals also compares styled text.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aLargerMonthFontIsStoredAndDrawsTheDayTexts() {
        ScheduleStore store = new ScheduleStore(main);
        store.putString(store.personalFileName(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1), monthText("치과 예약"));
        int before = prefs("FontSize").getInt("font1", 0);
        Dialog settings = openSettings(main);
        // A size target must be picked with a radio button before plus and minus take effect; two
        // plus presses add 2 to font1.
        tap(settings, R.id.radio_btn1);
        tap(settings, R.id.button_plus);
        tap(settings, R.id.button_plus);
        assertEquals(before + 2, prefs("FontSize").getInt("font1", 0));
        assertEquals(String.valueOf(before + 2), ((TextView) settings.findViewById(R.id.text_font1)).getText().toString());
        settings.onBackPressed();
        AppHost.settle();
        TextView cell = find(main.getWindow().getDecorView(), "치과 예약");
        assertNotNull(AppHost.screenText(main.getWindow().getDecorView()), cell);
        // Text size is in sp, so the expected pixel size is the stored value times scaledDensity.
        // At xxhdpi with a font scale of 1 that factor is 3, so a font1 of 14 would draw at 48 px.
        float scaled = main.getResources().getDisplayMetrics().scaledDensity;
        assertEquals((before + 2) * scaled, cell.getTextSize(), 0.01f);
    }

    @Test
    public void fontSizesStopAtSixAndNeedAPickedTarget() {
        prefs("FontSize").edit().putInt("font10", 7).commit();
        Dialog settings = openSettings(main);
        // With no radio picked, minus leaves font10 at 7.
        tap(settings, R.id.button_minus);
        assertEquals(7, prefs("FontSize").getInt("font10", 0));
        tap(settings, R.id.radio_btn10);
        // Three minus presses from 7 stop at the floor of 6 instead of going down to 4.
        for (int i = 0; i < 3; i++) tap(settings, R.id.button_minus);
        assertEquals(6, prefs("FontSize").getInt("font10", 0));
        assertEquals("6", ((TextView) settings.findViewById(R.id.text_font10)).getText().toString());
    }

    @Test
    public void exportWritesEveryMonthAsTextIntoTheDataFolder() throws Exception {
        ScheduleStore store = new ScheduleStore(main);
        store.putString(store.personalFileName(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1), monthText("치과 예약"));
        Dialog settings = openSettings(main);
        // The conversion asks for confirmation; the text file must appear in the data folder's
        // backup directory and not in filesDir.
        tap(settings, R.id.button_file_conv2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        File out = new File(StoragePaths.backupDir, "스케줄 텍스트 파일 전체.txt");
        assertTrue(out.exists());
        String text = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
        // "10 (" is the day label expected for the day-10 cell written by monthText.
        assertTrue(text, text.contains("10 (") && text.contains("치과 예약"));
        assertFalse(new File(StoragePaths.filesDir, "스케줄 텍스트 파일 전체.txt").exists());
    }

    @Test
    public void theTodaySwitchArmsTheMidnightAlarmThatPostsTodaysSchedule() throws Exception {
        Dialog settings = openSettings(main);
        // The today switch stores dtoday as 1 and schedules an alarm whose intent carries the
        // asserted action.
        tap(settings, R.id.sButton3);
        assertEquals(1, prefs("SetValFile").getInt("dtoday", 0));
        ShadowAlarmManager alarms = shadowOf(main.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm midnight = alarms.peekNextScheduledAlarm();
        assertNotNull(midnight);
        Intent fired = shadowOf(midnight.operation).getSavedIntent();
        assertEquals("welvotec.nextday", fired.getAction());
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        // Cancelling all notifications first means notification 6374 can only come from sending
        // the alarm's PendingIntent.
        notifications.cancelAll();
        midnight.operation.send();
        AppHost.settle();
        assertNotNull(shadowOf(notifications).getNotification(6374));
    }

    /**
     * Counts grid cells whose text_day_number_second is present, visible and not empty; cells
     * without that view are skipped.
     */
    private int visibleLunarDates() {
        android.widget.GridView grid = main.findViewById(R.id.grid_month);
        int shown = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View lunar = grid.getChildAt(i).findViewById(R.id.text_day_number_second);
            if (lunar != null && lunar.getVisibility() == View.VISIBLE && ((TextView) lunar).getText().length() > 0) shown++;
        }
        return shown;
    }

    @Test
    public void tickingLunarDatesShowsThemInTheMonthView() {
        assertEquals(0, visibleLunarDates());
        Dialog settings = openSettings(main);
        tap(settings, R.id.check_lunardisp);
        assertEquals(1, prefs("SetValFile").getInt("lunar_disp", 0));
        settings.onBackPressed();
        AppHost.settle();
        assertTrue(visibleLunarDates() > 0);
    }

    @Test
    public void aTallerMonthViewIsKeptAndMakesTheRowsTaller() {
        android.widget.GridView grid = main.findViewById(R.id.grid_month);
        // The first row's height is read before the change, for comparison after the dialog
        // closes.
        int before = grid.getChildAt(0).getLayoutParams().height;
        Dialog settings = openSettings(main);
        tap(settings, R.id.button_mview_lp);
        // The button adds 30 to mViewBottom; the grid is looked up again after closing, so the
        // test reads the grid then shown.
        assertEquals(30, prefs("LastValFile").getInt("mViewBottom", 0));
        settings.onBackPressed();
        AppHost.settle();
        grid = main.findViewById(R.id.grid_month);
        assertTrue(grid.getChildAt(0).getLayoutParams().height > before);
    }

    @Test
    public void theWeekRadioMakesTheHeightButtonsChangeTheWeekView() {
        Dialog settings = openSettings(main);
        // With the week radio picked, the same button stores 30 in wViewBottom and leaves
        // mViewBottom at 0.
        tap(settings, R.id.radio_week_height);
        tap(settings, R.id.button_mview_lp);
        assertEquals(30, prefs("LastValFile").getInt("wViewBottom", 0));
        assertEquals(0, prefs("LastValFile").getInt("mViewBottom", 0));
    }
}
