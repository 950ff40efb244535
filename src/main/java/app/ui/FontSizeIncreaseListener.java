/*
 * Click handler that lowers one stored font size by one, using the radio button checked in
 * SettingsDialog to choose which size. Each size lives in the FontSize preferences under a fontN
 * key. The handler reads the value, lowers it, clamps it, commits it and shows the new number in
 * the matching text view of the dialog. After saving size 10 or 11 it also sends an update
 * broadcast to Widget07 or Widget06 when that widget's onoff flag is 1. All preference and toast
 * calls go through the static SettingsDialog.context8.
 */
package app.ui;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.welvotec.scheduler.Widget06;
import com.welvotec.scheduler.Widget07;

class FontSizeIncreaseListener implements View.OnClickListener{
    final SettingsDialog dialog;
    FontSizeIncreaseListener(SettingsDialog settingsDialog){ dialog =settingsDialog;}
    @Override
    public void onClick(View view){
        // The first checked control wins. Its code is the suffix of the font key it edits, so 10
        // edits font10, and radioBtn1 maps to 1.
        int code = 0;
        if(dialog.radioBtn1.isChecked()){ code = 1; }
        else if(dialog.radioBtn2.isChecked()){ code = 2; }
        else if(dialog.radioBtn3.isChecked()){ code = 3; }
        else if(dialog.radioBtn4.isChecked()){ code = 4; }
        else if(dialog.radioBtn9.isChecked()){ code = 9; }
        else if(dialog.radioBtn10.isChecked()){ code = 10; }
        else if(dialog.radioBtn11.isChecked()){ code = 11; }

        // With no radio button checked, only a toast is shown and nothing is stored.
        if(code ==0){ Toast.makeText(SettingsDialog.context8, "\uD56D\uBAA9\uC744  \uC120\uD0DD\uD558\uC138\uC694  !", Toast.LENGTH_SHORT).show();
        } else {
            // The value is read once here. Each branch then opens a fresh editor on the same
            // FontSize file and uses commit, which writes synchronously before the text view is
            // updated.
            SharedPreferences prefs = SettingsDialog.context8.getSharedPreferences("FontSize", Activity.MODE_PRIVATE);
            if(code ==1) {
                // Lowers the size by one with a floor of 6: a stored 12 becomes 11, while a stored
                // 6 gives 5, is raised back to 6 and shows the toast. A value already below 6 is
                // saved unchanged, and an unset key (default 0) goes to -1 and back to 0.
                int size = prefs.getInt("font1", 0) - 1;
                if(size < 6){ size++; Toast.makeText(SettingsDialog.context8, "\uBC94\uC704\uB97C  \uCD08\uACFC \uD588\uC2B5\uB2C8\uB2E4  !", Toast.LENGTH_SHORT).show(); }
                SharedPreferences.Editor editor = SettingsDialog.context8.getSharedPreferences("FontSize", Activity.MODE_PRIVATE).edit();
                editor.putInt("font1", size);
                editor.commit();
                dialog.font1Text.setText(String.valueOf(size));
            } else if(code ==2){
                // This branch and the ones after it repeat the font1 steps exactly, changing only
                // the preference key and the text view that shows the result.
                int size = prefs.getInt("font2", 0) - 1;
                if(size < 6){ size++; Toast.makeText(SettingsDialog.context8, "\uBC94\uC704\uB97C  \uCD08\uACFC \uD588\uC2B5\uB2C8\uB2E4  !", Toast.LENGTH_SHORT).show(); }
                SharedPreferences.Editor editor = SettingsDialog.context8.getSharedPreferences("FontSize", Activity.MODE_PRIVATE).edit();
                editor.putInt("font2", size);
                editor.commit();
                dialog.font2Text.setText(String.valueOf(size));
            } else if(code ==3){
                int size = prefs.getInt("font3", 0) - 1;
                if(size < 6){ size++; Toast.makeText(SettingsDialog.context8, "\uBC94\uC704\uB97C  \uCD08\uACFC \uD588\uC2B5\uB2C8\uB2E4  !", Toast.LENGTH_SHORT).show(); }
                SharedPreferences.Editor editor = SettingsDialog.context8.getSharedPreferences("FontSize", Activity.MODE_PRIVATE).edit();
                editor.putInt("font3", size);
                editor.commit();
                dialog.font3Text.setText(String.valueOf(size));
            } else if(code ==4){
                int size = prefs.getInt("font4", 0) - 1;
                if(size < 6){ size++; Toast.makeText(SettingsDialog.context8, "\uBC94\uC704\uB97C  \uCD08\uACFC \uD588\uC2B5\uB2C8\uB2E4  !", Toast.LENGTH_SHORT).show(); }
                SharedPreferences.Editor editor = SettingsDialog.context8.getSharedPreferences("FontSize", Activity.MODE_PRIVATE).edit();
                editor.putInt("font4", size);
                editor.commit();
                dialog.font4Text.setText(String.valueOf(size));
            } else if(code ==9){
                int size = prefs.getInt("font9", 0) - 1;
                if(size < 6){ size++; Toast.makeText(SettingsDialog.context8, "\uBC94\uC704\uB97C  \uCD08\uACFC \uD588\uC2B5\uB2C8\uB2E4  !", Toast.LENGTH_SHORT).show(); }
                SharedPreferences.Editor editor = SettingsDialog.context8.getSharedPreferences("FontSize", Activity.MODE_PRIVATE).edit();
                editor.putInt("font9", size);
                editor.commit();
                dialog.font9Text.setText(String.valueOf(size));
            } else if(code ==10){ // 월별일정 글자크기
                int size = prefs.getInt("font10", 0) - 1;
                if(size < 6){ size++; Toast.makeText(SettingsDialog.context8, "\uBC94\uC704\uB97C  \uCD08\uACFC \uD588\uC2B5\uB2C8\uB2E4  !", Toast.LENGTH_SHORT).show(); }
                SharedPreferences.Editor editor = SettingsDialog.context8.getSharedPreferences("FontSize", Activity.MODE_PRIVATE).edit();
                editor.putInt("font10", size);
                editor.commit();
                dialog.font10Text.setText(String.valueOf(size));
                // 위젯07 새로고침
                SharedPreferences perfs1 = SettingsDialog.context8.getSharedPreferences("widget7", Activity.MODE_PRIVATE);
                // onoff defaults to 0, so the broadcast goes out only when widget7's flag is
                // stored as exactly 1; otherwise the new size is saved without notifying the
                // widget.
                int widgetOnOff = perfs1.getInt("onoff", 0);
                if(widgetOnOff == 1){
                    // An explicit intent with ACTION_APPWIDGET_UPDATE reaches only the Widget07
                    // receiver, and no widget ids are attached to it.
                    Intent intent = new Intent(SettingsDialog.context8, Widget07.class);
                    intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                    SettingsDialog.context8.sendBroadcast(intent);
                }
            } else if(code ==11){
                int size = prefs.getInt("font11", 0) - 1;
                if(size < 6){ size++; Toast.makeText(SettingsDialog.context8, "\uBC94\uC704\uB97C  \uCD08\uACFC \uD588\uC2B5\uB2C8\uB2E4  !", Toast.LENGTH_SHORT).show(); }
                SharedPreferences.Editor editor = SettingsDialog.context8.getSharedPreferences("FontSize", Activity.MODE_PRIVATE).edit();
                editor.putInt("font11", size);
                editor.commit();
                dialog.font11Text.setText(String.valueOf(size));
                // 위젯06 새로고침
                int widgetOnOff = SettingsDialog.context8.getSharedPreferences("widget6", Activity.MODE_PRIVATE).getInt("onoff", 0);
                if(widgetOnOff == 1){
                    Intent intent = new Intent(SettingsDialog.context8, Widget06.class);
                    intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                    SettingsDialog.context8.sendBroadcast(intent);
                }
            }

        }
    }

}
