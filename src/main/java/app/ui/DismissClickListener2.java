package app.ui;

import android.view.View;

import com.welvotec.scheduler.ScheduleMain;

/**
 * Sets ScheduleMain.flagD to 1 and then dismisses the settings dialog; the flag is set first, so
 * it already holds during dismissal.
 */
class DismissClickListener2 implements View.OnClickListener {
    final SettingsDialog screen;

    DismissClickListener2(SettingsDialog settings) {
        this.screen = settings;
    }

    @Override
    public void onClick(View view) {
        ScheduleMain.flagD = 1;
        this.screen.dismiss();
    }
}
