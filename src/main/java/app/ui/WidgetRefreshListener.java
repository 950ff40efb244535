/*
 * Settings click handler that asks the widget to redraw with icon size 2, but only while the
 * widget5 preferences mark it as on.
 */
package app.ui;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.welvotec.scheduler.Widget05;

class WidgetRefreshListener implements View.OnClickListener {
    final SettingsDialog owner; // Keep reference
    WidgetRefreshListener(SettingsDialog settingsDialog) {
        this.owner = settingsDialog;
    }
    public void onClick(View v) {
        SharedPreferences prefs = SettingsDialog.context8.getSharedPreferences("widget5", Context.MODE_PRIVATE);
        // Only onoff 1 proceeds; a missing key reads as 0, so the click does nothing.
        if (prefs.getInt("onoff", 0) == 1) {
            // commit writes synchronously, so the new iconsize is stored before the broadcast
            // reaches the widget.
            SettingsDialog.context8.getSharedPreferences("widget5", Context.MODE_PRIVATE).edit().putInt("iconsize", 2).commit();
            // Explicit intent to Widget05 with the standard update action; no widget IDs are
            // attached.
            Intent updateIntent = new Intent(SettingsDialog.context8, Widget05.class);
            updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            SettingsDialog.context8.sendBroadcast(updateIntent);
        }
    }
}
