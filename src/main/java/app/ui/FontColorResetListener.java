/*
 * On click, writes font color 1 under "fontcolor" in the private "widget6" preferences and
 * broadcasts APPWIDGET_UPDATE to Widget06 so the widget redraws.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.welvotec.scheduler.Widget06;

class FontColorResetListener implements View.OnClickListener {
	final SettingsDialog host;

	FontColorResetListener(SettingsDialog host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences.Editor editor = SettingsDialog.context8.getSharedPreferences("widget6", Context.MODE_PRIVATE).edit();
		editor.putInt("fontcolor", 1);
		// commit() writes synchronously, so the new value is stored before the widget handles the
		// broadcast.
		editor.commit();
		Intent sender = new Intent(SettingsDialog.context8, Widget06.class);
		sender.setAction("android.appwidget.action.APPWIDGET_UPDATE");
		SettingsDialog.context8.sendBroadcast(sender);
	}
}
