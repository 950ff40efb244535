package com.welvotec.scheduler;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import app.model.ScheduleStore;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

/** The launcher's side of the widgets: it places them, shows their views, passes on taps and starts what they open. */
final class WidgetHost {
    private WidgetHost() {}

    /** What the person granted when asked: exact alarms and drawing over other apps. */
    static void grantPermissions() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        ShadowSettings.setCanDrawOverlays(true);
    }

    static ShadowAppWidgetManager manager() {
        return shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
    }

    /** Places a widget on the home screen; the host binds it and sends APPWIDGET_UPDATE. */
    static int place(Class<? extends AppWidgetProvider> provider, int layout) {
        int id = manager().createWidget(provider, layout);
        AppHost.settle();
        return id;
    }

    static View view(int widgetId) {
        return manager().getViewFor(widgetId);
    }

    static String text(int widgetId) {
        return AppHost.screenText(view(widgetId));
    }

    /** A person's tap on a part of the widget; its broadcast reaches the provider. */
    static void tap(int widgetId, int viewId) {
        view(widgetId).findViewById(viewId).performClick();
        AppHost.settle();
    }

    /** The activity the last tap asked the host to start, started. */
    static <T extends android.app.Activity> T startNext(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null && !type.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next == null) throw new AssertionError("nothing started " + type.getSimpleName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        AppHost.settle();
        return activity;
    }

    /** The texts of the last dialog of the given kind that the app showed and still shows. */
    static String dialogText(Class<? extends android.app.Dialog> type) {
        String text = null;
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) text = AppHost.screenText(dialog.getWindow().getDecorView());
        }
        if (text == null) throw new AssertionError("no " + type.getSimpleName() + " shows");
        return text;
    }

    /** A month file of the store with a text in the given day's cell, as the store lays it out (month 1-based). */
    static void writeDay(Context context, boolean work, int year, int month, int day, String text) {
        writeDay(context, work, year, month, day, text, 500);
    }

    /** The same with cells of the given width: the store widens them to 1,500 once a month passes 50,000 characters. */
    static void writeDay(Context context, boolean work, int year, int month, int day, String text, int width) {
        ScheduleStore store = new ScheduleStore(context);
        String key = (work ? "Z" : "") + store.personalFileName(year, month);
        Calendar first = Calendar.getInstance();
        first.set(year, month - 1, 1);
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day;
        if (cell > 35) cell -= 7; // a sixth week shares the cell one week earlier ("24/31")
        String old = store.getString(key);
        StringBuilder data = new StringBuilder(String.format("%d-%2d", year, month));
        for (int i = 0; i < 36; i++) {
            int was = old != null && old.length() > 50000 ? 1500 : 500;
            String kept = old != null && old.length() >= 7 + was * (i + 1) ? old.substring(7 + was * i, 7 + was * (i + 1)).trim() : "";
            data.append(String.format("%-" + width + "s", i == cell ? text : kept));
        }
        store.putString(key, data.toString());
    }

    /**
     * What the launcher's collection adapter does for a list in the widget: binds WidgetService
     * with the intent the widget gave the list, and shows the factory's rows in it.
     */
    static List<View> listRows(int widgetId, int listId) {
        Map<Integer, Object> infos = ReflectionHelpers.getField(manager(), "widgetInfos");
        RemoteViews views = ReflectionHelpers.getField(infos.get(widgetId), "lastRemoteViews");
        Intent adapterIntent = null;
        for (Object action : (List<?>) ReflectionHelpers.getField(views, "mActions")) {
            if (action.getClass().getSimpleName().equals("SetRemoteViewsAdapterIntent")
                    && (int) ReflectionHelpers.getField(action, "mViewId") == listId) {
                adapterIntent = ReflectionHelpers.getField(action, "mIntent");
            }
        }
        if (adapterIntent == null) throw new AssertionError("the list has no adapter intent");
        WidgetService service = Robolectric.buildService(WidgetService.class, adapterIntent).create().get();
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(adapterIntent);
        factory.onCreate();
        factory.onDataSetChanged();
        ListView list = view(widgetId).findViewById(listId);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < factory.getCount(); i++) {
            RemoteViews row = factory.getViewAt(i);
            row.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
            rows.add(row.apply(RuntimeEnvironment.getApplication(), list));
        }
        list.setAdapter(new BaseAdapter() {
            @Override public int getCount() { return rows.size(); }
            @Override public Object getItem(int position) { return rows.get(position); }
            @Override public long getItemId(int position) { return position; }
            @Override public View getView(int position, View convert, ViewGroup parent) { return rows.get(position); }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return rows;
    }
}
