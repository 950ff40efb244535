package app.ui;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welvotec.scheduler.Widget05;

/**
 * Sets widget5's icon size to 0 (small) and refreshes Widget05, but only when that widget is on.
 */
class IconSmallClickListener implements View.OnClickListener {
    final SettingsDialog owner;

    IconSmallClickListener(SettingsDialog settingsDialog) {
        this.owner = settingsDialog;
    }

    public void onClick(View v) {
        if (SettingsDialog.context8.getSharedPreferences("widget5", Context.MODE_PRIVATE).getInt("onoff", 0) == 1) {
            // commit() writes synchronously, so the size is stored before the update broadcast.
            SettingsDialog.context8.getSharedPreferences("widget5", Context.MODE_PRIVATE).edit().putInt("iconsize", 0).commit();
            Intent updateIntent = new Intent(SettingsDialog.context8, Widget05.class);
            updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            SettingsDialog.context8.sendBroadcast(updateIntent);
        }
    }
}
