/*
 * Click handler that stores iconsize 1 in the widget5 preferences and asks Widget05 to redraw
 * through an update broadcast, but only while the widget5 onoff flag is 1.
 */
package app.ui;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.welvotec.scheduler.Widget05;

class IconSizeResetListener implements View.OnClickListener{
    final SettingsDialog dialog;
    IconSizeResetListener(SettingsDialog settingsDialog){ dialog =settingsDialog;}
    @Override
    public void onClick(View view){
        int widgetOnOff = SettingsDialog.context8.getSharedPreferences("widget5", Activity.MODE_PRIVATE).getInt("onoff", 0);
        if(widgetOnOff == 1){
            // When the flag is 0 or unset nothing is written, so the stored icon size stays as it
            // was. commit finishes the write before the broadcast is sent.
            SharedPreferences.Editor editor1 = SettingsDialog.context8.getSharedPreferences("widget5", Activity.MODE_PRIVATE).edit();
            editor1.putInt("iconsize", 1);
            editor1.commit();
            Intent intent = new Intent(SettingsDialog.context8, Widget05.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            SettingsDialog.context8.sendBroadcast(intent);
        }
    }
}
