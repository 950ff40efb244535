/*
 * Raises by one the stored font size for whichever of seven radio buttons is checked. Sizes live
 * in the FontSize preferences under font1–font4 and font9–font11, and the new value is echoed into
 * the matching text view. Sizes 1–4 are capped at 24 and sizes 9–11 at 28. After font10 or font11
 * is saved, Widget07 or Widget06 gets an APPWIDGET_UPDATE broadcast when that widget's onoff flag
 * is 1.
 */
package app.ui;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welvotec.scheduler.Widget06;
import com.welvotec.scheduler.Widget07;

class FontSizeIncreaseListener2 implements View.OnClickListener {
	final SettingsDialog settings;

	FontSizeIncreaseListener2(SettingsDialog dialog) {
		settings = dialog;
		
        
	}
	
	public void onClick(View view) {
		// The first checked button wins, in the order 1, 2, 3, 4, 9, 10, 11, and the result is the
		// key suffix; 0 means no button is checked.
		int selectedIndex = settings.radioBtn1.isChecked() ? 1 : (settings.radioBtn2.isChecked() ? 2 : (settings.radioBtn3.isChecked() ? 3 : (settings.radioBtn4.isChecked() ? 4 : (settings.radioBtn9.isChecked() ? 9 : (settings.radioBtn10.isChecked() ? 10 : (settings.radioBtn11.isChecked() ? 11 : 0))))));
		if(selectedIndex==0) {
			Toast.makeText(SettingsDialog.context8, "항목을  선택하세요  !", Toast.LENGTH_SHORT).show();
			return;
		}
		// A missing key reads as 0, so the first press on an unset size stores 1.
		SharedPreferences fontPrefs = settings.context8.getSharedPreferences("FontSize", Context.MODE_PRIVATE);
		int fontSize;
		if(selectedIndex==1) {
			fontSize = fontPrefs.getInt("font1", 0) + 1;
			// At the cap the value is stepped back and written unchanged: a stored 24 becomes 25,
			// drops back to 24, and a toast is shown.
			if(fontSize > 24) {
				fontSize = fontSize - 1; 
				Toast.makeText(SettingsDialog.context8, "범위를  초과 했습니다  !", Toast.LENGTH_SHORT).show();
			}
			// commit writes synchronously, so the new size is saved before the label and any
			// widget update change.
			settings.context8.getSharedPreferences("FontSize", Context.MODE_PRIVATE).edit().putInt("font1",fontSize).commit();
			settings.font1Text.setText(String.valueOf(fontSize));
		} else if(selectedIndex==2) {
			fontSize = fontPrefs.getInt("font2", 0) + 1;
			if(fontSize > 24) {
				fontSize = fontSize - 1; 
				Toast.makeText(SettingsDialog.context8, "범위를  초과 했습니다  !", Toast.LENGTH_SHORT).show();
			}
			settings.context8.getSharedPreferences("FontSize", Context.MODE_PRIVATE).edit().putInt("font2",fontSize).commit();
			settings.font2Text.setText(String.valueOf(fontSize));
		} else if(selectedIndex==3) {
			fontSize = fontPrefs.getInt("font3", 0) + 1;
			if(fontSize > 24) {
				fontSize = fontSize - 1; 
				Toast.makeText(SettingsDialog.context8, "범위를  초과 했습니다  !", Toast.LENGTH_SHORT).show();
			}
			settings.context8.getSharedPreferences("FontSize", Context.MODE_PRIVATE).edit().putInt("font3",fontSize).commit();
			settings.font3Text.setText(String.valueOf(fontSize));
		} else if(selectedIndex==4) {
			fontSize = fontPrefs.getInt("font4", 0) + 1;
			if(fontSize > 24) {
				fontSize = fontSize - 1;
				Toast.makeText(SettingsDialog.context8, "범위를  초과 했습니다  !", Toast.LENGTH_SHORT).show();
			}
			settings.context8.getSharedPreferences("FontSize", Context.MODE_PRIVATE).edit().putInt("font4",fontSize).commit();
			settings.font4Text.setText(String.valueOf(fontSize));
		} else if(selectedIndex==9) {
			fontSize = fontPrefs.getInt("font9", 0) + 1;
			// Buttons 9, 10 and 11 allow sizes up to 28 instead of 24.
			if(fontSize > 28) {
				fontSize = fontSize - 1; 
				Toast.makeText(SettingsDialog.context8, "범위를  초과 했습니다  !", Toast.LENGTH_SHORT).show();
			}
			settings.context8.getSharedPreferences("FontSize", Context.MODE_PRIVATE).edit().putInt("font9",fontSize).commit();
			settings.font9Text.setText(String.valueOf(fontSize));
		} else if(selectedIndex==10) {
			fontSize = fontPrefs.getInt("font10", 0) + 1;
			if(fontSize > 28) {
				fontSize = fontSize - 1; 
				Toast.makeText(SettingsDialog.context8, "범위를  초과 했습니다  !", Toast.LENGTH_SHORT).show();
			}
			settings.context8.getSharedPreferences("FontSize", Context.MODE_PRIVATE).edit().putInt("font10",fontSize).commit();
			settings.font10Text.setText(String.valueOf(fontSize));
			// Only Widget07 with widget7 onoff == 1 is told to redraw; otherwise only the
			// preference and the label change.
			if(settings.context8.getSharedPreferences("widget7", Context.MODE_PRIVATE).getInt("onoff",0) == 1) {
				Intent intent = new Intent(SettingsDialog.context8, Widget07.class);
				intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
				SettingsDialog.context8.sendBroadcast(intent);
			}
		} else if(selectedIndex==11) {
			fontSize = fontPrefs.getInt("font11", 0) + 1;
			if(fontSize > 28) {
				fontSize = fontSize - 1; 
				Toast.makeText(SettingsDialog.context8, "범위를  초과 했습니다  !", Toast.LENGTH_SHORT).show();
			}
			settings.context8.getSharedPreferences("FontSize", Context.MODE_PRIVATE).edit().putInt("font11",fontSize).commit();
			settings.font11Text.setText(String.valueOf(fontSize));
			// Same refresh as for font10, but checked against the widget6 flag and sent to
			// Widget06.
			if(settings.context8.getSharedPreferences("widget6", Context.MODE_PRIVATE).getInt("onoff",0) == 1) {
				Intent intent = new Intent(SettingsDialog.context8, Widget06.class);
				intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
				SettingsDialog.context8.sendBroadcast(intent);
			}
		}
		
	}
}
