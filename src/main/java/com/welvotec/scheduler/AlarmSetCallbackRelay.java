package com.welvotec.scheduler;

import android.os.Handler;
import android.os.Looper;

import app.alarm.KeyboardListener;

/**
 * Relays keyboard show and hide events to the main thread.
 */
class AlarmSetCallbackRelay implements KeyboardListener {
    final AlarmSet alarmSet;

    AlarmSetCallbackRelay(AlarmSet alarmSet) {
        this.alarmSet = alarmSet;
    }

    @Override
    public void onKeyboardShown() {
        // Posting runs the work on the UI thread after the current message, whichever thread
        // calls.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new EmptyRunnable(this);
        mainHandler.post(myRunnable);
    }

    @Override
    public void onKeyboardHidden() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new PadTwoDigitsRunnable(this);
        mainHandler.post(myRunnable);
    }
}
