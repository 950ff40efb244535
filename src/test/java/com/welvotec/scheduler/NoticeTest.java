/*
 * Robolectric tests of the daily notice fetch. NoticeServer serves the contents of noticeFile, and
 * setUp stores its URL as "notice_url" in SetValFile before any launch. A fetch runs on a thread
 * whose stack contains a class ending in NoticeFetchTask, and waitFor waits for it in real time
 * before moving the main looper's clock. Setting "findate" in MyPrefsFile to an old date makes the
 * next resume count as a new day, which triggers a new fetch. The tests check the banner
 * (button_noti), the notice button, NoticeDialog, update and exit alerts, and the stored "msgnum"
 * and "tcbody".
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import noticeserver.NoticeServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The notice from the (stand-in) server, once a day, on the banner, the notice button and NoticeDialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class NoticeTest {
    private static final String NOTICE =
            "\uFEFF<100||30^60@11오늘은 대청소 날@2http://127.0.0.1/detail@30새 소식@4http://127.0.0.1/survey$07공지 본문입니다>";
    private File noticeFile;
    private NoticeServer server;

    @Before
    public void setUp() throws Exception {
        AppHost.freshDevice();
        noticeFile = File.createTempFile("notice", ".txt");
        serve(NOTICE);
        // Port 0 is requested, so the real address is read back through server.url() instead of
        // being hard-coded.
        server = NoticeServer.start(0, noticeFile);
        prefs("SetValFile").edit().putString("notice_url", server.url()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
        noticeFile.delete();
    }

    private void serve(String notice) throws Exception {
        // The served text is reread from the file, so rewriting it between requests changes what
        // the next fetch gets.
        Files.write(noticeFile.toPath(), notice.getBytes(StandardCharsets.UTF_8));
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** A person waits: what the last tap started runs, its fetch thread ends (in real time), then the app's clock moves on. */
    private static void waitFor(Duration time) throws InterruptedException {
        // The first idle runs whatever the last tap posted, so the fetch thread has started before
        // polling begins.
        shadowOf(Looper.getMainLooper()).idle();
        long end = System.currentTimeMillis() + 10_000;
        // The do-while always sleeps at least once. It then polls every 100 ms while any fetch
        // thread is alive, for at most 10 s, and afterwards advances the looper so delayed UI work
        // runs.
        do Thread.sleep(100); while (fetching() && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static boolean fetching() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
            for (StackTraceElement frame : stack) if (frame.getClassName().endsWith(".NoticeFetchTask")) return true;
        return false;
    }

    /** First start on this device: the data folder, then the first-run dialog's OK, which asks for the notice. */
    private ActivityController<ScheduleMain> firstStart() throws Exception {
        ActivityController<ScheduleMain> controller = AppHost.launch();
        AppHost.pickDataFolder(controller, "이지플래너_데이터");
        // The OK on the first-run dialog is what requests the notice, so without it
        // server.requests() would stay 0.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(Duration.ofMillis(1500));
        return controller;
    }

    @Test
    public void theServersNoticeShowsOnTheBannerTheButtonAndTheDialog() throws Exception {
        firstStart();
        assertEquals(1, server.requests());

        ScheduleMain main = AppHost.launch().get();
        waitFor(Duration.ofMillis(1500));
        // "findate" now holds today, so a second launch on the same day leaves the request count
        // at 1 and shows the stored notice.
        assertEquals("the same day's start fetches nothing", 1, server.requests());
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.button_noti).getVisibility());
        assertEquals("오늘은 대청소 날", ((TextView) main.findViewById(R.id.button_noti)).getText().toString());
        assertEquals("새 소식", ((TextView) main.findViewById(R.id.button_notice)).getText().toString());

        main.findViewById(R.id.button_notice).performClick();
        AppHost.settle();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("공지 본문입니다", ((TextView) notice.findViewById(R.id.text_notice_body)).getText().toString());

        main.findViewById(R.id.button_noti).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("http://127.0.0.1/detail", detail.getDataString());
    }

    @Test
    public void aDayLaterTheResumeFetchesTheNewNoticeUnlessTheServerIsDown() throws Exception {
        ActivityController<ScheduleMain> controller = firstStart();
        ScheduleMain main = controller.get();

        serve(NOTICE.replace("07공지 본문입니다", "08새 본문").replace("새 소식", "소풍 안내"));
        // An old "findate" makes this resume look like the next day, so it fetches the changed
        // file.
        prefs("MyPrefsFile").edit().putString("findate", "2000-01-01").commit();
        controller.pause().resume();
        waitFor(Duration.ofMillis(1500));
        assertEquals(2, server.requests());
        assertEquals("소풍 안내", ((TextView) main.findViewById(R.id.button_notice)).getText().toString());
        assertEquals("08", prefs("MyPrefsFile").getString("msgnum", ""));

        String stored = prefs("MyPrefsFile").getString("tcbody", "");
        server.stop();
        prefs("MyPrefsFile").edit().putString("findate", "2000-01-01").commit();
        controller.pause().resume();
        waitFor(Duration.ofMillis(1500));
        assertEquals(stored, prefs("MyPrefsFile").getString("tcbody", ""));
        // With the server stopped, the stored body, the old "findate" and the button text all stay
        // as they were. A failed fetch keeps the previous notice and does not record the day as
        // done.
        assertEquals("2000-01-01", prefs("MyPrefsFile").getString("findate", ""));
        assertEquals("소풍 안내", ((TextView) main.findViewById(R.id.button_notice)).getText().toString());
    }

    @Test
    public void aCodeAbove719AsksForAnUpdateAnd444ClosesTheApp() throws Exception {
        // Raising the leading code to 720 brings up the update alert, and its positive button
        // opens the app's store page.
        serve(NOTICE.replace("<100", "<720"));
        ActivityController<ScheduleMain> controller = firstStart();
        android.app.AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("[ 업데이트 안내 ]", shadowOf(update).getTitle().toString());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertEquals("https://play.google.com/store/apps/details?id=com.welvotec.scheduler",
                shadowOf(controller.get()).getNextStartedActivity().getDataString());

        // A code of 444 on the next day's fetch brings up the exit alert, and its positive button
        // finishes ScheduleMain.
        serve(NOTICE.replace("<100", "<444"));
        prefs("MyPrefsFile").edit().putString("findate", "2000-01-01").commit();
        controller.pause().resume();
        waitFor(Duration.ofMillis(1500));
        android.app.AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(exit).getMessage().toString().startsWith("이지플래너가 종료됩니다."));
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aPopUpNoticeIsAnnouncedUntilItIsOpened() throws Exception {
        // This variant makes the first start show a "공지사항" alert, while "msgnum" stays empty until
        // the notice button is pressed.
        serve(NOTICE.replace("@30새", "@31새"));
        ActivityController<ScheduleMain> controller = firstStart();
        assertEquals("공지사항", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals("", prefs("MyPrefsFile").getString("msgnum", ""));

        ScheduleMain main = AppHost.launch().get();
        main.findViewById(R.id.button_notice).performClick();
        AppHost.settle();
        assertEquals("07", prefs("MyPrefsFile").getString("msgnum", ""));

        // Resetting the shadow clears the latest alert, so the final null check proves that the
        // next day's fetch raised no alert once the notice had been opened.
        ShadowAlertDialog.reset();
        prefs("MyPrefsFile").edit().putString("findate", "2000-01-01").commit();
        controller.pause().resume();
        waitFor(Duration.ofMillis(1500));
        assertEquals(2, server.requests());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
