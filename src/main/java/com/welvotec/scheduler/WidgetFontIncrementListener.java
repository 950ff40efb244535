/*
 * Raises the font size of the widget type chosen in WidSetting by one step and keeps it within
 * that type's limit. It shows the new number in sizeText and broadcasts an update to the matching
 * provider. Sizes live in the FontSize preferences under one key per type. An unset key reads as
 * 0, so the first tap stores 1. Types 4, 5 and 12 map to the Widget07, Widget04 and Widget08
 * providers. Any other type does nothing.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class WidgetFontIncrementListener implements View.OnClickListener {
    final WidSetting widSetting;

    WidgetFontIncrementListener(WidSetting widSetting) { this.widSetting = widSetting; }

    /**
     * Every branch repeats the same read, clamp, toast, commit and display steps; only the key,
     * the limit and the provider change.
     */
    public void onClick(View v) {
        Intent intent;
        int fontSize;

        // Widget type 1 — 글자 크기(font7) +1, 최대 24
        if (widSetting.widgetType == 1) {
            // Past the limit the value steps back once and a range toast appears. The value is
            // still written and the broadcast still sent: 24 becomes 25, then 24 again.
            fontSize = widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt("font7", 0) + 1;
            if (fontSize > 24) {
                // Only one step is undone, so a stored value already above the limit stays there:
                // a stored 30 becomes 31, then 30.
                fontSize--;
                Toast.makeText(widSetting.context, "범위를  초과 했습니다  !", Toast.LENGTH_SHORT).show();
            }
            // commit() writes synchronously, so the stored value matches sizeText before the
            // broadcast goes out.
            widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).edit().putInt("font7", fontSize).commit();
            widSetting.sizeText.setText(String.valueOf(fontSize));
            intent = new Intent(widSetting.context, Widget01.class);

        // Widget type 2 — 글자 크기(font5) +1, 최대 24
        } else if (widSetting.widgetType == 2) {
            fontSize = widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt("font5", 0) + 1;
            if (fontSize > 24) {
                fontSize--;
                Toast.makeText(widSetting.context, "범위를  초과 했습니다  !", Toast.LENGTH_SHORT).show();
            }
            widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).edit().putInt("font5", fontSize).commit();
            widSetting.sizeText.setText(String.valueOf(fontSize));
            intent = new Intent(widSetting.context, Widget02.class);

        // Widget type 3 — 글자 크기(font6) +1, 최대 24
        } else if (widSetting.widgetType == 3) {
            fontSize = widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt("font6", 0) + 1;
            if (fontSize > 24) {
                fontSize--;
                Toast.makeText(widSetting.context, "범위를  초과 했습니다  !", Toast.LENGTH_SHORT).show();
            }
            widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).edit().putInt("font6", fontSize).commit();
            widSetting.sizeText.setText(String.valueOf(fontSize));
            intent = new Intent(widSetting.context, Widget03.class);

        // Widget type 4 — 글자 크기(font10) +1, 최대 28
        } else if (widSetting.widgetType == 4) {
            fontSize = widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt("font10", 0) + 1;
            if (fontSize > 28) {
                fontSize--;
                Toast.makeText(widSetting.context, "범위를  초과 했습니다  !", Toast.LENGTH_SHORT).show();
            }
            widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).edit().putInt("font10", fontSize).commit();
            widSetting.sizeText.setText(String.valueOf(fontSize));
            intent = new Intent(widSetting.context, Widget07.class);

        // Widget type 5 — 글자 크기(font8) +1, 최대 28
        } else if (widSetting.widgetType == 5) {
            fontSize = widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt("font8", 0) + 1;
            if (fontSize > 28) {
                fontSize--;
                Toast.makeText(widSetting.context, "범위를  초과 했습니다  !", Toast.LENGTH_SHORT).show();
            }
            widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).edit().putInt("font8", fontSize).commit();
            widSetting.sizeText.setText(String.valueOf(fontSize));
            intent = new Intent(widSetting.context, Widget04.class);

        // Widget type 12 — 글자 크기(font12) +1, 최대 40
        } else if (widSetting.widgetType == 12) {
            fontSize = widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt("font12", 0) + 1;
            if (fontSize > 40) {
                fontSize--;
                Toast.makeText(widSetting.context, "범위를  초과 했습니다  !", Toast.LENGTH_SHORT).show();
            }
            widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).edit().putInt("font12", fontSize).commit();
            widSetting.sizeText.setText(String.valueOf(fontSize));
            intent = new Intent(widSetting.context, Widget08.class);

        } else {
            // Unsupported widget types return before any preference write, text change or
            // broadcast.
            return;
        }

        // The update goes only to the provider class named in the intent, after the new size has
        // been committed.
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        widSetting.context.sendBroadcast(intent);
    }
}
