/*
 * On any touch, switches the backup dialog's recovery button to the custom_info2 drawable and
 * schedules CustomInfoBackgroundTask2 200 ms later; returning false leaves the event to the view's
 * other handlers.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.welvotec.scheduler.R;

class CustomInfoTouchListener implements View.OnTouchListener {
    final BackupDialog host;

    CustomInfoTouchListener(BackupDialog dialog) {
        this.host = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        this.host.recoveryButton.setBackgroundResource(R.drawable.custom_info2);
        new Handler(Looper.getMainLooper()).postDelayed(new CustomInfoBackgroundTask2(this), 200L);
        return false;
    }
}
