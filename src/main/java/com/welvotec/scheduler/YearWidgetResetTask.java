/*
 * Clears the year button highlight on a Widget02 widget by setting button_wnyear's background to
 * argb(0, 0, 0, 0) and pushing remoteViews to the single widget id passed in.
 */
package com.welvotec.scheduler;

import android.appwidget.AppWidgetManager;
import android.graphics.Color;

class YearWidgetResetTask implements Runnable {
    final Widget02 widget;
    final AppWidgetManager manager;
    final int widgetId;

    YearWidgetResetTask(Widget02 widget, AppWidgetManager manager, int widgetId) {
        this.widget = widget;
        this.manager = manager;
        this.widgetId = widgetId;
    }

    @Override
    public void run() {
        widget.remoteViews.setInt(R.id.button_wnyear, "setBackgroundColor", Color.argb(0, 0, 0, 0));
        manager.updateAppWidget(widgetId, widget.remoteViews);
    }
}
