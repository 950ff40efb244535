/*
 * Simulates a restart: after a memo, two setting switches and a weekly alarm are set up, every
 * armed alarm and posted notification is cleared and BOOT_COMPLETED is broadcast, and the weekly
 * alarm must be armed again, the memo notification posted again and a next-day alarm set for
 * midnight.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import app.model.ScheduleStore;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/** After boot: AlarmBootReceiver on BOOT_COMPLETED. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class AlarmBootTest {

    @Test
    public void aRebootReArmsTheAlarmAndRestoresTheMemoAndTheMidnightAlarm() {
        ScheduleMain main = AlarmSteps.start();
        new ScheduleStore(main).putString("mytodo", "우유 사기");
        AlarmSteps.toggleSetting(main, R.id.sButton2);
        AlarmSteps.toggleSetting(main, R.id.sButton3);
        AlarmSteps.saveWeekly(AlarmSteps.openAlarmSet(main), Calendar.MONDAY, 7, 30, "출근");

        // The device restarts: armed alarms and posted notifications are gone.
        AlarmManager am = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        // Cancelling through AlarmManager with each stored PendingIntent empties the shadow's
        // list, so anything armed afterwards was armed by the boot handling.
        for (ShadowAlarmManager.ScheduledAlarm alarm : AlarmSteps.alarms().getScheduledAlarms()) am.cancel(alarm.operation);
        RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).cancelAll();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppHost.settle();

        // Times are compared in whole seconds, so leftover milliseconds in the expected time do
        // not matter.
        assertEquals(AlarmSteps.nextWeekly(Calendar.MONDAY, 7, 30) / 1000, AlarmSteps.armedFor(AlarmReceiverActivity.class).triggerAtTime / 1000);
        // The notification posted under id 6373 must carry the memo text and open AlarmNoti when
        // tapped.
        Notification memo = AlarmSteps.posted(6373);
        assertEquals("우유 사기", memo.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(AlarmNoti.class.getName(), shadowOf(memo.contentIntent).getSavedIntent().getComponent().getClassName());
        // The expected trigger is tomorrow at 00:00:00 local time; the milliseconds of now stay
        // in, and the division by 1000 below drops them.
        Calendar midnight = Calendar.getInstance();
        midnight.add(Calendar.DATE, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        ShadowAlarmManager.ScheduledAlarm next = AlarmSteps.armedFor(ScreenReceiver.class);
        assertEquals(midnight.getTimeInMillis() / 1000, next.triggerAtTime / 1000);
        assertEquals("welvotec.nextday", shadowOf(next.operation).getSavedIntent().getAction());
    }
}
