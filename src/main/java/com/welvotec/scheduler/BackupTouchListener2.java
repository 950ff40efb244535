/*
 * Gives the recovery button brief press feedback: each touch sets the custom_info2 background and
 * schedules BackupBackgroundResetRunnable to restore it after 200 ms.
 */
package com.welvotec.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

class BackupTouchListener2 implements View.OnTouchListener {
    final BackupActivity backupActivity;

    BackupTouchListener2(BackupActivity backupActivity) {
        this.backupActivity = backupActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        backupActivity.recoveryButton.setBackgroundResource(R.drawable.custom_info2);
        new Handler(Looper.getMainLooper()).postDelayed(new BackupBackgroundResetRunnable(this), 200);
        // Returning false leaves the event unconsumed, so clicks still reach the button.
        return false;
    }
}
