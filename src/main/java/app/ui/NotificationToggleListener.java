/*
 * Toggles a persistent memo notification from the settings dialog. Below API 23 it forces the
 * switch off and shows a toast. Otherwise dnotiState flips between 1 and 4. Turning it on loads
 * text through MonthScheduleBuilder.loadTodoText for the saved Lmnum2 value and posts an ongoing
 * notification that opens AlarmNoti; turning it off removes that notification. The state is then
 * saved under dnoti, and on API 33+ a missing notification permission is requested instead of
 * showing the confirmation toast.
 */
package app.ui;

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

import com.welvotec.scheduler.AlarmNoti;
import com.welvotec.scheduler.R;
import com.welvotec.scheduler.ScheduleMain;

import app.model.MonthScheduleBuilder;
import androidx.core.app.NotificationCompat;

class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsDialog screen;

    NotificationToggleListener(SettingsDialog settings) {
        this.screen = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (Build.VERSION.SDK_INT < 23) {
            this.screen.dnotiSwitch.setChecked(false);
            Toast.makeText(SettingsDialog.context8, "이 OS버전에는 지원되지 않는 기능 입니다 !", Toast.LENGTH_LONG).show();
            return;
        }
        NotificationManager notificationManager = SettingsDialog.context8.getSystemService(NotificationManager.class);
        // Like the daily toggle, this follows dnotiState rather than the checked argument; 0 and 4
        // both count as off.
        if (this.screen.dnotiState == 0 || this.screen.dnotiState == 4) {
            this.screen.dnotiState = 1;
            NotificationCompat.Builder notifBuilder;
            if (Build.VERSION.SDK_INT >= 26) {
                // The loaded values go into static SettingsDialog fields, so they outlive this
                // listener and are visible to anything that reads those fields.
                SettingsDialog.dataVersion = SettingsDialog.context8.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).getInt("Lmnum2", 0);
                SettingsDialog.dataDirPath = MonthScheduleBuilder.loadTodoText(SettingsDialog.dataVersion);
                // From API 26 a channel must exist before notifying; this one has badge, vibration
                // and sound disabled, so the ongoing memo never alerts.
                NotificationChannel channel = new NotificationChannel(this.screen.channelIdA, this.screen.memoViewLabel, this.screen.channelOrderA);
                channel.setShowBadge(false);
                channel.enableVibration(false);
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);
                Intent intent = new Intent(SettingsDialog.context8, AlarmNoti.class);
                // API 31 requires pending intents to declare mutability, so FLAG_IMMUTABLE is
                // added there; FLAG_UPDATE_CURRENT refreshes any existing intent with request code
                // 0.
                int flags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
                PendingIntent pendingIntent = PendingIntent.getActivity(SettingsDialog.context8, 0, intent, flags);
                notifBuilder = new NotificationCompat.Builder(SettingsDialog.context8, this.screen.channelIdA)
                        .setContentTitle("메모장")
                        .setContentText(SettingsDialog.dataDirPath)
                        .setSmallIcon(R.drawable.noti_secondary)
                        .setShowWhen(false)
                        .setAutoCancel(false)
                        .setOngoing(true)
                        .setContentIntent(pendingIntent);
                // The big-text style lets the whole memo show when the notification is expanded,
                // instead of one truncated line.
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle(notifBuilder);
                style.setBigContentTitle("메모장");
                style.bigText(SettingsDialog.dataDirPath);
                notifBuilder.setStyle(style);
            } else {
                SettingsDialog.dataVersion = SettingsDialog.context8.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).getInt("Lmnum2", 0);
                SettingsDialog.dataDirPath = MonthScheduleBuilder.loadTodoText(SettingsDialog.dataVersion);
                Intent intent = new Intent(SettingsDialog.context8, AlarmNoti.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(SettingsDialog.context8, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Below API 26 the platform ignores the channel id, so this fixed string needs no
                // created channel.
                notifBuilder = new NotificationCompat.Builder(SettingsDialog.context8, "my_channel_id_05")
                        .setContentTitle("메모장")
                        .setContentText(SettingsDialog.dataDirPath)
                        .setSmallIcon(R.drawable.noti_secondary)
                        .setShowWhen(false)
                        .setAutoCancel(false)
                        .setOngoing(true)
                        .setContentIntent(pendingIntent);
            }
            // The fixed id 6373 lets a later notify replace this notification and lets the off
            // branch cancel it.
            notificationManager.notify(6373, notifBuilder.build());
        } else {
            this.screen.dnotiState = 4;
            // On API 26+ deleting the channel also removes the notifications posted to it, so no
            // separate cancel is made there.
            if (Build.VERSION.SDK_INT >= 26) {
                notificationManager.deleteNotificationChannel(this.screen.channelIdA);
            } else {
                notificationManager.cancel(6373);
            }
        }
        SettingsDialog.context8.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("dnoti", this.screen.dnotiState).commit();
        // Control reaches the toast only when notifications are on and, on API 33+, already
        // permitted.
        if (Build.VERSION.SDK_INT >= 33) {
            // Without the permission, guide value 2 is stored (the daily toggle uses 1), the
            // permission is requested, and no toast is shown.
            if (ContextCompat.checkSelfPermission(SettingsDialog.context8, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                SettingsDialog.context8.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("api33_guide", 2).commit();
                ((ScheduleMain) ScheduleMain.currentActivity).requestNotificationPermission();
                return;
            } else if (this.screen.dnotiState != 1) {
                return;
            }
        } else if (this.screen.dnotiState != 1) {
            return;
        }
        Toast.makeText(SettingsDialog.context8, "상단 상태바를 내리면,\n메모장이 보입니다 !", Toast.LENGTH_SHORT).show();
    }
}
