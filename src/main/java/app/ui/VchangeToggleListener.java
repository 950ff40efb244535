/*
 * Click handler that saves the viewChangeCheck state to the private SharedPreferences file
 * "SetValFile" under key vchange_onoff. It stores 1 when checked and 4 when not, and copies the
 * same value into ScheduleMain.eventCountN.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.welvotec.scheduler.ScheduleMain;

class VchangeToggleListener implements View.OnClickListener {
    final SettingsDialog owner;

    VchangeToggleListener(SettingsDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View view) {
        int flag;
        SharedPreferences.Editor editor;

        if (this.owner.viewChangeCheck.isChecked()) {
            editor = SettingsDialog.context8.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit();
            flag = 1;
        } else {
            editor = SettingsDialog.context8.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit();
            flag = 4;
        }

        // commit writes synchronously, and its boolean result is not checked; eventCountN is
        // updated either way.
        editor.putInt("vchange_onoff", flag).commit();
        ScheduleMain.eventCountN = flag;
    }
}
