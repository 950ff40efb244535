/*
 * Runnable that sets the background of the w1_txt_ym view in the widget's RemoteViews to
 * argb(0,0,0,0), fully transparent. It then pushes the whole RemoteViews to the single widget id
 * given to the constructor.
 */
package com.welvotec.scheduler;

import android.appwidget.AppWidgetManager;
import android.graphics.Color;

// [해설] 위젯의 년월 텍스트 배경색을 투명(알파 0)으로 설정하여 재갱신하는 작업
class WidgetColorUpdater implements Runnable {
	final Widget04 widget;
	final AppWidgetManager appWidgetManager;
	final int widgetId;

	WidgetColorUpdater(Widget04 widgetClass, AppWidgetManager appWidgetManager, int appWidgetIds) {
		this.widget = widgetClass;
		this.appWidgetManager = appWidgetManager;
		this.widgetId = appWidgetIds;
	}

	@Override
	public void run() {
		widget.views.setInt(R.id.w1_txt_ym, "setBackgroundColor", Color.argb(0, 0, 0, 0));
		appWidgetManager.updateAppWidget(widgetId, widget.views);
	}
}
