/*
 * Shows a settings panel for one home-screen widget, chosen by a number passed as the launching
 * intent's data string, and fills its controls from stored preferences before handing each control
 * to a listener. onCreate first sizes the window as a white strip along the bottom of the screen.
 * It then reads the font sizes and transparencies from the "FontSize" preferences but shows only
 * the pair that belongs to the selected widget. The lunar and season checkboxes appear only for
 * widget type 12, and the colour radio buttons are set from a preference file that differs per
 * widget type.
 */
package com.welvotec.scheduler;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

public class WidSetting extends Activity {
	private Button minusButton, plusButton;
	Context context;
	TextView sizeText;
	RadioButton whiteRadio, blackRadio;
	CheckBox lunarCheck, seasonCheck;
	private RadioButton greenRadio;
	/**
	 * Widget number taken from the intent data. It stays 0 when the intent has no data, and then
	 * none of the branches below match: the checkboxes are hidden and the size text, seek bar and
	 * radio buttons keep their layout defaults.
	 */
	int widgetType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout.dialog_widsetting );

		context = this;
				
		// The data string must hold a decimal integer such as "12", since Integer.parseInt throws
		// for anything else.
		String	test= getIntent().getDataString();
		if(test != null) {
			widgetType = Integer.parseInt(test);
		}
		
/////////////////////////////////////////////////////////////////////////////////////
		
		int nHeight = context.getResources().getDisplayMetrics().heightPixels;
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		// Integer division truncates before the multiply, so a 2340-pixel screen gives 2340/100 =
		// 23, then 23*30 = 690 pixels rather than 702.
		params.height = nHeight/100*30; // 화면 높이의 30%로 height 결정.
		params.gravity = Gravity.BOTTOM; 
		this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE)); //흰색 배경
		getWindow().setAttributes(params);
		
		sizeText = (TextView)findViewById(R.id.text_font_widget);
		minusButton = (Button)findViewById(R.id.button_wminus);
		plusButton = (Button)findViewById(R.id.button_wplus);
		whiteRadio = (RadioButton)findViewById(R.id.radio_font_white);
		blackRadio = (RadioButton)findViewById(R.id.radio_font_black);
		greenRadio = (RadioButton)findViewById(R.id.radio_font_green);
		SeekBar bar = (SeekBar) findViewById(R.id.seek_bar);
		
		// All six sizes and transparencies are read up front, though each widget type below uses
		// only one of each. Missing keys read as 0.
		SharedPreferences fontpreference =  context.getSharedPreferences("FontSize",Context.MODE_PRIVATE); 
		int fontsize5 = fontpreference.getInt("font5", 0);
		int fontsize6 = fontpreference.getInt("font6", 0);
		int fontsize7 = fontpreference.getInt("font7", 0);
		int fontsize8 = fontpreference.getInt("font8", 0);
		int fontsize10 = fontpreference.getInt("font10", 0);
		int fontsize12 = fontpreference.getInt("font12", 0);
		
		int widget1trans = fontpreference.getInt("Trans1", 0);
		int widget2trans = fontpreference.getInt("Trans2", 0);
		int widget3trans = fontpreference.getInt("Trans3", 0);
		int widget4trans = fontpreference.getInt("Trans4", 0);
		int widget5trans = fontpreference.getInt("Trans5", 0);
		int widget12trans = fontpreference.getInt("Trans12", 0);
			
		lunarCheck = (CheckBox)findViewById(R.id.check_widlunardisp);
		seasonCheck = (CheckBox)findViewById(R.id.check_wid24season);
		
		if(widgetType==12) {
			lunarCheck.setVisibility(View.VISIBLE);
			seasonCheck.setVisibility(View.VISIBLE);
			
			SharedPreferences pref = context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE);
			// A stored value of 4 means unchecked. Any other value, including the default 0 when
			// nothing is stored, leaves the box checked.
			if(pref.getInt("widlunar_disp", 0) != 4) lunarCheck.setChecked(true);
			lunarCheck.setOnClickListener(new WidLunarToggleListener(this));
			
			if(pref.getInt("widseason_disp", 0) != 4) seasonCheck.setChecked(true);
			seasonCheck.setOnClickListener(new WidSeasonToggleListener(this));
		}else{
			lunarCheck.setVisibility(View.INVISIBLE);
			seasonCheck.setVisibility(View.INVISIBLE);
		}
		
		// Each widget type maps to its own size key, not in numeric order: type 1 shows font7, 2
		// font5, 3 font6, 4 font10, 5 font8 and 12 font12. The seek bar shows the inverse of the
		// stored transparency, so a stored 30 sets progress 70 and an unset value sets 100.
		if(widgetType==1) {
			sizeText.setText(String.valueOf(fontsize7));
			bar.setProgress(100-widget1trans);
		} else if(widgetType==2) {
			sizeText.setText(String.valueOf(fontsize5));
			bar.setProgress(100-widget2trans);
		} else if(widgetType==3) {
			sizeText.setText(String.valueOf(fontsize6));
			bar.setProgress(100-widget3trans);
		} else if(widgetType==4) {
			sizeText.setText(String.valueOf(fontsize10));
			bar.setProgress(100-widget4trans);
		} else if(widgetType==5) {
			sizeText.setText(String.valueOf(fontsize8));
			bar.setProgress(100-widget5trans);
		} else if(widgetType==12) {
			sizeText.setText(String.valueOf(fontsize12));
			bar.setProgress(100-widget12trans);
		}
		
		// The colour file name also differs per type: 1 "widget", 2 "widget2", 3 "widget3", 4
		// "widget7", 5 "widget4" and 12 "widget8". A stored colour of 1, 2 or 3 checks white,
		// black or green. A colour of 0 or any other value leaves all three unchecked.
		if(widgetType==1) {
			SharedPreferences widcolor = context.getSharedPreferences("widget",Context.MODE_PRIVATE);
			int colorinfo = widcolor.getInt("fontcolor", 0);
			if(colorinfo==1) {
				whiteRadio.setChecked(true);
			} else if(colorinfo==2) {
				blackRadio.setChecked(true);
			} else if(colorinfo==3) {
				greenRadio.setChecked(true);
			}
		} else if(widgetType==2) {
			SharedPreferences widcolor = context.getSharedPreferences("widget2",Context.MODE_PRIVATE);
			int colorinfo = widcolor.getInt("fontcolor", 0);
			if(colorinfo==1) {
				whiteRadio.setChecked(true);
			} else if(colorinfo==2) {
				blackRadio.setChecked(true);
			} else if(colorinfo==3) {
				greenRadio.setChecked(true);
			}
		} else if(widgetType==3) {
			SharedPreferences widcolor = context.getSharedPreferences("widget3",Context.MODE_PRIVATE);
			int colorinfo = widcolor.getInt("fontcolor", 0);
			if(colorinfo==1) {
				whiteRadio.setChecked(true);
			} else if(colorinfo==2) {
				blackRadio.setChecked(true);
			} else if(colorinfo==3) {
				greenRadio.setChecked(true);
			}
		} else if(widgetType==4) {
			SharedPreferences widcolor = context.getSharedPreferences("widget7",Context.MODE_PRIVATE);
			int colorinfo = widcolor.getInt("fontcolor", 0);
			if(colorinfo==1) {
				whiteRadio.setChecked(true);
			} else if(colorinfo==2) {
				blackRadio.setChecked(true);
			} else if(colorinfo==3) {
				greenRadio.setChecked(true);
			}
		} else if(widgetType==5) {
			SharedPreferences widcolor = context.getSharedPreferences("widget4",Context.MODE_PRIVATE);
			int colorinfo = widcolor.getInt("fontcolor", 0);
			if(colorinfo==1) {
				whiteRadio.setChecked(true);
			} else if(colorinfo==2) {
				blackRadio.setChecked(true);
			} else if(colorinfo==3) {
				greenRadio.setChecked(true);
			}
		} else if(widgetType==12) {
			SharedPreferences widcolor = context.getSharedPreferences("widget8",Context.MODE_PRIVATE);
			int colorinfo = widcolor.getInt("fontcolor", 0);
			if(colorinfo==1) {
				whiteRadio.setChecked(true);
			} else if(colorinfo==2) {
				blackRadio.setChecked(true);
			} else if(colorinfo==3) {
				greenRadio.setChecked(true);
			}
		}
		
		// Listeners are attached only after the initial values are set, so the setProgress call
		// above does not reach TransparencySeekBarListener.
		whiteRadio.setOnClickListener(new WidgetFontColor1Listener(this));
		blackRadio.setOnClickListener(new WidgetFontColor2Listener(this));		
		greenRadio.setOnClickListener(new WidgetRefreshClickListener(this));
		minusButton.setOnClickListener(new WidgetFontDecreaseClickListener(this));
		plusButton.setOnClickListener(new WidgetFontIncrementListener(this));	
		bar.setOnSeekBarChangeListener(new TransparencySeekBarListener(this));
	}
}
