/*
 * Click handler for the widget settings' lunar checkbox. It stores widlunar_disp as 1 when the box
 * is checked and 4 when it is not, then broadcasts an APPWIDGET_UPDATE intent to Widget08 so the
 * widget redraws with the new value.
 */
package com.welvotec.scheduler;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class WidLunarToggleListener implements View.OnClickListener
{
	final WidSetting widgetSetting;
	WidLunarToggleListener(WidSetting returnCaller)
	{
		widgetSetting = returnCaller;
	}

	public void onClick(View view)
	{
		if (widgetSetting.lunarCheck.isChecked())
		{
			// commit writes synchronously, so the value is saved before the broadcast below goes
			// out.
			widgetSetting.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("widlunar_disp", 1).commit();
		}
		else
		{
			widgetSetting.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("widlunar_disp", 4).commit();
		}

		Intent intent = new Intent(widgetSetting.context, Widget08.class);
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		widgetSetting.context.sendBroadcast(intent);
	}
}
