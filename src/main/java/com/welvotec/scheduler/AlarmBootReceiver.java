/*
 * Handles the boot-completed broadcast in three steps. It re-posts the ongoing memo notification
 * when the "dnoti" setting is 1, and arms a midnight broadcast when "dtoday" or "done" is 1. It
 * then calls AlarmScheduler to cancel and re-arm the alarms. onReceive stores the receiving
 * Context in a static field before anything else, and scheduleNextDay and cancelAlarm depend on
 * that field. They also depend on the static AlarmManager and PendingIntent, which persist between
 * calls within one process. The notification id 6373 and channel "achannel" are the same ones
 * AlarmNoti uses when it refreshes this notification.
 */
package com.welvotec.scheduler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.Calendar;

import app.alarm.AlarmScheduler;
import androidx.core.app.NotificationCompat;
import app.model.MonthScheduleBuilder;

@SuppressLint({"InlinedApi", "SimpleDateFormat"})
public class AlarmBootReceiver extends BroadcastReceiver {
	@SuppressLint("StaticFieldLeak")
	private static Context context;
	// Set by scheduleNextDay and read by cancelAlarm; both stay null after a fresh process start,
	// so the first cancelAlarm after boot does nothing.
	private static AlarmManager alarmManager;
    private static PendingIntent alarmIntent;
	
	// Memo index read from "Lmnum2"; it decides which text MonthScheduleBuilder loads into the
	// notification body.
	private static int lastNumber;
	private int doneState = 0;
	// The same channel id AlarmNoti.updateNotification uses, so both delete and recreate one
	// shared channel.
	private String channelId = "achannel";
	private String channelName = "메모장 보기";
	private static String notiText;
    private int importance = NotificationManager.IMPORTANCE_LOW;

    // Arms one broadcast to ScreenReceiver with action "welvotec.nextday" for the coming midnight,
    // first cancelling any such alarm this class armed earlier in the process.
    public void scheduleNextDay() {
    	cancelAlarm();
		// 자정 타이머 재작동
		Calendar calendar = Calendar.getInstance();
		// Hour 24 makes the lenient Calendar roll over, so at 15:30 on one day this yields
		// 00:00:00 on the next day.
		calendar.set(Calendar.HOUR_OF_DAY, 24);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		long alarmMillis = calendar.getTimeInMillis();
		
		Intent intent = new Intent(context, ScreenReceiver.class);
		intent.setAction("welvotec.nextday");
		// Request code 0 together with the action identifies this PendingIntent, so repeated calls
		// match the same entry.
		alarmIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				AlarmManager mgr = (AlarmManager) ContextCompat.getSystemService(context, AlarmManager.class);
				if (mgr != null) {
					// On Android 12 and later, this opens the exact-alarm settings page when
					// permission is missing, and an inexact alarm is set below instead.
					if (!mgr.canScheduleExactAlarms()) {
						Intent intent4 = new Intent();
						intent4.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
						intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent4);
					}
				}
			}
			AlarmManager.AlarmClockInfo clockInfo = new AlarmManager.AlarmClockInfo(alarmMillis, null);
			// setAlarmClock is an exact alarm that the system shows as upcoming; the null
			// show-intent attaches none. Without exact-alarm permission on Android 12+,
			// setAndAllowWhileIdle may deliver later than midnight but can still fire while the
			// device is idle.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
				alarmManager.setAlarmClock(clockInfo, alarmIntent);
			} else {
				alarmManager.setAndAllowWhileIdle(AlarmManager.RTC, alarmMillis, alarmIntent);
			}

		} else {
			// Below Android 6 the RTC type does not wake the device, so if it is asleep at
			// midnight the broadcast comes at its next wake-up.
			alarmManager.setExact(AlarmManager.RTC, calendar.getTimeInMillis(), alarmIntent);
		}
    }
    //알람 지우기
    public void cancelAlarm(){
        try{
            if (alarmManager != null && alarmIntent != null){
            	// Any exception is printed and swallowed, so scheduleNextDay continues to arm the
            	// new alarm even if this cancel fails.
            	alarmIntent.cancel();
            	alarmManager.cancel(alarmIntent);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    
	@SuppressWarnings("deprecation")
	@Override
	public void onReceive(Context _context, Intent intent) {
		// Must happen before scheduleNextDay is reached below, because that method reads only this
		// static field.
		context = _context;
		try {		
			// A null action throws NullPointerException here, which the first catch prints and
			// ignores.
			if(intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
				// 부팅 후 할 작업
				Notification noti = null;
				NotificationManager notificationManager = (NotificationManager)context.getSystemService(NotificationManager.class);

				SharedPreferences pref0 = context.getSharedPreferences("SetValFile", Activity.MODE_PRIVATE);
				if(pref0.getInt("dnoti", 0) == 1){
				    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Deleting and then creating the channel makes the low importance and
                        // silent, badge-free settings below apply, since creating an existing
                        // channel does not change its importance.
                        notificationManager.deleteNotificationChannel(channelId);

                        SharedPreferences pref = context.getSharedPreferences("LastValFile", Activity.MODE_PRIVATE);
                        lastNumber = pref.getInt("Lmnum2", 0);
                        // The body shows the text for the stored "Lmnum2" index, not a slot chosen
                        // here.
                        notiText = MonthScheduleBuilder.loadTodoText(lastNumber);

                        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
                        channel.setShowBadge(false);
                        channel.enableVibration(false);
                        channel.setSound(null, null);
                        notificationManager.createNotificationChannel(channel);

                        // Tapping the notification opens the AlarmNoti memo editor; Android 12 and
                        // later require an explicit mutability flag, hence FLAG_IMMUTABLE there.
                        Intent notificationIntent = new Intent(context, AlarmNoti.class);
                        PendingIntent pendingIntent = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }

                        // Ongoing and not auto-cancelled, so it stays until something posts or
                        // cancels id 6373.
                        NotificationCompat.Builder notibuilder = new NotificationCompat.Builder(context, channelId)
                                .setContentTitle("메모장").setContentText(notiText)
                                .setSmallIcon(R.drawable.noti_secondary)
                                .setShowWhen(false)
                                .setAutoCancel(false)
                                .setOngoing(true)
                                .setContentIntent(pendingIntent);

                        NotificationCompat.BigTextStyle notibuilderStyle = new NotificationCompat.BigTextStyle(notibuilder);
                        notibuilderStyle.setBigContentTitle("메모장");
                        notibuilderStyle.bigText(notiText);
                        notibuilder.setStyle(notibuilderStyle);
                        noti = notibuilder.build();
                    }  else {
                        // Below Android 8 there is no channel to rebuild, so the old notification
                        // is cancelled and a plain one without the big-text style is posted; the
                        // builder's channel id has no effect on these versions.
                        notificationManager.cancel(6373);

                        SharedPreferences pref = context.getSharedPreferences("LastValFile", Activity.MODE_PRIVATE);
                        lastNumber = pref.getInt("Lmnum2", 0);
                        notiText = MonthScheduleBuilder.loadTodoText(lastNumber);

                        Intent notificationIntent = new Intent(context, AlarmNoti.class);
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                        NotificationCompat.Builder notibuilder = new NotificationCompat.Builder(context, "my_channel_id_09")
                                .setContentTitle("메모장").setContentText(notiText)
                                .setSmallIcon(R.drawable.noti_secondary)
                                .setShowWhen(false)
                                .setAutoCancel(false)
                                .setOngoing(true)
                                .setContentIntent(pendingIntent);
                        noti = notibuilder.build();
                    }
                    // Id 6373 replaces any earlier memo notification instead of adding a second
                    // one.
                    notificationManager.notify(6373, noti);
				}
				//------------------------
				SharedPreferences pref2 = context.getSharedPreferences("SetValFile", Activity.MODE_PRIVATE);
				// When both "dtoday" and "done" are 1, scheduleNextDay runs twice; the second call
				// cancels the alarm set by the first, leaving one.
				if(pref2.getInt("dtoday", 0) == 1) scheduleNextDay();
				//------------------------
				SharedPreferences pref3 = context.getSharedPreferences("SetValFile", Activity.MODE_PRIVATE);
				doneState = pref3.getInt("done", 0);
				if(doneState == 1) scheduleNextDay();

				//------------------------
				AlarmScheduler.cancelAlarm(context);
				AlarmScheduler.scheduleNextAlarm(context);

				AlarmScheduler.rescheduleAll(context);
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
