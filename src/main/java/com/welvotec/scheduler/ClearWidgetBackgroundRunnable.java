/*
 * Runnable that gives the widmemo_layout_bothsch view in a Widget07's remote views a fully
 * transparent background, then applies those views to the stored widget id through the stored
 * AppWidgetManager.
 */
package com.welvotec.scheduler;

import android.appwidget.AppWidgetManager;
import android.graphics.Color;

class ClearWidgetBackgroundRunnable implements Runnable
{
	final Widget07 widget;
	final AppWidgetManager manager;
	final int widgetId;

	ClearWidgetBackgroundRunnable(Widget07 returnCaller, AppWidgetManager accessArgs1, int accessArgs2)
	{
		widget = returnCaller;
		manager = accessArgs1;
		widgetId = accessArgs2;
	}

	public void run()
	{
		widget.remoteViews.setInt(R.id.widmemo_layout_bothsch, "setBackgroundColor", Color.argb(0x00,0x00,0x00,0x00));
		manager.updateAppWidget(widgetId, widget.remoteViews);
	}
}
