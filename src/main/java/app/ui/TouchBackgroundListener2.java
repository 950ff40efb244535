/*
 * Touch listener that switches the BackupDialog's backupButton to the custom_info2 drawable on
 * each touch event and posts CustomInfoBackgroundTask to run 200 ms later. It returns false, so
 * the touch is not consumed.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.welvotec.scheduler.R;

class TouchBackgroundListener2 implements View.OnTouchListener {
    final BackupDialog owner;

    TouchBackgroundListener2(BackupDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        owner.backupButton.setBackgroundResource(R.drawable.custom_info2);
        new Handler(Looper.getMainLooper()).postDelayed(new CustomInfoBackgroundTask(this), 200);
        return false;
    }
}
