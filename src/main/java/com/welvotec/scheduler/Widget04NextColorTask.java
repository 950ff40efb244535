/*
 * A Runnable that sets the w1_txt_next view in Widget04's RemoteViews to a fully transparent
 * background, argb(0, 0, 0, 0), and pushes it to the widget with the stored id.
 */
package com.welvotec.scheduler;

import android.appwidget.AppWidgetManager;
import android.graphics.Color;

class Widget04NextColorTask implements Runnable {
    final Widget04 widget;
    final AppWidgetManager manager;
    final int widgetId;

    Widget04NextColorTask(Widget04 widget, AppWidgetManager manager, int widgetId) {
        this.widget = widget;
        this.manager = manager;
        this.widgetId = widgetId;
    }

    @Override
    public void run() {
        widget.views.setInt(R.id.w1_txt_next, "setBackgroundColor", Color.argb(0, 0, 0, 0));
        // Changing the RemoteViews alone shows nothing; updateAppWidget is what applies it to the
        // widget.
        manager.updateAppWidget(widgetId, widget.views);
    }
}
