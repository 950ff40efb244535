/*
 * Moves widget5's item up one step. When widget5 is enabled, it lowers the stored wcnt by one,
 * saves it and broadcasts an update to Widget05; otherwise a toast says the date icon must be
 * installed. In every case a ResetInputBackgroundTask is posted 200 ms later.
 */
package app.ui;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.welvotec.scheduler.Widget05;

class WidgetMoveUpClickListener implements View.OnClickListener {
	final SettingsDialog settings;

	WidgetMoveUpClickListener(SettingsDialog dialog) {
		settings = dialog;
		
        
	}
	
	public void onClick(View view) {
		if(settings.context8.getSharedPreferences("widget5", Context.MODE_PRIVATE).getInt("onoff",0) == 1) {
			settings.spareInt1 = settings.context8.getSharedPreferences("widget5", Context.MODE_PRIVATE).getInt("wcnt",0);
			settings.spareInt1 = settings.spareInt1 - 1;
			
			// A wcnt of 0 gives −1 here, which is reported as the top and not stored, so the
			// stored wcnt never goes below 0.
			if(settings.spareInt1 < 0) {
				settings.showDelayedToast("맨 위 입니다  !");
			} else {
				settings.context8.getSharedPreferences("widget5", Context.MODE_PRIVATE).edit().putInt("wcnt",settings.spareInt1).commit();
				Intent intent = new Intent(SettingsDialog.context8, Widget05.class);
				intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
				SettingsDialog.context8.sendBroadcast(intent);
				settings.showDelayedToast("위로 이동 했습니다 !");
			}
		} else {
			Toast.makeText(SettingsDialog.context8, "날짜 아이콘이 설치되어야 적용됩니다  !", Toast.LENGTH_SHORT).show();
		}
		new Handler(Looper.getMainLooper()).postDelayed(new ResetInputBackgroundTask(this), 200);
	}
}
