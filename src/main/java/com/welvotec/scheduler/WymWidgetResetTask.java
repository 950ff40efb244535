/*
 * Makes the text_wym view of a Widget02 widget fully transparent again and pushes the shared
 * remoteViews to the given widget id with updateAppWidget, which is what makes the change visible.
 */
package com.welvotec.scheduler;

import android.appwidget.AppWidgetManager;
import android.graphics.Color;

class WymWidgetResetTask implements Runnable {
    final Widget02 widget;
    final AppWidgetManager manager;
    final int widgetId;

    WymWidgetResetTask(Widget02 widget, AppWidgetManager manager, int widgetId) {
        this.widget = widget;
        this.manager = manager;
        this.widgetId = widgetId;
    }

    @Override
    public void run() {
        widget.remoteViews.setInt(R.id.text_wym, "setBackgroundColor", Color.argb(0, 0, 0, 0));
        manager.updateAppWidget(widgetId, widget.remoteViews);
    }
}
