/*
 * Saves an alarm for the current weekday, hour and minute with a picked ringtone, fires it through
 * the shadow AlarmManager and follows the ring screen that opens, then checks sound, vibration,
 * stopping, the one-minute silence and re-arming a week later; the last test sends the alarm
 * broadcast straight to AlarmReceiver.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.TextView;
import java.time.Duration;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Arm and ring: the alarm saved with a sound goes off as AlarmManager fires it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class AlarmRingTest {
    private final Uri tone = Uri.parse("content://media/internal/audio/media/21");
    private final Calendar now = Calendar.getInstance();
    private ActivityController<AlarmReceiverActivity> ring;

    /** The device has the tone; an alarm for this weekday and minute, with that sound and vibration, fired. */
    @Before
    public void setUp() {
        AlarmSet set = AlarmSteps.openAlarmSet(AlarmSteps.start());
        // The shadow player is told the tone lasts 30000 ms with no preparation delay; without
        // registered info it cannot load the source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), tone), new ShadowMediaPlayer.MediaInfo(30000, 0));
        AlarmSteps.tap(set.findViewById(R.id.layout_sound));
        Intent picker = shadowOf(set).getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        // The picker's result is delivered as if the tone had been chosen, so AlarmSet keeps it
        // for the alarm being saved.
        shadowOf(set).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
        // Using now's weekday, hour and minute makes the alarm due at once; after it rings, the
        // next one is a week on, which aWeekOn computes.
        AlarmSteps.saveWeekly(set, now.get(Calendar.DAY_OF_WEEK), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), "약 먹기");
        // fireAlarm sends the stored PendingIntent, which starts AlarmReceiverActivity.
        AlarmSteps.alarms().fireAlarm(AlarmSteps.armedFor(AlarmReceiverActivity.class));
        ring = AlarmSteps.follow(AlarmReceiverActivity.class);
    }

    private long aWeekOn() {
        return AlarmSteps.nextWeekly(now.get(Calendar.DAY_OF_WEEK), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)) / 1000;
    }

    @Test
    public void itRingsOverTheLockScreenUntilStoppedThenTheFollowingOneIsArmed() {
        AlarmReceiverActivity screen = ring.get();
        assertEquals("약 먹기", ((TextView) screen.findViewById(R.id.text_alarm_display)).getText().toString());
        assertTrue(shadowOf(screen).getShowWhenLocked());
        assertTrue(screen.mediaPlayer.isPlaying());
        assertTrue(shadowOf(screen.vibrator).isVibrating());
        // While it rings nothing is armed; the following alarm is armed only once the ring ends.
        assertNull(AlarmSteps.armedFor(AlarmReceiverActivity.class));

        AlarmSteps.tap(screen.findViewById(R.id.button_alarm_stop));
        assertTrue(screen.isFinishing());
        // The checks below come after the activity has been paused, stopped and destroyed.
        ring.pause().stop().destroy();
        assertNull(screen.mediaPlayer);
        assertFalse(shadowOf(screen.vibrator).isVibrating());
        assertEquals(aWeekOn(), AlarmSteps.armedFor(AlarmReceiverActivity.class).triggerAtTime / 1000);
    }

    @Test
    public void leftAloneItFallsSilentAfterAMinuteAndArmsTheFollowingOne() {
        // Advancing the main looper 61 seconds runs the ring's one-minute timeout.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        AlarmReceiverActivity screen = ring.get();
        assertNull(screen.mediaPlayer);
        assertFalse(shadowOf(screen.vibrator).isVibrating());
        // The keep-screen-on flag must be cleared when the ring times out.
        assertEquals(0, screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertEquals(aWeekOn(), AlarmSteps.armedFor(AlarmReceiverActivity.class).triggerAtTime / 1000);
    }

    /** Android 10 to 13 deliver the alarm to AlarmReceiver, whose full-screen notification opens the ring. */
    @Test
    public void theAlarmBroadcastPostsAFullScreenNotificationThatOpensTheRing() {
        Application app = RuntimeEnvironment.getApplication();
        // The extras are what an armed alarm carries: display text, the ringtone URI as a string
        // and vibrate 1.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class).putExtra("display", "약 먹기").putExtra("ringtone", tone.toString()).putExtra("vibrate", 1));
        AppHost.settle();
        // The notification posted under id 1581 has a fullScreenIntent that must pass the display
        // and ringtone extras on to the ring screen.
        Notification posted = AlarmSteps.posted(1581);
        Intent opens = shadowOf(posted.fullScreenIntent).getSavedIntent();
        assertEquals(AlarmReceiverActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("약 먹기", opens.getStringExtra("display"));
        assertEquals(tone.toString(), opens.getStringExtra("ringtone"));
    }
}
