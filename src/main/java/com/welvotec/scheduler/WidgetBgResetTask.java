package com.welvotec.scheduler;

import android.appwidget.AppWidgetManager;
import android.graphics.Color;

/**
 * Runnable that makes the w6_txt_next view's background in Widget03's remoteViews fully
 * transparent and pushes the views to a single widget id.
 */
class WidgetBgResetTask implements Runnable {

    final Widget03 widget;
    final AppWidgetManager manager;
    final int widgetId;

    WidgetBgResetTask(Widget03 widget, AppWidgetManager manager, int widgetId) {
        this.widget = widget;
        this.manager = manager;
        this.widgetId = widgetId;
    }

    @Override
    public void run() {
        this.widget.remoteViews.setInt(R.id.w6_txt_next, "setBackgroundColor",
                Color.argb(0, 0, 0, 0));
        // setInt only records the change in remoteViews; updateAppWidget is the call that applies
        // it to the widget on screen.
        this.manager.updateAppWidget(this.widgetId, this.widget.remoteViews);
    }
}
