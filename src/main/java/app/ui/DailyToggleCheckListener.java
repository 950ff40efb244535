/*
 * Handles the settings daily switch. Below API 23 it forces the switch off and shows a toast.
 * Otherwise it flips doneState between 1 (on) and 4 (off), arming or cancelling the next-day
 * alarm, persists the state, and on API 33+ asks for notification permission when it is missing.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.ScheduleMain;

class DailyToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsDialog screen;

    DailyToggleCheckListener(SettingsDialog settings) {
        this.screen = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (Build.VERSION.SDK_INT < 23) {
            this.screen.doneSwitch.setChecked(false);
            Toast.makeText(SettingsDialog.context8, "이 OS버전에는 지원되지 않는 기능 입니다 !", Toast.LENGTH_LONG).show();
            return;
        }
        // The branch follows doneState, not the checked argument; state 0 counts as off, so a
        // first toggle from the default turns the switch on, while any other value, including 1,
        // turns it off.
        if (this.screen.doneState == 0 || this.screen.doneState == 4) {
            this.screen.doneState = 1;
            this.screen.scheduleNextDayAlarm();
        } else {
            this.screen.doneState = 4;
            // The alarm is only cancelled when dtoday is not 1, so that setting keeps it armed.
            if (SettingsDialog.context8.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("dtoday", 0) != 1) {
                this.screen.cancelNextDayAlarm();
            }
        }
        // commit writes synchronously, so the new state is stored before any permission request
        // below starts.
        SettingsDialog.context8.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("done", this.screen.doneState).commit();
        // On API 33+ without the permission, guide value 1 is recorded before asking.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(SettingsDialog.context8, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            SettingsDialog.context8.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("api33_guide", 1).commit();
            ((ScheduleMain) ScheduleMain.currentActivity).requestNotificationPermission();
        }
    }
}
