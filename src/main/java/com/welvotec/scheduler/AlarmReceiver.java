/*
 * Turns an alarm broadcast into a high-priority notification whose full-screen intent opens
 * AlarmReceiverActivity. The alarm's display text, ringtone and vibrate value are copied into that
 * activity's extras. The notification is posted only on Android 8 and later and only when the
 * NotificationManager is available; on older versions the intent is built but nothing is posted.
 */
package com.welvotec.scheduler;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

public class AlarmReceiver extends BroadcastReceiver {


    @SuppressLint("InlinedApi")
	@Override
    public void onReceive(Context context, Intent intent) {
        String display = intent.getStringExtra("display");
        String ringtone = intent.getStringExtra("ringtone");
        // A missing vibrate extra reads as 0.
        int vibrate = intent.getIntExtra("vibrate", 0);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent rIntent = new Intent(context, AlarmReceiverActivity.class);

        Bundle b = new Bundle();
        b.putString("display", display);      // put Title
        b.putString("ringtone", ringtone);     // put RingTone
        b.putInt("vibrate", vibrate);
        rIntent.putExtras(b);

        PendingIntent mPIntent;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each alarm
			// overwrites the extras left by the one before.
			mPIntent = PendingIntent.getActivity(context, 0, rIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		} else {
			mPIntent = PendingIntent.getActivity(context, 0, rIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		}

        String id = "My_Noti_CHid";
        CharSequence name = "Alarm_CH";    // The user-visible name of the channel.
        Notification n=null;
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, id);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = null;
            mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.
            mChannel.setSound(null, null);
            // The channel plays no sound itself and shows full content on the lock screen.
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            // 진동 set
            mChannel.setVibrationPattern(new long[]{0, 2000});
            // Pattern {0, 2000} means no delay, then one 2-second vibration; it applies whatever
            // the vibrate extra holds.
            mChannel.enableVibration(true);

            if (null != nm)  {
                nm.createNotificationChannel(mChannel);
                notificationBuilder.setAutoCancel(true)
                    .setSmallIcon(R.drawable.noti_secondary)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle("【 이지플래너 알람 】")
                    .setContentText("● 클릭하여 알람을 확인 하세요 !")
                    .setFullScreenIntent(mPIntent, true);
                n = notificationBuilder.build();
                // Fixed id 1581, so a new alarm replaces one still showing; auto-cancel removes it
                // when tapped.
                nm.notify(1581, n);

            }
        } 

    }

}
