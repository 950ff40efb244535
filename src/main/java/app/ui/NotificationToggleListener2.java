/*
 * Toggles an ongoing today-schedule notification from a settings switch. Below API 23 it unchecks
 * the switch and shows an unsupported-version toast. Otherwise, state 0 or 4 turns the
 * notification on: MonthScheduleBuilder data fills three text buffers, the notification is posted
 * with id 6374, and the next-day alarm is scheduled. Any other state turns it off. The new state
 * is saved as dtoday in SetValFile, and on API 33+ the notification permission is requested if it
 * is missing.
 */
package app.ui;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.model.MonthScheduleBuilder;
import androidx.core.app.NotificationCompat;
import com.welvotec.scheduler.R;
import com.welvotec.scheduler.ScheduleMain;

class NotificationToggleListener2 implements CompoundButton.OnCheckedChangeListener {
    final SettingsDialog owner;

    NotificationToggleListener2(SettingsDialog black) {
        owner = black;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {

        // This early return also skips saving, so dtoday keeps its previous value.
        if (Build.VERSION.SDK_INT < 23) {
            owner.dtodaySwitch.setChecked(false);
            Toast.makeText(SettingsDialog.context8, "이 OS버전에는 지원되지 않는 기능 입니다 !", Toast.LENGTH_LONG).show();
            return;
        }

        NotificationManager notificationManager =
                SettingsDialog.context8.getSystemService(NotificationManager.class);

        // 0 and 4 both mean off, with 4 being the value the off branch writes; the on branch
        // writes 1.
        if (owner.dtodayState == 0 || owner.dtodayState == 4) {

            owner.dtodayState = 1;

            NotificationCompat.Builder builder;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Entries 0 and 1 of buildMonthData are joined to form the title, and entry 2 is
                // the body.
                String[] monthData = MonthScheduleBuilder.buildMonthData();
                owner.textBuffer2 = monthData[0];
                owner.textBuffer1 = monthData[1];
                owner.textBuffer3 = monthData[2];

                // On API 26+ the channel must exist before notifying; badge, vibration and sound
                // are turned off on it.
                NotificationChannel channel = new NotificationChannel(
                        owner.channelIdB,
                        owner.todayScheduleLabel,
                        owner.channelOrderB
                );

                channel.setShowBadge(false);
                channel.enableVibration(false);
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);

                Intent intent = new Intent(SettingsDialog.context8, ScheduleMain.class);
                // Tapping the notification opens ScheduleMain; FLAG_IMMUTABLE prevents whoever
                // fires the PendingIntent from changing the wrapped intent.
                PendingIntent pendingIntent = PendingIntent.getActivity(
                        SettingsDialog.context8,
                        0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE
                );

                // Ongoing and not auto-cancelled, so the notification stays until the off branch
                // removes it.
                builder = new NotificationCompat.Builder(SettingsDialog.context8, owner.channelIdB)
                        .setContentTitle(owner.textBuffer2 + owner.textBuffer1)
                        .setContentText(owner.textBuffer3)
                        .setSmallIcon(R.drawable.noti_secondary)
                        .setShowWhen(false)
                        .setAutoCancel(false)
                        .setOngoing(true)
                        .setContentIntent(pendingIntent);

                // BigTextStyle shows the full body when the notification is expanded, instead of a
                // single truncated line.
                NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle(builder);
                bigText.setBigContentTitle(owner.textBuffer2 + owner.textBuffer1);
                bigText.bigText(owner.textBuffer3);
                builder.setStyle(bigText);

            } else {
                String[] monthData = MonthScheduleBuilder.buildMonthData();
                owner.textBuffer2 = monthData[0];
                owner.textBuffer1 = monthData[1];
                owner.textBuffer3 = monthData[2];

                Intent intent = new Intent(SettingsDialog.context8, ScheduleMain.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(
                        SettingsDialog.context8,
                        0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE
                );

                // This branch covers API 23 to 25, where NotificationCompat ignores the channel
                // id, so no channel is created.
                builder = new NotificationCompat.Builder(SettingsDialog.context8, "my_channel_id_06")
                        .setContentTitle(owner.textBuffer2 + owner.textBuffer1)
                        .setContentText(owner.textBuffer3)
                        .setSmallIcon(R.drawable.noti_secondary)
                        .setShowWhen(false)
                        .setAutoCancel(false)
                        .setOngoing(true)
                        .setContentIntent(pendingIntent);
            }

            // The off branch cancels this same id, 6374, and posting again replaces the existing
            // notification.
            notificationManager.notify(6374, builder.build());

            owner.scheduleNextDayAlarm();

        } else {
            owner.dtodayState = 4;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26+ deleting the channel removes its notifications; older versions cancel
                // id 6374 directly.
                notificationManager.deleteNotificationChannel(owner.channelIdB);
            } else {
                notificationManager.cancel(6374);
            }

            // The next-day alarm is kept when SetValFile's done value is 1 and cancelled
            // otherwise.
            if (SettingsDialog.context8.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("done", 0) != 1) {
                owner.cancelNextDayAlarm();
            }
        }
        // Runs after either branch; commit writes synchronously.
        SettingsDialog.context8.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("dtoday", owner.dtodayState).commit();

        if (Build.VERSION.SDK_INT >= 33) {
            // On API 33+ without POST_NOTIFICATIONS, api33_guide is set to 3, ScheduleMain is
            // asked to request the permission, and the visible-in-status-bar toast is skipped.
            if (ContextCompat.checkSelfPermission(SettingsDialog.context8, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                SettingsDialog.context8.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("api33_guide", 3).commit();
                ((ScheduleMain) ScheduleMain.currentActivity).requestNotificationPermission();
            } else {
                if (owner.dtodayState == 1) {
                    Toast.makeText(SettingsDialog.context8, "상단 상태바를 내리면,\n오늘 일정이 보입니다 !", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            if (owner.dtodayState == 1) {
                Toast.makeText(SettingsDialog.context8, "상단 상태바를 내리면,\n오늘 일정이 보입니다 !", Toast.LENGTH_SHORT).show();
            }
        }

    }

}
