/*
 * Sets ScheduleMain.flagD to 4 and closes SettingsDialog; the flag is written before dismiss() is
 * called.
 */
package app.ui;

import android.view.View;

import com.welvotec.scheduler.ScheduleMain;

class SetModeFourClickListener implements View.OnClickListener {
    final SettingsDialog owner;

    SetModeFourClickListener(SettingsDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public void onClick(View view) {
        ScheduleMain.flagD = 4;
        owner.dismiss();
    }
}
