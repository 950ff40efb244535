/*
 * Delayed reset for SettingsDialog: restores all four wicon direction buttons to the input_worksch
 * drawable and cancels the toast passed in.
 */
package app.ui;

import android.widget.Toast;

import com.welvotec.scheduler.R;

class ResetBackgroundsTask implements Runnable {
    final SettingsDialog owner;
    final Toast toast;

    ResetBackgroundsTask(SettingsDialog dialog, Toast toast) {
        super();
        owner = dialog;
        this.toast = toast;
    }

    @Override
    public void run() {
        // Resetting all four covers whichever button a touch listener recolored.
        owner.wiconUpButton.setBackgroundResource(R.drawable.input_worksch);
        owner.wiconDownButton.setBackgroundResource(R.drawable.input_worksch);
        owner.wiconLeftButton.setBackgroundResource(R.drawable.input_worksch);
        owner.wiconRightButton.setBackgroundResource(R.drawable.input_worksch);
        toast.cancel();
    }
}
