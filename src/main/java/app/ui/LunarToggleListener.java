package app.ui;

import android.content.Context;
import android.view.View;

/**
 * Stores "lunar_disp" in SetValFile: 1 when checked, 4 when unchecked. The calendar views show
 * lunar dates only for 1.
 */
class LunarToggleListener implements View.OnClickListener {
    final SettingsDialog owner;

    LunarToggleListener(SettingsDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View view) {
        int flag = this.owner.lunarDispCheck.isChecked() ? 1 : 4;
        SettingsDialog.context8.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("lunar_disp", flag).commit();
    }
}
