/*
 * Gives the export button a brief pressed look: on every touch event it shows the alternate image
 * and schedules ExportBackgroundTask to restore it 200 ms later.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.welvotec.scheduler.R;

class ExportTouchListener2 implements View.OnTouchListener {
    final AllScheduleView owner;

    ExportTouchListener2(AllScheduleView scheduleListDialog) {
        this.owner = scheduleListDialog;
    }

    public boolean onTouch(View view, MotionEvent event) {
        this.owner.button_multi_onoff.setBackgroundResource(R.drawable.input_data_export2);
        new Handler(Looper.getMainLooper()).postDelayed(new ExportBackgroundTask(this), 200);
        // Returning false leaves the event unconsumed, so click handling still runs.
        return false;
    }
}
