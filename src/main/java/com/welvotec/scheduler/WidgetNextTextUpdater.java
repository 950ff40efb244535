/*
 * Runnable that makes the wi_txt_next background fully transparent (alpha 0) in Widget01's
 * RemoteViews, then pushes the whole views object to the widget with id widgetId.
 */
package com.welvotec.scheduler;

import android.appwidget.AppWidgetManager;
import android.graphics.Color;

class WidgetNextTextUpdater implements Runnable {
    final Widget01 widget;
    final AppWidgetManager appWidgetManager;
    final int widgetId;

    WidgetNextTextUpdater(Widget01 widget, AppWidgetManager appWidgetManager, int widgetId) {
        this.widget = widget;
        this.appWidgetManager = appWidgetManager;
        this.widgetId = widgetId;
    }

    @Override
    public void run() {
        widget.views.setInt(R.id.wi_txt_next, "setBackgroundColor", Color.argb(0, 0, 0, 0));
        appWidgetManager.updateAppWidget(widgetId, widget.views);
    }
}
