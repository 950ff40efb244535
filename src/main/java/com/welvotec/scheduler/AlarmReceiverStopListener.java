/*
 * Handles the stop button on the alarm screen. It stops and releases mediaPlayer, then sets it to
 * null so a later stop path skips it. It also cancels vibration, removes pending what-0 messages
 * from timeoutHandler, and finishes the activity.
 */
package com.welvotec.scheduler;

import android.view.View;

class AlarmReceiverStopListener implements View.OnClickListener {
    final AlarmReceiverActivity activity;

    AlarmReceiverStopListener(AlarmReceiverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.stop();
            activity.mediaPlayer.release();
            activity.mediaPlayer = null;
        }
        if (activity.vibrator != null) {
            activity.vibrator.cancel();
        }
        if (activity.timeoutHandler != null) {
            activity.timeoutHandler.removeMessages(0);
        }
        activity.finish();
    }
}
