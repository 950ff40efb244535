/*
 * When run, sets the background of the wi_txt_ym view in the widget's views object to fully
 * transparent. It then pushes those views to the stored widget id through AppWidgetManager.
 */
package com.welvotec.scheduler;

import android.appwidget.AppWidgetManager;
import android.graphics.Color;

class WidgetBackgroundResetRunnable implements Runnable{
    final Widget01 widget;
    final AppWidgetManager manager;
    final int appWidgetId;
    WidgetBackgroundResetRunnable(Widget01 w, AppWidgetManager m, int i){
        widget = w;
        manager = m;
        appWidgetId = i;
    }
    @Override
    public void run() {
        widget.views.setInt(R.id.wi_txt_ym, "setBackgroundColor", Color.argb(0,0,0,0));
        manager.updateAppWidget(appWidgetId, widget.views);
    }
}
