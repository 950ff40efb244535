/*
 * Lowers the shared ScheduleMain.colorIndexE by 3 per tap while the result stays within -800 to
 * 800. It saves the value under a key chosen by whichever height radio is checked, calls
 * showDelayedToast, and posts WorkScheduleBackgroundTask after 200 ms. Taps that would go out of
 * range only show a toast.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.welvotec.scheduler.ScheduleMain;

class DecreaseViewBottomClickListener implements View.OnClickListener {
    final SettingsDialog screen;

    DecreaseViewBottomClickListener(SettingsDialog settings) {
        this.screen = settings;
    }

    @Override
    public void onClick(View view) {
        int nextValue = ScheduleMain.colorIndexE - 3;
        // Example: at -798 the next value, -801, fails the check, so nothing changes and the range
        // toast appears.
        if (nextValue <= 800 && nextValue >= -800) {
            ScheduleMain.colorIndexE = nextValue;
            // If no radio is checked, the value is still applied in memory but not saved.
            if (this.screen.monthHeightRadio.isChecked()) {
                SettingsDialog.context8.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).edit().putInt("mViewBottom", nextValue).commit();
            } else if (this.screen.weekHeightRadio.isChecked()) {
                SettingsDialog.context8.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).edit().putInt("wViewBottom", nextValue).commit();
            } else if (this.screen.dayHeightRadio.isChecked()) {
                SettingsDialog.context8.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).edit().putInt("dViewBottom", nextValue).commit();
            }
            this.screen.showDelayedToast("작게 줄였습니다  !");
            new Handler(Looper.getMainLooper()).postDelayed(new WorkScheduleBackgroundTask(this), 200L);
            return;
        }
        Toast.makeText(SettingsDialog.context8, "범위를 초과했습니다 !", Toast.LENGTH_SHORT).show();
    }
}
