package app.ui;

import android.content.Context;
import android.view.View;

/**
 * Stores "wid_dv" in SetValFile: 1 when checked, 4 when unchecked. Only 1 makes a widget tap open
 * the day dialog instead of the edit dialog.
 */
class WidgetDvToggleListener implements View.OnClickListener {
    final SettingsDialog owner;

    WidgetDvToggleListener(SettingsDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View view) {
        int flag = this.owner.widgetDvCheck.isChecked() ? 1 : 4;
        SettingsDialog.context8.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("wid_dv", flag).commit();
    }
}
