/*
 * Receives keyboard shown and hidden callbacks and posts a runnable for each onto the main looper.
 * The work therefore runs on the UI thread, whatever thread reported the change.
 */
package com.welvotec.scheduler;

import android.os.Handler;
import android.os.Looper;

import app.alarm.KeyboardListener;

class AlarmSetCallbackRelay implements KeyboardListener {
    final AlarmSet alarmSet;

    AlarmSetCallbackRelay(AlarmSet alarmSet) {
        this.alarmSet = alarmSet;
    }

    @Override
    public void onKeyboardShown() {
        new Handler(Looper.getMainLooper()).post(new EmptyRunnable(this));
    }

    @Override
    public void onKeyboardHidden() {
        new Handler(Looper.getMainLooper()).post(new PadTwoDigitsRunnable(this));
    }
}
