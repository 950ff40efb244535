/*
 * Stores 2 as widget6's fontcolor preference and broadcasts APPWIDGET_UPDATE to Widget06 so it
 * redraws with that value; commit() finishes the write before the broadcast is sent.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welvotec.scheduler.Widget06;

class Widget6ColorTwoClickListener implements View.OnClickListener {
    final SettingsDialog owner;

    Widget6ColorTwoClickListener(SettingsDialog settingsDialog) {
        this.owner = settingsDialog;
    }

    public void onClick(View view) {
        SettingsDialog.context8.getSharedPreferences("widget6", Context.MODE_PRIVATE).edit().putInt("fontcolor", 2).commit();
        Intent intent = new Intent(SettingsDialog.context8, Widget06.class);
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        SettingsDialog.context8.sendBroadcast(intent);
    }
}
