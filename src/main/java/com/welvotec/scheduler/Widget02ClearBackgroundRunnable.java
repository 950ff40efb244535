/*
 * Runnable that sets the w30_layout_bothsch view in Widget02's shared remoteViews to a fully
 * transparent background. It then pushes that RemoteViews to the widget id it was built with, so
 * any other changes already queued on it are sent too.
 */
package com.welvotec.scheduler;

import android.appwidget.AppWidgetManager;
import android.graphics.Color;

//###############################################################################
class Widget02ClearBackgroundRunnable implements Runnable {
	final Widget02 widget;
	final AppWidgetManager manager;
	final int widgetId;
	Widget02ClearBackgroundRunnable(Widget02 outer, AppWidgetManager mgr, int id) {
		widget = outer;
		manager = mgr;
		widgetId = id;
	}
	public void run() {	
		widget.remoteViews.setInt(R.id.w30_layout_bothsch, "setBackgroundColor", Color.argb(0,0,0,0));
		manager.updateAppWidget(widgetId, widget.remoteViews); 
    }
}
