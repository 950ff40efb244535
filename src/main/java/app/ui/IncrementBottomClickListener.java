/*
 * Raises ScheduleMain.colorIndexE by 30 within the range -800 to 800. It stores the new value
 * under a preference key chosen by the checked height radio, then shows a toast and posts
 * WorkschBackgroundRunnable 200 ms later.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.welvotec.scheduler.ScheduleMain;

class IncrementBottomClickListener implements View.OnClickListener {
    final SettingsDialog owner;

    IncrementBottomClickListener(SettingsDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public void onClick(View view) {
        int bottom = ScheduleMain.colorIndexE + 30;
        // Out-of-range results are rejected and colorIndexE stays unchanged: 780 gives 810 and
        // only a toast, while 770 gives 800, which is accepted.
        if (bottom > 800 || bottom < -800) {
            Toast.makeText(SettingsDialog.context8, "범위를 초과했습니다 !", Toast.LENGTH_SHORT).show();
        } else {
            ScheduleMain.colorIndexE = bottom;
            // If no radio is checked, the value changes in memory but is not saved; commit()
            // writes synchronously.
            if (owner.monthHeightRadio.isChecked()) {
                SettingsDialog.context8.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).edit().putInt("mViewBottom", bottom).commit();
            } else if (owner.weekHeightRadio.isChecked()) {
                SettingsDialog.context8.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).edit().putInt("wViewBottom", bottom).commit();
            } else if (owner.dayHeightRadio.isChecked()) {
                SettingsDialog.context8.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).edit().putInt("dViewBottom", bottom).commit();
            }
            owner.showDelayedToast("크게 늘렸습니다  !");
            new Handler(Looper.getMainLooper()).postDelayed(new WorkschBackgroundRunnable(this), 200);
        }
    }
}
