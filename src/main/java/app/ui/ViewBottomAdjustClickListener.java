/*
 * Lowers the shared offset ScheduleMain.colorIndexE by 30 on each click and stores it under the
 * key of whichever height option (month, week or day) is checked in the settings dialog.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.welvotec.scheduler.ScheduleMain;

class ViewBottomAdjustClickListener implements View.OnClickListener {
    final SettingsDialog owner;

    ViewBottomAdjustClickListener(SettingsDialog composite) {
        this.owner = composite;
    }

    @Override
    public void onClick(View view) {
        // For example, 100 becomes 70. A result outside -800 to 800, such as -790 becoming -820,
        // is rejected with a toast and nothing changes.
        int n = ScheduleMain.colorIndexE - 30;

        if (n > 800 || n < -800) {
            Toast.makeText(SettingsDialog.context8, "범위를 초과했습니다 !", Toast.LENGTH_SHORT).show();
        } else {
            ScheduleMain.colorIndexE = n;

            SharedPreferences prefs;
            String key;

            // If no radio button is checked, the new value is kept in memory only and not saved.
            if (owner.monthHeightRadio.isChecked()) {
                prefs = SettingsDialog.context8.getSharedPreferences("LastValFile", Context.MODE_PRIVATE);
                key = "mViewBottom";
                prefs.edit().putInt(key, n).commit();

            } else if (owner.weekHeightRadio.isChecked()) {
                prefs = SettingsDialog.context8.getSharedPreferences("LastValFile", Context.MODE_PRIVATE);
                key = "wViewBottom";
                prefs.edit().putInt(key, n).commit();

            } else if (owner.dayHeightRadio.isChecked()) {
                prefs = SettingsDialog.context8.getSharedPreferences("LastValFile", Context.MODE_PRIVATE);
                key = "dViewBottom";
                prefs.edit().putInt(key, n).commit();
            }

            owner.showDelayedToast("크게 줄였습니다  !");


            // The button's input_worksch background is restored 200 ms later by
            // ResetWorkschBackgroundTask.
            new Handler(Looper.getMainLooper()).postDelayed(new ResetWorkschBackgroundTask(this), 200L);
        }
    }
}
