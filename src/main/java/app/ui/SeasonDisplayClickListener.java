/*
 * Saves the season24 checkbox as season_disp in SetValFile: 1 when checked, 4 when not. If
 * widget2's onoff flag is 1, it then broadcasts an APPWIDGET_UPDATE to Widget02 so the widget
 * redraws with the new setting.
 */
package app.ui;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welvotec.scheduler.Widget02;

class SeasonDisplayClickListener implements View.OnClickListener {
	final SettingsDialog settings;

	SeasonDisplayClickListener(SettingsDialog dialog) {
		settings = dialog;
		
        
	}
	
	public void onClick(View view) {
		if(settings.season24Check.isChecked()) {
			settings.context8.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("season_disp", 1).commit();
		} else {
			settings.context8.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("season_disp", 4).commit();
		}
		// A missing onoff key reads as 0, so in that case no broadcast is sent.
		if(settings.context8.getSharedPreferences("widget2", Context.MODE_PRIVATE).getInt("onoff",0) == 1) {
			Intent intent = new Intent(SettingsDialog.context8, Widget02.class);
			intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			SettingsDialog.context8.sendBroadcast(intent);
		}
	}
}
