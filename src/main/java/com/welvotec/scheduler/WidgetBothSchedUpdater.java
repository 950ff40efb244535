/*
 * Runnable that makes the wi_layout_bothsch background fully transparent (alpha 0) in Widget01's
 * RemoteViews and pushes those views to widget widgetId. Any other changes already made in the
 * same views object are pushed too.
 */
package com.welvotec.scheduler;

import android.appwidget.AppWidgetManager;
import android.graphics.Color;

class WidgetBothSchedUpdater implements Runnable {
    final Widget01 widget;
    final AppWidgetManager appWidgetManager;
    final int widgetId;

    WidgetBothSchedUpdater(Widget01 widget, AppWidgetManager appWidgetManager, int widgetId) {
        this.widget = widget;
        this.appWidgetManager = appWidgetManager;
        this.widgetId = widgetId;
    }

    @Override
    public void run() {
        widget.views.setInt(R.id.wi_layout_bothsch, "setBackgroundColor", Color.argb(0, 0, 0, 0));
        appWidgetManager.updateAppWidget(widgetId, widget.views);
    }
}
