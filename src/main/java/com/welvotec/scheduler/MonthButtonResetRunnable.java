/*
 * Sets the month button's background in the widget's remoteViews to fully transparent. It then
 * pushes the views to the widget with the given id, undoing any color set on that button before.
 */
package com.welvotec.scheduler;

import android.appwidget.AppWidgetManager;
import android.graphics.Color;

class MonthButtonResetRunnable implements Runnable {
private final Widget02 widget;
private final AppWidgetManager manager;
private final int appWidgetId;
MonthButtonResetRunnable(Widget02 widget, AppWidgetManager manager, int appWidgetId) {
    this.widget = widget;
    this.manager = manager;
    this.appWidgetId = appWidgetId;
}

@Override
public void run() {
    widget.remoteViews.setInt(R.id.button_wpmonth, "setBackgroundColor", Color.argb(0, 0, 0, 0));
    manager.updateAppWidget(appWidgetId, widget.remoteViews);
}
}
