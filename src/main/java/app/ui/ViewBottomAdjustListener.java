/*
 * Click handler that raises ScheduleMain.colorIndexE by 3. It stores the result as the bottom
 * offset for whichever height radio is checked: month, week or day. A result outside -800 to 800
 * is refused with a toast, and then nothing changes.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.welvotec.scheduler.ScheduleMain;

class ViewBottomAdjustListener implements View.OnClickListener {
    final SettingsDialog dialog;

    ViewBottomAdjustListener(SettingsDialog settingsDialog) {
        this.dialog = settingsDialog;
    }

    public void onClick(View view) {
        int i = ScheduleMain.colorIndexE + 3;
        // The offset is kept within -800..800
        if (i > 800 || i < -800) {
            Toast.makeText(SettingsDialog.context8, "범위를 초과했습니다 !", Toast.LENGTH_SHORT).show();
            return;
        }
        // 797 becomes 800 and is kept, while 798 becomes 801 and is refused.
        ScheduleMain.colorIndexE = i;
        // The value goes into LastValFile under mViewBottom, wViewBottom or dViewBottom with a
        // synchronous commit. When no radio is checked, only the static field changes.
        if (this.dialog.monthHeightRadio.isChecked()) {
            SettingsDialog.context8.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).edit().putInt("mViewBottom", i).commit();
        } else if (this.dialog.weekHeightRadio.isChecked()) {
            SettingsDialog.context8.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).edit().putInt("wViewBottom", i).commit();
        } else if (this.dialog.dayHeightRadio.isChecked()) {
            SettingsDialog.context8.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).edit().putInt("dViewBottom", i).commit();
        }
        this.dialog.showDelayedToast("작게 늘렸습니다  !");
        // ResetTapFlagTask runs on the main thread 200 ms after the toast is requested.
        new Handler(Looper.getMainLooper()).postDelayed(new ResetTapFlagTask(this), 200);
    }
}
