/*
 * Saves font color choice 2 for the widget kind chosen in WidSetting, then asks that widget
 * provider to redraw. It uses the same widgetType mapping as WidgetFontColor1Listener: types 1, 2
 * and 3 map straight across, type 4 goes to widget7, type 5 to widget4, and type 12 to widget8,
 * each with its matching provider class.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class WidgetFontColor2Listener implements View.OnClickListener {
    final WidSetting setting;

    WidgetFontColor2Listener(WidSetting s) { this.setting = s; }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (setting.widgetType == 1) {
            // commit writes synchronously, so the value is stored before the update broadcast
            // below is sent.
            setting.context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("fontcolor", 2).commit();
            intent = new Intent(setting.context, Widget01.class);
        } else if (setting.widgetType == 2) {
            setting.context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("fontcolor", 2).commit();
            intent = new Intent(setting.context, Widget02.class);
        } else if (setting.widgetType == 3) {
            setting.context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("fontcolor", 2).commit();
            intent = new Intent(setting.context, Widget03.class);
        } else if (setting.widgetType == 4) {
            setting.context.getSharedPreferences("widget7", Context.MODE_PRIVATE).edit().putInt("fontcolor", 2).commit();
            intent = new Intent(setting.context, Widget07.class);
        } else if (setting.widgetType == 5) {
            setting.context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit().putInt("fontcolor", 2).commit();
            intent = new Intent(setting.context, Widget04.class);
        } else if (setting.widgetType == 12) {
            setting.context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("fontcolor", 2).commit();
            intent = new Intent(setting.context, Widget08.class);
        } else return;
        // The intent names the chosen provider class, so the standard update action goes only to
        // that provider.
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        setting.context.sendBroadcast(intent);
    }
}
