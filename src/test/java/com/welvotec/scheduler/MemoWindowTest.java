/*
 * Robolectric tests of the memo window (AlarmNoti) that opens from the memo notification with id
 * 6373. setUp stores two memos under "mytodo" and "mytodo2" and toggles the sButton2 setting, and
 * the tests then expect that notification to be posted. openFromNotification starts AlarmNoti with
 * the intent saved in the notification's content intent, the same way a tap would. Drags on the
 * memo field either turn to the next memo or, for a shorter drag, keep the window open or hand
 * over to ScheduleMain, depending on the "paidreg" value in MyPrefsFile.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.widget.EditText;
import app.model.ScheduleStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The memo window: AlarmNoti as the memo notification opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class MemoWindowTest {
    private ScheduleMain main;
    private ScheduleStore store;

    @Before
    public void setUp() {
        main = AlarmSteps.start();
        store = new ScheduleStore(main);
        store.putString("mytodo", "우유 사기");
        store.putString("mytodo2", "책 반납");
        AlarmSteps.toggleSetting(main, R.id.sButton2);
    }

    /** A tap on the memo notification. */
    private AlarmNoti openFromNotification() {
        // The saved intent behind contentIntent becomes the activity's starting intent, so
        // AlarmNoti sees exactly the extras the notification carries.
        Notification memo = AlarmSteps.posted(6373);
        AlarmNoti window = Robolectric.buildActivity(AlarmNoti.class, shadowOf(memo.contentIntent).getSavedIntent()).setup().get();
        AppHost.settle();
        return window;
    }

    private static String text(AlarmNoti window) {
        return ((EditText) window.findViewById(R.id.edit_notimemo)).getText().toString();
    }

    private static void swipeToNextPage(AlarmNoti window) {
        // Each page-turn test uses this drag, and the shorter drags in the last two tests use
        // different arguments; the assertions, not the numbers, show which gesture each one is.
        AlarmSteps.drag(window.findViewById(R.id.edit_notimemo), 600, 100, 350);
    }

    @Test
    public void aSwipeTurnsToTheNextPageAndTheNotificationFollows() {
        AlarmNoti window = openFromNotification();
        assertEquals("우유 사기", text(window));
        swipeToNextPage(window);
        assertEquals("책 반납", text(window));
        // One page turn moves the memo index from 0 to 1, stores it as "Lmnum2" in LastValFile and
        // reposts notification 6373 with the second memo's text.
        assertEquals(1, main.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).getInt("Lmnum2", 0));
        assertEquals("책 반납", AlarmSteps.posted(6373).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void withTheAdFreePlanAnEditIsSavedWhenThePageTurns() {
        // paidreg is written before the window is built, so AlarmNoti already sees it when it is
        // created.
        main.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("paidreg", 8).commit();
        AlarmNoti window = openFromNotification();
        EditText memo = window.findViewById(R.id.edit_notimemo);
        // With paidreg set to 8 this drag leaves the window open, whereas in the last test the
        // same drag without it finishes the window and starts ScheduleMain.
        AlarmSteps.drag(memo, 300, 100, 300);
        assertFalse(window.isFinishing());
        memo.setText("우유 두 개 사기");
        swipeToNextPage(window);
        // Nothing is saved explicitly: the edited text reaches "mytodo" only through the page
        // turn.
        assertEquals("우유 두 개 사기", store.getString("mytodo"));
    }

    @Test
    public void withoutItATapOpensTheApp() {
        AlarmNoti window = openFromNotification();
        AlarmSteps.drag(window.findViewById(R.id.edit_notimemo), 300, 100, 300);
        assertTrue(window.isFinishing());
        assertNotNull(AlarmSteps.startedIntent(ScheduleMain.class));
    }
}
