package com.welvotec.scheduler;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.alarm.AlarmScheduler;

/**
 * The ringing alarm. Started by AlarmReceiver's full-screen notification, or on API 34 and up by
 * AlarmManager straight from AlarmScheduler, with the extras "display", "ringtone" and "vibrate".
 * It shows over the lock screen, plays the ringtone in a loop and vibrates when "vibrate" is 1.
 * The stop button (AlarmReceiverStopListener) or the timeout (AlarmReceiverWindowReleaseTask)
 * ends the ringing, and the next alarm is then armed again.
 */
public class AlarmReceiverActivity extends Activity {
    // Ringing stops by itself after one minute.
    static final long RING_TIMEOUT_MS = 60 * 1000;

    MediaPlayer mediaPlayer;
    Vibrator vibrator;
    // The timeout is posted here as a what=0 message, which the stop button removes.
    Handler timeoutHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Over the lock screen, screen on and kept on while ringing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        setContentView(R.layout.activity_alarm_receiver);

        String display = getIntent().getStringExtra("display");
        String ringtone = getIntent().getStringExtra("ringtone");
        int vibrate = getIntent().getIntExtra("vibrate", 0);

        // The alarm screen is up, so the notification that opens it is no longer needed.
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancel(1581);

        TextView displayView = (TextView) findViewById(R.id.text_alarm_display);
        displayView.setText(display == null ? "" : display);

        Button stopButton = (Button) findViewById(R.id.button_alarm_stop);
        stopButton.setOnClickListener(new AlarmReceiverStopListener(this));

        // An empty ringtone means the alarm was saved without sound.
        if (ringtone != null && !ringtone.equals("")) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build());
                mediaPlayer.setDataSource(this, Uri.parse(ringtone));
                mediaPlayer.setLooping(true);
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
                if (mediaPlayer != null) mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        if (vibrate == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                VibratorManager vibratorManager = (VibratorManager) getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                vibrator = vibratorManager.getDefaultVibrator();
            } else {
                vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            }
            // Buzz 1000 ms, pause 1000 ms, repeated from index 0 until cancelled.
            long[] pattern = {0, 1000, 1000};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0));
            } else {
                vibrator.vibrate(pattern, 0);
            }
        }

        timeoutHandler = new Handler(Looper.getMainLooper());
        timeoutHandler.postDelayed(new AlarmReceiverWindowReleaseTask(this), RING_TIMEOUT_MS);
    }

    // Arms the next weekly alarm and the next once, monthly or yearly one.
    void rearmNextAlarm() {
        AlarmScheduler.scheduleNextAlarm(this);
        AlarmScheduler.rescheduleAll(this);
    }

    @Override
    protected void onDestroy() {
        // Closing the screen any other way than the stop button also silences it.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (vibrator != null) vibrator.cancel();
        if (timeoutHandler != null) timeoutHandler.removeMessages(0);
        // The stop button ends here through finish(); the next alarm is armed once ringing is over.
        rearmNextAlarm();
        super.onDestroy();
    }
}
