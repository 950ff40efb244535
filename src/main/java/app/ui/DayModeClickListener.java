/*
 * Click handler that stores disp_gbn = 0 in the widget6 preferences and broadcasts an
 * APPWIDGET_UPDATE intent aimed at Widget06. commit() writes synchronously, so the new value is
 * saved before the broadcast goes out.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welvotec.scheduler.Widget06;

class DayModeClickListener implements View.OnClickListener {
    final SettingsDialog owner;

    DayModeClickListener(SettingsDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View view) {
        SettingsDialog.context8.getSharedPreferences("widget6", Context.MODE_PRIVATE).edit().putInt("disp_gbn", 0).commit();
        Intent intent = new Intent(SettingsDialog.context8, Widget06.class);
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        SettingsDialog.context8.sendBroadcast(intent);
    }
}
