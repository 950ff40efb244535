/*
 * Runnable that gives the button_mpmonth view in a Widget08's remote views a fully transparent
 * background, then pushes those views to the stored widget id through AppWidgetManager.
 */
package com.welvotec.scheduler;

import android.appwidget.AppWidgetManager;
import android.graphics.Color;

class ButtonWidgetBackgroundRunnable implements Runnable
{
	final Widget08 widget;
	final AppWidgetManager manager;
	final int widgetId;

	ButtonWidgetBackgroundRunnable(Widget08 returnCaller, AppWidgetManager accessArgs1, int accessArgs2)
	{
		widget = returnCaller;
		manager = accessArgs1;
		widgetId = accessArgs2;
	}

	public void run()
	{
		widget.views.setInt(R.id.button_mpmonth, "setBackgroundColor", Color.argb(0x00,0x00,0x00,0x00));
		manager.updateAppWidget(widgetId, widget.views);
	}
}
