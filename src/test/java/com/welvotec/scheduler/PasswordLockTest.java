/*
 * Drives the PIN lock through Robolectric, starting each test from AppHost.freshDevice and a
 * launched ScheduleMain with its data folder picked. The PIN screen, a PwdActivity, is reached in
 * three ways: from the settings dialog's PIN switch, by launching ScheduleMain again once a PIN is
 * set, or by a tap on a Widget08 title. Results are read from whether that screen is finishing and
 * from the "LastValFile" preferences, where pwdgbn is 1 once a PIN is set and pwdok is 1 once the
 * lock has been passed. startedPwd and type are the steps the three tests share.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

/** A PIN set in the settings, asked for on the next start and from a widget's title. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class PasswordLockTest {
    /**
     * Indexed by digit value, so type can turn the character c into a button with c - '0'; for
     * example '7' gives index 7, which is tl_button7.
     */
    private static final int[] DIGITS = {R.id.tl_button0, R.id.tl_button1, R.id.tl_button2, R.id.tl_button3, R.id.tl_button4,
            R.id.tl_button5, R.id.tl_button6, R.id.tl_button7, R.id.tl_button8, R.id.tl_button9};
    /**
     * Kept so the first test can pause and stop this launch before it opens the app again.
     */
    private ActivityController<ScheduleMain> started;
    private ScheduleMain main;

    @Before
    public void setUp() {
        AppHost.freshDevice();
        started = AppHost.launch();
        main = AppHost.pickDataFolder(started, "이지플래너_데이터");
    }

    /**
     * The preferences holding pwdgbn and pwdok, which the tests assert on, and pwdno, which the
     * widget test writes.
     */
    private SharedPreferences last() {
        return main.getSharedPreferences("LastValFile", Context.MODE_PRIVATE);
    }

    /** The next PwdActivity the given activity started, run as Android runs it. */
    static PwdActivity startedPwd(Activity from) {
        // Drains the activity's queue of started intents, skipping any without a component or
        // naming another class, so intents queued before the PwdActivity are lost. The match is
        // built with setup(), which takes it through create, start and resume. If the queue runs
        // dry, fail throws an AssertionError; the return after it only satisfies the compiler.
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(PwdActivity.class.getName())) {
                return Robolectric.buildActivity(PwdActivity.class, next).setup().get();
            }
        }
        fail("PwdActivity was not started");
        return null;
    }

    private static void type(PwdActivity pad, String pin) {
        // One click per character, then a single settle; only '0' to '9' are valid, since any
        // other character indexes outside DIGITS. For example "1357" clicks tl_button1,
        // tl_button3, tl_button5 and tl_button7.
        for (char c : pin.toCharArray()) pad.findViewById(DIGITS[c - '0']).performClick();
        AppHost.settle();
    }

    private PwdActivity openPinSetting() {
        // Expects the PIN on/off click in the settings dialog to start a PwdActivity from main,
        // and fails through startedPwd if it does not.
        Dialog settings = SettingsTest.openSettings(main);
        settings.findViewById(R.id.button_pwd_onoff).performClick();
        AppHost.settle();
        return startedPwd(main);
    }

    @Test
    public void aPinSetTwiceLocksTheNextStartAndOnlyThatPinOpens() {
        PwdActivity pad = openPinSetting();
        // The same four digits entered twice confirm the PIN. Pressing the positive button of the
        // alert that follows finishes the pad and stores pwdgbn as 1.
        type(pad, "1357");
        type(pad, "1357");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertTrue(pad.isFinishing());
        assertEquals(1, last().getInt("pwdgbn", 0));

        started.pause().stop();   // the person leaves the app and opens it again
        // A new ScheduleMain from a second launch; because pwdgbn is now 1, starting it must queue
        // a PwdActivity.
        ActivityController<ScheduleMain> reopened = AppHost.launch();
        ScheduleMain again = reopened.get();
        PwdActivity lock = startedPwd(again);
        reopened.pause().stop();   // the lock screen covers the app
        // A wrong PIN puts the error text in tv_message, keeps the screen open and leaves pwdok at
        // 0. Clear then empties the entry, so the right PIN typed next starts from no digits.
        type(lock, "2468");
        assertEquals("비밀번호가 틀렸습니다 !", ((TextView) lock.findViewById(R.id.tv_message)).getText().toString());
        assertFalse(lock.isFinishing());
        assertEquals(0, last().getInt("pwdok", 0));
        lock.findViewById(R.id.tl_button_clear).performClick();
        type(lock, "1357");
        assertTrue(lock.isFinishing());
        assertEquals(1, last().getInt("pwdok", 0));
        // Once pwdok is 1, bringing the app back to the front must not start another PwdActivity;
        // the loop checks every intent left queued on again.
        reopened.restart().start().resume();
        AppHost.settle();
        for (Intent next; (next = shadowOf(again).getNextStartedActivity()) != null; ) {
            assertFalse(next.getComponent() != null && next.getComponent().getClassName().equals(PwdActivity.class.getName()));
        }
    }

    @Test
    public void aSecondPinThatDiffersIsRefused() {
        PwdActivity pad = openPinSetting();
        type(pad, "1357");
        type(pad, "9086");
        assertEquals("비밀번호가 틀렸습니다 !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, last().getInt("pwdgbn", 0));
        assertFalse(pad.isFinishing());
    }

    @Test
    public void theLargeMonthWidgetsTitleLocksAgainWhenItShowsToday() {
        // Sets up a PIN of 1234 that has already been passed, and stores today's date in widget8
        // so the widget's title shows today.
        last().edit().putInt("pwdgbn", 1).putString("pwdno", "1234").putInt("pwdok", 1).commit();
        Calendar today = Calendar.getInstance();
        main.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("syear", today.get(Calendar.YEAR))
                .putInt("smonth", today.get(Calendar.MONTH)).putInt("sdate", today.get(Calendar.DAY_OF_MONTH)).commit();
        // Exact alarms are allowed on the shadow alarm manager before the widget is created.
        shadowOf(main.getSystemService(AlarmManager.class)).setCanScheduleExactAlarms(true);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(main));
        int id = widgets.createWidget(Widget08.class, R.layout.main_month_large);
        View widget = widgets.getViewFor(id);
        widget.findViewById(R.id.text_mym).performClick();
        AppHost.settle();
        // The tap's intent is taken from the application's queue, not from main's; its data string
        // must be "88".
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("88", tap.getDataString());
        // Started from the widget tap, PwdActivity finishes at once and sets pwdok from 1 back to
        // 0, so the lock counts as not passed.
        PwdActivity pwd = Robolectric.buildActivity(PwdActivity.class, tap).setup().get();
        assertTrue(pwd.isFinishing());
        assertEquals(0, last().getInt("pwdok", 1));
    }
}
