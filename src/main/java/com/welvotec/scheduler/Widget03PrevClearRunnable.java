/*
 * Runnable that makes the w6_txt_prev background in Widget03's shared remoteViews fully
 * transparent. It then updates the widget with the id given to its constructor, sending the whole
 * RemoteViews.
 */
package com.welvotec.scheduler;

import android.appwidget.AppWidgetManager;
import android.graphics.Color;

//###############################################################################
class Widget03PrevClearRunnable implements Runnable {
	final Widget03 widget;
	final AppWidgetManager manager;
	final int widgetId;
	Widget03PrevClearRunnable(Widget03 outer, AppWidgetManager mgr, int id) {
		widget = outer;
		manager = mgr;
		widgetId = id;
	}
	public void run() {	
		widget.remoteViews.setInt(R.id.w6_txt_prev, "setBackgroundColor", Color.argb(0,0,0,0));
		manager.updateAppWidget(widgetId, widget.remoteViews); 
    }
}
