/*
 * Steps the hcnt counter in the private widget5 preferences one place left. Only when onoff there
 * is 1: hcnt drops by one, a result of 0 or more is saved and APPWIDGET_UPDATE goes to Widget05,
 * and the outcome goes through showDelayedToast. Otherwise a short toast appears.
 * InputWorkRunnable then runs on the main looper 200 ms later.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.welvotec.scheduler.Widget05;

class WidgetLeftClickListener implements View.OnClickListener {
	final SettingsDialog host;

	WidgetLeftClickListener(SettingsDialog host) {
		this.host = host;
	}

	@Override
	public void onClick(View br) {
		SharedPreferences widgetPrefs = SettingsDialog.context8.getSharedPreferences("widget5", Context.MODE_PRIVATE);
		int minusClicked = widgetPrefs.getInt("onoff", 0);
		String toastMessage = "";
		if (minusClicked == 1) {
			this.host.spareInt2 = SettingsDialog.context8.getSharedPreferences("widget5", Context.MODE_PRIVATE).getInt("hcnt", 0);
			this.host.spareInt2 -= 1;
			// Example: hcnt 0 becomes -1, so nothing is stored; hcnt 2 becomes 1 and is saved.
			if (this.host.spareInt2 < 0) {
				toastMessage = "맨 왼쪽 입니다  !";
			} else {
				SharedPreferences.Editor editor = SettingsDialog.context8.getSharedPreferences("widget5", Context.MODE_PRIVATE).edit();
				editor.putInt("hcnt", this.host.spareInt2);
				editor.commit();
				Intent sender = new Intent(SettingsDialog.context8, Widget05.class);
				sender.setAction("android.appwidget.action.APPWIDGET_UPDATE");
				SettingsDialog.context8.sendBroadcast(sender);
				toastMessage = "왼쪽으로 이동 했습니다 !";
			}
			this.host.showDelayedToast(toastMessage);
		} else {
			Toast.makeText(SettingsDialog.context8, "날짜 아이콘이 설치되어야 적용됩니다  !", Toast.LENGTH_SHORT).show();
		}

		new Handler(Looper.getMainLooper()).postDelayed(new InputWorkRunnable(this), 200L);
	}
}
