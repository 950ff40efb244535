package app.ui;

import android.view.View;

import com.welvotec.scheduler.ScheduleMain;

// Sets a global flag and dismisses the dialog.
class ScheduleExitListener implements View.OnClickListener {
    final SettingsDialog owner; // Keep reference

    ScheduleExitListener(SettingsDialog settingsDialog) {

        this.owner = settingsDialog;
    }

    /**
     * flagD is set before dismiss() runs.
     */
    public void onClick(View v) {
        // Set global flag
        ScheduleMain.flagD = 2;

        owner.dismiss();
    }
}
