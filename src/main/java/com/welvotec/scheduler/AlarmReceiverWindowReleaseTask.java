package com.welvotec.scheduler;

import android.view.WindowManager;

/**
 * Stops sound and vibration and lets the screen turn off, but leaves the activity open. The next
 * alarm is armed again here, since the screen may stay open long after the timeout.
 */
class AlarmReceiverWindowReleaseTask implements Runnable {
    final AlarmReceiverActivity activity;

    AlarmReceiverWindowReleaseTask(AlarmReceiverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.stop();
            activity.mediaPlayer.release();
            // Nulling the player lets AlarmReceiverStopListener skip it if clicked later.
            activity.mediaPlayer = null;
        }
        if (activity.vibrator != null) {
            activity.vibrator.cancel();
        }
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activity.rearmNextAlarm();
    }
}
