/*
 * Runnable that clears the background of one layout in a Widget04's RemoteViews and pushes those
 * views to a single app widget id.
 */
package com.welvotec.scheduler;

import android.appwidget.AppWidgetManager;
import android.graphics.Color;

class WidgetBackgroundTask implements Runnable {

    final /* synthetic */ Widget04 widget;
    final /* synthetic */ AppWidgetManager manager;
    final /* synthetic */ int widgetId;

    WidgetBackgroundTask(Widget04 parent, AppWidgetManager manager, int widgetId) {
        this.widget = parent;
        this.manager = manager;
        this.widgetId = widgetId;
    }

    @Override public void run() {

        // argb(0, 0, 0, 0) has zero alpha, so the background becomes fully transparent.
        widget.views.setInt(R.id.w1_layout_bothsch, "setBackgroundColor",
                Color.argb(0, 0, 0, 0));
        manager.updateAppWidget(widgetId, widget.views);
    }
}
