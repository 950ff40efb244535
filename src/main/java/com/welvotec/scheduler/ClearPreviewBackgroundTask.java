/*
 * Makes the preview text's background transparent on one home-screen widget instance, packaged as
 * a Runnable for deferred execution.
 */
package com.welvotec.scheduler;

import android.appwidget.AppWidgetManager;
import android.graphics.Color;

class ClearPreviewBackgroundTask implements Runnable {
    final Widget01 widget;
    final AppWidgetManager appWidgetManager;
    final int widgetId;

    ClearPreviewBackgroundTask(Widget01 widget01, AppWidgetManager appWidgetManager, int widgetId) {
        this.widget = widget01;
        this.appWidgetManager = appWidgetManager;
        this.widgetId = widgetId;
    }

    @Override
    public void run() {
        // Alpha 0 gives a fully transparent color; the change stays in widget.views until
        // updateAppWidget sends it to widgetId.
        widget.views.setInt(R.id.wi_txt_prev, "setBackgroundColor", Color.argb(0, 0, 0, 0));
        appWidgetManager.updateAppWidget(widgetId, widget.views);
    }
}
