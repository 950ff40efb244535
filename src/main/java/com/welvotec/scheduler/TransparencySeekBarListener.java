/*
 * Turns a seek bar position into a transparency level for the widget type set in WidSetting. It
 * stores that level, picks a matching font color and asks the widget provider to redraw. Each
 * supported type (1, 2, 3, 4, 5, 12) has its own Trans key in FontSize, its own preference file
 * and its own provider. Types 4, 5 and 12 map to widget7/Widget07, widget4/Widget04 and
 * widget8/Widget08. Any other type leaves everything unchanged.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.content.Intent;
import android.widget.SeekBar;

class TransparencySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final WidSetting widSetting;

    TransparencySeekBarListener(WidSetting widSetting) { this.widSetting = widSetting; }

    /**
     * fromUser is not checked, so setProgress calls from code also store values and broadcast.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // All branches except type 4 only set this field; the one update broadcast is sent after
        // the branches.
        Intent intent;

        // Widget type 1 — transparency 1
        if (widSetting.widgetType == 1) {
            // The bar is inverted: progress 20 stores 80, and progress 100 stores 0.
            int transparency = 100 - progress;
            widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).edit().putInt("Trans1", transparency).commit();
            // Only values above 75 switch to fontcolor 2 with the black radio checked. Progress 24
            // gives 76 and black; progress 25 gives 75 and white.
            if (transparency > 75) {
                widSetting.context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("fontcolor", 2).commit();
                widSetting.blackRadio.setChecked(true);
            } else {
                widSetting.context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("fontcolor", 1).commit();
                widSetting.whiteRadio.setChecked(true);
            }
            intent = new Intent(widSetting.context, Widget01.class);

        // Widget type 2 — transparency 2
        } else if (widSetting.widgetType == 2) {
            // This branch checks the radio before writing fontcolor, the reverse of the other
            // branches; the stored values come out the same.
            int transparency = 100 - progress;
            widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).edit().putInt("Trans2", transparency).commit();
            if (transparency > 75) {
                widSetting.blackRadio.setChecked(true);
                widSetting.context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("fontcolor", 2).commit();
            } else {
                widSetting.whiteRadio.setChecked(true);
                widSetting.context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("fontcolor", 1).commit();
            }
            intent = new Intent(widSetting.context, Widget02.class);

        // Widget type 3 — transparency 3
        } else if (widSetting.widgetType == 3) {
            int transparency = 100 - progress;
            widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).edit().putInt("Trans3", transparency).commit();
            if (transparency > 75) {
                widSetting.context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("fontcolor", 2).commit();
                widSetting.blackRadio.setChecked(true);
            } else {
                widSetting.context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("fontcolor", 1).commit();
                widSetting.whiteRadio.setChecked(true);
            }
            intent = new Intent(widSetting.context, Widget03.class);

        // Widget type 4 — transparency 4
        } else if (widSetting.widgetType == 4) {
            // Type 4 writes Trans4 but uses the widget7 preferences and the Widget07 provider.
            int transparency = 100 - progress;
            widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).edit().putInt("Trans4", transparency).commit();
            intent = new Intent(widSetting.context, Widget07.class);
            // Type 4 sends its own broadcast here and returns at the end of the branch, so the
            // shared broadcast below never runs for it.
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            widSetting.context.sendBroadcast(intent);
            if (transparency > 75) {
                widSetting.context.getSharedPreferences("widget7", Context.MODE_PRIVATE).edit().putInt("fontcolor", 2).commit();
                widSetting.blackRadio.setChecked(true);
            } else {
                widSetting.context.getSharedPreferences("widget7", Context.MODE_PRIVATE).edit().putInt("fontcolor", 1).commit();
                widSetting.whiteRadio.setChecked(true);
            }
            return;

        // Widget type 5 — transparency 5
        } else if (widSetting.widgetType == 5) {
            // Type 5 writes Trans5 but stores fontcolor in widget4 and refreshes Widget04.
            int transparency = 100 - progress;
            widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).edit().putInt("Trans5", transparency).commit();
            if (transparency > 75) {
                widSetting.context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit().putInt("fontcolor", 2).commit();
                widSetting.blackRadio.setChecked(true);
            } else {
                widSetting.context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit().putInt("fontcolor", 1).commit();
                widSetting.whiteRadio.setChecked(true);
            }
            intent = new Intent(widSetting.context, Widget04.class);

        // Widget type 12 — transparency 12
        } else if (widSetting.widgetType == 12) {
            // Type 12 writes Trans12 with the widget8 preferences and the Widget08 provider.
            int transparency = 100 - progress;
            widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).edit().putInt("Trans12", transparency).commit();
            if (transparency > 75) {
                widSetting.context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("fontcolor", 2).commit();
                widSetting.blackRadio.setChecked(true);
            } else {
                widSetting.context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("fontcolor", 1).commit();
                widSetting.whiteRadio.setChecked(true);
            }
            intent = new Intent(widSetting.context, Widget08.class);

        } else {
            // Unsupported widget types return before any preference write or broadcast.
            return;
        }

        // Because the intent names one provider class, only that provider gets the
        // APPWIDGET_UPDATE broadcast; commit() above has already written the values synchronously.
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        widSetting.context.sendBroadcast(intent);
    }

    /**
     * Nothing happens when a drag starts or stops; every progress step, including each step of a
     * drag, writes preferences and broadcasts.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
