/*
 * Drives the list AlarmMain shows after one weekly alarm is saved: touches on the first row's
 * clock icon, delete icon or body are sent as a drag gesture, and each test checks the row text
 * and the alarm armed in AlarmManager after following the next screen the app starts.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The alarm list: AlarmMain as it opens after an alarm is saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class AlarmListTest {
    private AlarmMain list;

    @Before
    public void setUp() {
        // Each test starts with one armed Monday 7:30 alarm titled 출근 and the list open on it.
        list = AlarmSteps.saveWeekly(AlarmSteps.openAlarmSet(AlarmSteps.start()), Calendar.MONDAY, 7, 30, "출근");
    }

    /** A finger on the first row, over the view with that id or, for 0, in the row's middle. */
    private void tapRow(int id) {
        ListView rows = list.findViewById(R.id.list);
        View row = rows.getChildAt(0);
        // For id 0 the touch lands at the row's horizontal middle, otherwise at the centre of that
        // child view; y is always the row's vertical middle.
        float x = id == 0 ? row.getWidth() / 2f : row.findViewById(id).getLeft() + row.findViewById(id).getWidth() / 2f;
        // The start and end x are the same, so the gesture does not move sideways.
        AlarmSteps.drag(rows, x, row.getTop() + row.getHeight() / 2f, x);
    }

    private void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        AppHost.settle();
    }

    private String rowText() {
        return AppHost.screenText(list.findViewById(R.id.list));
    }

    @Test
    public void theClockIconSwitchesTheAlarmOffAndOnAgain() {
        tapRow(R.id.toggleButton1);
        assertNull(AlarmSteps.armedFor(AlarmReceiverActivity.class));
        // The list is reopened after the toggle, so the newly started AlarmMain is followed before
        // the second tap.
        list = AlarmSteps.follow(AlarmMain.class).get();
        tapRow(R.id.toggleButton1);
        assertEquals(AlarmSteps.nextWeekly(Calendar.MONDAY, 7, 30) / 1000, AlarmSteps.armedFor(AlarmReceiverActivity.class).triggerAtTime / 1000);
    }

    @Test
    public void theDeleteIconDeletesOnlyAfterYes() {
        tapRow(R.id.alarm_delete);
        // The negative button is the no answer, and the alarm must still be listed after it.
        answer(DialogInterface.BUTTON_NEGATIVE);
        list = AlarmSteps.follow(AlarmMain.class).get();
        assertTrue(rowText().contains("출근"));
        tapRow(R.id.alarm_delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        list = AlarmSteps.follow(AlarmMain.class).get();
        assertEquals("", rowText());
        assertNull(AlarmSteps.armedFor(AlarmReceiverActivity.class));
    }

    @Test
    public void aTapOnTheRowOpensItAndSavingUpdatesIt() {
        tapRow(0);
        AlarmSet set = AlarmSteps.follow(AlarmSet.class).get();
        assertEquals("30", ((TextView) set.findViewById(R.id.edit_min)).getText().toString());
        assertEquals(1, set.monFlag);
        ((TextView) set.findViewById(R.id.edit_min)).setText("45");
        AlarmSteps.tap(set.findViewById(R.id.button_save));
        list = AlarmSteps.follow(AlarmMain.class).get();
        // The row text joins time, weekday and indented title with newlines; saving minute 45 must
        // re-arm for the next Monday 7:45.
        assertEquals("7:45\n월\n  출근\n", rowText());
        assertEquals(AlarmSteps.nextWeekly(Calendar.MONDAY, 7, 45) / 1000, AlarmSteps.armedFor(AlarmReceiverActivity.class).triggerAtTime / 1000);
    }

    @Test
    public void deletingFromTheOpenedAlarmAsksOnceAndYesLeavesNoDialog() {
        tapRow(0);
        AlarmSet set = AlarmSteps.follow(AlarmSet.class).get();
        AlarmSteps.tap(set.findViewById(R.id.button_del));
        // showing counts only dialogs on screen whose message contains 삭제, so a second stacked
        // question would make it 2 and fail here.
        assertEquals(1, showing());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, showing());
        list = AlarmSteps.follow(AlarmMain.class).get();
        assertEquals("", rowText());
    }

    /** Delete questions on screen. */
    private static long showing() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(android.R.id.message) != null
                && ((TextView) d.findViewById(android.R.id.message)).getText().toString().contains("삭제")).count();
    }
}
