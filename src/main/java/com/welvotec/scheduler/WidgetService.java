/*
 * Supplies the memo widget's list adapter by passing the adapter intent and its extras to
 * MemoWidgetFactory.
 */
package com.welvotec.scheduler;

import android.content.Intent;
import android.widget.RemoteViewsService;

import app.alarm.MemoWidgetFactory;

public class WidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new MemoWidgetFactory(getApplicationContext(), intent);
    }
}
