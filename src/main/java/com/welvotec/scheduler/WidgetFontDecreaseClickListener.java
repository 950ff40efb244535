/*
 * Lowers the font size of the widget being configured by one step. widgetType selects the FontSize
 * preference key and the widget class: 1 font7/Widget01, 2 font5/Widget02, 3 font6/Widget03, 4
 * font10/Widget07, 5 font8/Widget04, 12 font12/Widget08. The new size is saved, shown in sizeText
 * and sent to that widget provider with an update broadcast. Any other type returns without
 * changes.
 */
package com.welvotec.scheduler;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class WidgetFontDecreaseClickListener implements View.OnClickListener {
    final WidSetting widSetting;

    WidgetFontDecreaseClickListener(WidSetting widSetting) {
        this.widSetting = widSetting;
    }

    @Override
    public void onClick(View v) {
        // Stays null only in the else branch, which returns before the intent is used.
        Intent refreshIntent = null;
        int fontSize;
        if (widSetting.widgetType == 1) {
            // A stored 7 becomes 6 and is saved. A stored 6 drops to 5, is put back to 6, and a
            // toast reports that the range was exceeded. A missing key reads as 0, which is also
            // below 6, so 0 is written back unchanged.
            fontSize = widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt("font7", 0);
            fontSize -= 1;
            // Undo the step when the size would drop below 6
            if (fontSize < 6) {
                fontSize += 1;
                // The toast says the range was exceeded; the size is still saved and the widget
                // still refreshed.
                Toast.makeText(widSetting.context, "범위를  초과 했습니다  !", Toast.LENGTH_SHORT).show();
            }
            // commit() writes the value before returning, ahead of the broadcast below.
            widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).edit().putInt("font7", fontSize).commit();
            widSetting.sizeText.setText(String.valueOf(fontSize));
            refreshIntent = new Intent(widSetting.context, Widget01.class);
        } else if (widSetting.widgetType == 2) {
            fontSize = widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt("font5", 0);
            fontSize -= 1;
            if (fontSize < 6) {
                fontSize += 1;
                Toast.makeText(widSetting.context, "범위를  초과 했습니다  !", Toast.LENGTH_SHORT).show();
            }
            widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).edit().putInt("font5", fontSize).commit();
            widSetting.sizeText.setText(String.valueOf(fontSize));
            refreshIntent = new Intent(widSetting.context, Widget02.class);
        } else if (widSetting.widgetType == 3) {
            fontSize = widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt("font6", 0);
            fontSize -= 1;
            if (fontSize < 6) {
                fontSize += 1;
                Toast.makeText(widSetting.context, "범위를  초과 했습니다  !", Toast.LENGTH_SHORT).show();
            }
            widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).edit().putInt("font6", fontSize).commit();
            widSetting.sizeText.setText(String.valueOf(fontSize));
            refreshIntent = new Intent(widSetting.context, Widget03.class);
        } else if (widSetting.widgetType == 4) {
            // Type 4 uses key font10 and Widget07, so the type number, key suffix and class number
            // do not line up.
            fontSize = widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt("font10", 0);
            fontSize -= 1;
            if (fontSize < 6) {
                fontSize += 1;
                Toast.makeText(widSetting.context, "범위를  초과 했습니다  !", Toast.LENGTH_SHORT).show();
            }
            widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).edit().putInt("font10", fontSize).commit();
            widSetting.sizeText.setText(String.valueOf(fontSize));
            refreshIntent = new Intent(widSetting.context, Widget07.class);
        } else if (widSetting.widgetType == 5) {
            fontSize = widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt("font8", 0);
            fontSize -= 1;
            if (fontSize < 6) {
                fontSize += 1;
                Toast.makeText(widSetting.context, "범위를  초과 했습니다  !", Toast.LENGTH_SHORT).show();
            }
            widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).edit().putInt("font8", fontSize).commit();
            widSetting.sizeText.setText(String.valueOf(fontSize));
            refreshIntent = new Intent(widSetting.context, Widget04.class);
        } else if (widSetting.widgetType == 12) {
            // Type 12 stands apart from the 1 to 5 run and pairs with font12 and Widget08.
            fontSize = widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt("font12", 0);
            fontSize -= 1;
            if (fontSize < 6) {
                fontSize += 1;
                Toast.makeText(widSetting.context, "범위를  초과 했습니다  !", Toast.LENGTH_SHORT).show();
            }
            widSetting.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).edit().putInt("font12", fontSize).commit();
            widSetting.sizeText.setText(String.valueOf(fontSize));
            refreshIntent = new Intent(widSetting.context, Widget08.class);
        } else {
            return;
        }
        // The intent names one provider class, so only that receiver gets the update action; no
        // widget ids are added as extras.
        refreshIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        widSetting.context.sendBroadcast(refreshIntent);
    }
}
