/*
 * Click handler for the widget settings' season checkbox. It stores widseason_disp as 1 when the
 * box is checked and 4 when it is not, then broadcasts an APPWIDGET_UPDATE intent to Widget08 so
 * the widget redraws with the new value.
 */
package com.welvotec.scheduler;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class WidSeasonToggleListener implements View.OnClickListener
{
	final WidSetting widgetSetting;
	WidSeasonToggleListener(WidSetting returnCaller)
	{
		widgetSetting = returnCaller;
	}

	public void onClick(View view)
	{
		if (widgetSetting.seasonCheck.isChecked())
		{
			widgetSetting.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("widseason_disp", 1).commit();
		}
		else
		{
			widgetSetting.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("widseason_disp", 4).commit();
		}

		// The explicit intent reaches only the Widget08 receiver and carries no widget ids.
		Intent intent = new Intent(widgetSetting.context, Widget08.class);
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		widgetSetting.context.sendBroadcast(intent);
	}
}
