/*
 * On touch, switches the BackupActivity backup button to the custom_info2 drawable and posts an
 * InfoBackgroundRunnable 200 ms later. Returning false lets the click still be handled.
 */
package com.welvotec.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

class BackupTouchListener implements View.OnTouchListener {
    final BackupActivity main;

    BackupTouchListener(BackupActivity m) { this.main = m; }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        main.backupButton.setBackgroundResource(R.drawable.custom_info2);
        new Handler(Looper.getMainLooper()).postDelayed(new InfoBackgroundRunnable(this), 200);
        return false;
    }
}
