/*
 * Makes the button_mnmonth view in Widget08's RemoteViews fully transparent, then pushes those
 * views to the one widget instance given by appWidgetId so the change appears on screen.
 */
package com.welvotec.scheduler;

import android.appwidget.AppWidgetManager;
import android.graphics.Color;

class Widget08MonthButtonRunnable implements Runnable {
    final Widget08 widget;
    final AppWidgetManager manager;
    final int appWidgetId;

    Widget08MonthButtonRunnable(Widget08 w, AppWidgetManager m, int id)
    { this.widget = w; this.manager = m; this.appWidgetId = id; }

    @Override
    public void run() {
        widget.views.setInt(R.id.button_mnmonth, "setBackgroundColor", Color.argb(0, 0, 0, 0));
        manager.updateAppWidget(appWidgetId, widget.views);
    }
}
