/*
 * Handles the daily "welvotec.nextday" broadcast: posts an ongoing notification with today's
 * schedule when "dtoday" is 1, and posts a one-per-day D-1 notification when "done" is 1 and there
 * is summary text. It then cancels and re-arms its own alarm for the next midnight, so the chain
 * keeps running only as long as each delivery reaches the rescheduling step. The alarm handle is
 * kept in static fields so that a later receiver instance in the same process can cancel the
 * previous alarm.
 */
package com.welvotec.scheduler;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.model.MonthScheduleBuilder;

@SuppressLint("InlinedApi")
public class ScreenReceiver extends BroadcastReceiver {
    /**
     * Static so they outlive this receiver instance and let the next onReceive cancel the alarm
     * set by the previous one; both are null again in a new process.
     */
    private static AlarmManager alarmManager;

    /**
     * Low importance, together with the disabled sound and vibration below, keeps the daily
     * notification silent.
     */
    private String channelId = "bchannel";
    private String channelName = "오늘일정 보기";
    private int channelImportance = NotificationManager.IMPORTANCE_LOW;

    private static String dayChannelId = "dchannel";
    private static String dayChannelName = "D-1 알림";
    private static int dayChannelImportance = NotificationManager.IMPORTANCE_LOW;

    /**
     * Per-delivery working values; a receiver instance is used for a single onReceive, so nothing
     * here carries over between days.
     */
    private String todayDate = null;
    private String lastDate = null;
    private int doneFlag = 0;

    private String headerText;
    private String dateText;
    private String detailText;

    private String summaryText;
    private static PendingIntent alarmIntent;

    /**
     * Cancels both the PendingIntent and its alarm; it does nothing if no alarm was set in this
     * process.
     */
    public void cancelAlarm() {
        if (alarmManager != null && alarmIntent != null) {
            try {
                alarmIntent.cancel();
                alarmManager.cancel(alarmIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    @SuppressLint("SimpleDateFormat")
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored, including the rescheduling.
        if ("welvotec.nextday".equals(intent.getAction())) {

            NotificationManager mNotificationManager = context.getSystemService(NotificationManager.class);

            //오늘일정 보기 체크된 상태라면
            if (context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("dtoday", 0) == 1) {
                NotificationCompat.Builder mBuilder;
                // On Android O and later a channel is required, and it is deleted and recreated on
                // each run.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mNotificationManager.deleteNotificationChannel(channelId);

                    // The first three entries become the notification's header, date and body
                    // text.
                    String[] arrDate = MonthScheduleBuilder.buildMonthData();
                    headerText = arrDate[0];
                    dateText = arrDate[1];
                    detailText = arrDate[2];

                    // Configure the notification channel.
                    NotificationChannel todChannel = new NotificationChannel(channelId, channelName, channelImportance);

                    todChannel.setShowBadge(false);
                    todChannel.enableVibration(false);
                    todChannel.setSound(null, null);

                    mNotificationManager.createNotificationChannel(todChannel);

                    // Tapping the notification opens ScheduleMain.
                    PendingIntent pi = PendingIntent.getActivity(context, 0, new Intent(context, ScheduleMain.class), PendingIntent.FLAG_IMMUTABLE);

                    // Ongoing and not auto-cancel, so the user cannot dismiss it; it is only
                    // replaced by the next day's post with the same id.
                    mBuilder = new NotificationCompat.Builder(context, channelId)
                            .setContentTitle(headerText + dateText)
                            .setContentText(detailText)
                            .setSmallIcon(R.drawable.noti_secondary)
                            .setShowWhen(false)
                            .setAutoCancel(false)
                            .setOngoing(true)
                            .setContentIntent(pi);

                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle(mBuilder);
                    bigTextStyle.setBigContentTitle(headerText + dateText);
                    bigTextStyle.bigText(detailText);
                    mBuilder.setStyle(bigTextStyle);
                } else {
                    // Below O there are no channels, so the old notification is cancelled before
                    // reposting; NotificationCompat ignores the channel id on these versions.
                    mNotificationManager.cancel(6374);

                    String[] arrDate = MonthScheduleBuilder.buildMonthData();
                    headerText = arrDate[0];
                    dateText = arrDate[1];
                    detailText = arrDate[2];

                    PendingIntent pi = PendingIntent.getActivity(context, 0, new Intent(context, ScheduleMain.class), PendingIntent.FLAG_IMMUTABLE);

                    mBuilder = new NotificationCompat.Builder(context, "my_channel_id_03")
                            .setContentTitle(headerText + dateText)
                            .setContentText(detailText)
                            .setSmallIcon(R.drawable.noti_secondary)
                            .setShowWhen(false)
                            .setAutoCancel(false)
                            .setOngoing(true)
                            .setContentIntent(pi);
                }

                // The fixed id 6374 makes each day's post replace the previous one instead of
                // adding another.
                mNotificationManager.notify(6374, mBuilder.build());
            } //--- 오늘일정 보기 여부 끝


            //D-1 알림
            doneFlag = context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("done", 0);
            // ddate holds the last day a D-1 notification was posted, as yyyy-MM-dd, and defaults
            // to "".
            lastDate = context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getString("ddate", "");
            if (doneFlag == 1) {
                Date now = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                todayDate = sdf.format(now);

                // The fourth entry of the month data is the D-1 summary; trimming it lets
                // whitespace-only text count as empty.
                summaryText = MonthScheduleBuilder.buildMonthData()[3];
                summaryText = summaryText.trim();

                // Posts at most once per calendar date. For example, if ddate is "2000-01-05", a
                // second delivery on that day is skipped, while the first delivery on the 6th
                // posts again.
                if (!lastDate.equals(todayDate)) {
                    if (!summaryText.equals("")) {
                        // ddate is written only when there is text to show, so a day with an empty
                        // summary does not block a later delivery that same day.
                        context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putString("ddate", todayDate).commit();


                        //여기 이부분 오늘일정 보기와 로직 조금 다름
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // Recreated each time, the same way as the daily channel.
                            mNotificationManager.deleteNotificationChannel(dayChannelId);
                            NotificationChannel dayChannel = new NotificationChannel(dayChannelId, dayChannelName, dayChannelImportance);
                            dayChannel.setShowBadge(false);
                            dayChannel.enableVibration(false);
                            dayChannel.setSound(null, null);
                            mNotificationManager.createNotificationChannel(dayChannel);

                            Intent dayintent = new Intent(context, ScheduleMain.class);
                            PendingIntent dayPIntent;
                            // Android S and later require an explicit mutability flag on every
                            // PendingIntent.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                dayPIntent = PendingIntent.getActivity(context, 0, dayintent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                            } else {
                                dayPIntent = PendingIntent.getActivity(context, 0, dayintent, PendingIntent.FLAG_UPDATE_CURRENT);
                            }


                            Notification summaryNotification = new NotificationCompat.Builder(context, dayChannelId)
                                    .setContentTitle(summaryText.trim())
                                    .setContentText("D-1 알림          [해제 : 이지플래너 - 설정]")
                                    .setSmallIcon(R.drawable.noti)
                                    .setShowWhen(false)
                                    .setAutoCancel(true)
                                    .setContentIntent(dayPIntent)  //앱으로 진입한다
                                    .build();
                            // Id 6372 keeps the D-1 notification apart from the daily one, so each
                            // can be replaced without affecting the other.
                            mNotificationManager.notify(6372, summaryNotification); // use a different ID

                        } else {
                            // Pre-O path: cancel the old one, then post again without a channel.
                            mNotificationManager.cancel(6372);

                            Intent dayintent = new Intent(context, ScheduleMain.class);
                            PendingIntent dayPIntent = PendingIntent.getActivity(context, 0, dayintent, PendingIntent.FLAG_UPDATE_CURRENT);

                            Notification summaryNotification = new NotificationCompat.Builder(context, "my_channel_id_04")
                                    .setContentTitle(summaryText.trim())
                                    .setContentText("D-1 알림          [해제 : 이지플래너 - 설정]")
                                    .setSmallIcon(R.drawable.noti)
                                    .setShowWhen(false)
                                    .setAutoCancel(true)
                                    .setContentIntent(dayPIntent)  //앱으로 진입한다
                                    .build();
                            mNotificationManager.notify(6372, summaryNotification); // use a different ID
                        }
                    }
                }
            }


            //-----------------------Alarm 다시 셋팅 ---------
            cancelAlarm(); // 새 알람 생성 전 기존 알람 취소

            // Setting HOUR_OF_DAY to 24 on a lenient Calendar rolls over to 00:00 of the next day.
            // For example, a delivery at 23:59:59 on the 5th targets 00:00:00 on the 6th.
            // Milliseconds are not cleared, so the target keeps the current millisecond value.
            Calendar calNewDate = Calendar.getInstance();
            calNewDate.set(Calendar.HOUR_OF_DAY, 24);
            calNewDate.set(Calendar.MINUTE, 0);
            calNewDate.set(Calendar.SECOND, 0);

            Intent alarmIntentX = new Intent(context, ScreenReceiver.class);
            alarmIntentX.setAction("welvotec.nextday");

            // The same request code, action and component give the same PendingIntent identity,
            // which is what cancelAlarm on the next run matches.
            alarmIntent = PendingIntent.getBroadcast(context, 0, alarmIntentX, PendingIntent.FLAG_IMMUTABLE);

            // Stored in the static field that the scheduling calls below use.
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean canExact = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // This local variable shadows the static field and is used only for the
                    // permission check.
                    AlarmManager alarmManager = ContextCompat.getSystemService(context, AlarmManager.class);
                    if (alarmManager != null) {
                        // Without exact-alarm permission this opens the system permission screen
                        // from the receiver, which needs a new task, and falls back to an inexact
                        // alarm for this run.
                        if (!alarmManager.canScheduleExactAlarms()) {
                            canExact = false;
                            Intent intent2 = new Intent();
                            intent2.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                            // 리시버에서 액티비티를 시작하므로 새 태스크 필요
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent2);
                        }
                    }
                }
                // AllowWhileIdle variants can fire in Doze; RTC does not wake the device, so
                // delivery waits until the device is awake.
                if (canExact) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC, calNewDate.getTimeInMillis(), alarmIntent);
                } else {
                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC, calNewDate.getTimeInMillis(), alarmIntent);
                }
            } else {
                // Before M there is no Doze, so setExact is enough.
                alarmManager.setExact(AlarmManager.RTC, calNewDate.getTimeInMillis(), alarmIntent);
            }
        }
    }

}
