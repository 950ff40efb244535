/*
 * Clears the month button highlight on a Widget02 home-screen widget by setting button_wnmonth's
 * background to fully transparent, then pushes the shared remoteViews to the one widget id given.
 */
package com.welvotec.scheduler;

import android.appwidget.AppWidgetManager;
import android.graphics.Color;

class MonthWidgetResetTask implements Runnable {
    final Widget02 widget;
    final AppWidgetManager manager;
    final int widgetId;

    MonthWidgetResetTask(Widget02 widget, AppWidgetManager manager, int widgetId) {
        this.widget = widget;
        this.manager = manager;
        this.widgetId = widgetId;
    }

    @Override
    public void run() {
        widget.remoteViews.setInt(R.id.button_wnmonth, "setBackgroundColor", Color.argb(0, 0, 0, 0));
        // RemoteViews edits only appear on screen once updateAppWidget is called.
        manager.updateAppWidget(widgetId, widget.remoteViews);
    }
}
