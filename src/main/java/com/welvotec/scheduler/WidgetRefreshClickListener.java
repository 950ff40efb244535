/*
 * Resets the font color of the widget being configured. widgetType picks a preferences file: 1
 * widget, 2 widget2, 3 widget3, 4 widget7, 5 widget4, 12 widget8. The code stores fontcolor = 3 in
 * that file and broadcasts an update to the matching provider class. Any other type returns
 * without writing anything.
 */
package com.welvotec.scheduler;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class WidgetRefreshClickListener implements View.OnClickListener {
    final WidSetting widSetting;

    WidgetRefreshClickListener(WidSetting widSetting) {
        this.widSetting = widSetting;
    }

    @Override
    public void onClick(View v) {
        // Null only in the else branch, which returns first.
        Intent refreshIntent = null;
        if (widSetting.widgetType == 1) {
            // Each widget type writes to its own preference file, so the shared key name fontcolor
            // never collides across widgets.
            widSetting.context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("fontcolor", 3).commit();
            refreshIntent = new Intent(widSetting.context, Widget01.class);
        } else if (widSetting.widgetType == 2) {
            widSetting.context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("fontcolor", 3).commit();
            refreshIntent = new Intent(widSetting.context, Widget02.class);
        } else if (widSetting.widgetType == 3) {
            widSetting.context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("fontcolor", 3).commit();
            refreshIntent = new Intent(widSetting.context, Widget03.class);
        } else if (widSetting.widgetType == 4) {
            widSetting.context.getSharedPreferences("widget7", Context.MODE_PRIVATE).edit().putInt("fontcolor", 3).commit();
            refreshIntent = new Intent(widSetting.context, Widget07.class);
        } else if (widSetting.widgetType == 5) {
            widSetting.context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit().putInt("fontcolor", 3).commit();
            refreshIntent = new Intent(widSetting.context, Widget04.class);
        } else if (widSetting.widgetType == 12) {
            widSetting.context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("fontcolor", 3).commit();
            refreshIntent = new Intent(widSetting.context, Widget08.class);
        } else {
            return;
        }
        // Sent after commit() has stored the value, and addressed by class, so only that provider
        // receives it.
        refreshIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        widSetting.context.sendBroadcast(refreshIntent);
    }
}
