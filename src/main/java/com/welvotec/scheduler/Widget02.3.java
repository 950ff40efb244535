package com.welvotec.scheduler;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.RemoteViews;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.Calendar;
import android.icu.util.ChineseCalendar;

/**
 * Home screen month widget. The shown date lives in prefs "widget2" under syear, smonth (0-based,
 * as Calendar.MONTH) and sdate. A new provider instance handles each broadcast, so only static
 * fields and prefs carry state between calls.
 */
@SuppressLint("DefaultLocale")
public class Widget02 extends AppWidgetProvider {

	// Selected month
	private static int cellIndex;

	// Selected day of the month
	private static int currentDay;

	// Alarm that refreshes the widget at midnight
	private static AlarmManager alarmManager;

	// Broadcast fired by the midnight alarm
	private static PendingIntent alarmIntent;

	// What to call when the button is clicked
	private static String pendingMonthAction1 = "com.welvotec.scheduler.Pending_Month_Action1";
	private static String pendingMonthAction2 = "com.welvotec.scheduler.Pending_Month_Action2";
	private static String nextMonthAction = "com.welvotec.scheduler.Pending_Month_Action3";
	private static String nextYearAction = "com.welvotec.scheduler.Pending_Month_Action4";
	private static String pendingMonthAction5 = "com.welvotec.scheduler.Pending_Month_Action5";
	private static String pendingMonthAction6 = "com.welvotec.scheduler.Pending_Month_Action6";

	// Selected year
	private static int currentYear;

	// Result of the lunar date conversion (year, month, day)
	private int linkedYear, lineCount, linkedDayValue;

	private Calendar calendar, endCalendar;

	private int navMode;

	private int[] colorTable = new int[10];

	private int colCount2 = 0;

	private int flagValue = 0;

	private int pageIndex = 0;

	private String dateText = "", locationText = "", dayText = "", nameText = "",
			descriptionText = "";

	private int eventCount = 0;

	private String[][] cellData = new String[5][42];

	// Password setting ("pwdgbn")
	private int eventIndex = 0;

	// Password state ("pwdok")
	private int flagCount = 0;

	// Action of the last received intent
	private String groupName = "";

	private ArrayList eventList;

	RemoteViews remoteViews = null;

	/**
	 * Takes a 1-based lunar month and writes the solar result to linkedYear, lineCount (1-based
	 * month) and linkedDayValue. If the conversion throws, those fields keep their previous
	 * values.
	 */
	public void convertLunar(int year, int month, int date) { // Lunar date to solar date
		try {
			// For exactly these lunar year/month pairs the day is moved forward by one before
			// conversion. Every other month passes through unchanged.
			if ((year == 2018 && month == 10) || (year == 2019 && month == 11) || (year == 2020 && month == 2) ||
					(year == 2023 && month == 4) || (year == 2026 && month == 9) || (year == 2028 && month == 1) ||
					(year == 2029 && month == 6)|| (year == 2030 && month == 1) || (year == 2031 && month == 2) ||
					(year == 2034 && month == 12)|| (year == 2036 && month == 11)){
				date = date + 1;
			}

			android.icu.util.Calendar mLunarCalendar = new ChineseCalendar();
			Calendar cal = Calendar.getInstance();
			int year1= year + 2637 ;
			mLunarCalendar.set(19, year1);
			mLunarCalendar.set(2, month - 1);
			mLunarCalendar.set(5, date);
			mLunarCalendar.set(22, 0);
			cal.setTimeInMillis(mLunarCalendar.getTimeInMillis());
			linkedYear = cal.get(Calendar.YEAR); //Reception of conversion value
			lineCount = cal.get(Calendar.MONTH) + 1; //Reception of conversion value
			linkedDayValue = cal.get(Calendar.DAY_OF_MONTH); // Get conversion values(Date and day)
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pads to two digits, e.g. 7 gives "07"; 10 and above are returned unchanged.
	 */
	public String padTwoDigits(int num){ // two digits
		String numstr = ""; 

		try{
			if(num < 10){
				numstr = "0" + String.valueOf(num);
			}else{
				numstr = String.valueOf(num);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}

		return numstr; // resultant two digits
	}

	@Override
	public void onDisabled(Context context){ // mark the widget as off
		// onDisabled runs when the last instance of this widget is removed, so "onoff" becomes 0
		// only when none remain.
		SharedPreferences prefs = context.getSharedPreferences("widget2", 0);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("onoff", 0);
		editor.commit();

		// cancel alarm
		cancelAlarm();

		super.onDisabled(context);
	}

	@Override
	public void onEnabled(Context context){ // mark the widget as on
		// onEnabled runs when the first instance is added; later instances do not call it again.
		SharedPreferences prefs = context.getSharedPreferences("widget2", 0);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("onoff", 1);
		editor.commit();

		Toast.makeText(context, "위젯 비정상시, 앱 상단\n문제해결을 참조하세요 !", Toast.LENGTH_LONG).show();
		Toast.makeText(context, "위젯 비정상시, 앱 상단\n문제해결을 참조하세요 !", Toast.LENGTH_LONG).show();

		super.onEnabled(context);
	}

	// Broadcasting
	@Override
	public void onReceive(Context context, Intent intent) {
		// Action that called the Intent
		super.onReceive(context, intent);
		String action = intent.getAction();
		groupName = action;

		// Each action is tested with its own if. The action strings all differ, so at most one
		// branch runs per broadcast.
		if (pendingMonthAction1.equals(action)) {
			navMode = 1;
			Calendar calendar = Calendar.getInstance();

			// Start from the stored date
			calendar.set(Calendar.YEAR, context.getSharedPreferences("widget2", 0)
					.getInt("syear", 0));
			// With no stored date the defaults are year 0, month 0, day 0. Calendar is lenient, so
			// day 0 rolls back to the last day of the previous month.
			calendar.set(Calendar.MONTH, context.getSharedPreferences("widget2", 0)
					.getInt("smonth", 0));
			calendar.set(Calendar.DATE, context.getSharedPreferences("widget2", 0)
					.getInt("sdate", 0));

			// Go to last year
			calendar.add(Calendar.YEAR, -1);

			// Reference Save (year , mon, date)
			currentYear = calendar.get(Calendar.YEAR);
			// Calendar clamps the day to the target month. Going back a year from 2024-02-29 gives
			// 2023-02-28.
			cellIndex = calendar.get(Calendar.MONTH);
			currentDay = calendar.get(Calendar.DAY_OF_MONTH);

			// Persist the selected date
			context.getSharedPreferences("widget2", 0).edit().putInt("syear",
					currentYear).commit();
			// The three keys are committed one at a time, and all are written before the redraw so
			// the next tap starts from this date.
			context.getSharedPreferences("widget2", 0).edit().putInt("smonth",
					cellIndex).commit();
			context.getSharedPreferences("widget2", 0).edit().putInt("sdate",
					currentDay).commit();

			// Update the widget
			AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
			int[] widgetIds = widgetManager.getAppWidgetIds(new ComponentName(context,
					Widget02.class));
			onUpdate(context, widgetManager, widgetIds);
		}

		if (pendingMonthAction2.equals(action)) {
			navMode = 1;
			Calendar calendar = Calendar.getInstance();

			// Start from the stored date
			calendar.set(Calendar.YEAR, context.getSharedPreferences("widget2", 0)
					.getInt("syear", 0));
			calendar.set(Calendar.MONTH, context.getSharedPreferences("widget2", 0)
					.getInt("smonth", 0));
			calendar.set(Calendar.DATE, context.getSharedPreferences("widget2", 0)
					.getInt("sdate", 0));

			// Go to last Month
			calendar.add(Calendar.MONTH, -1);

			// Reference Save (year , mon, date)
			currentYear = calendar.get(Calendar.YEAR);
			// Going back a month from 31 March 2024 lands on 29 February 2024, and the day stays
			// 29 from then on.
			cellIndex = calendar.get(Calendar.MONTH);
			currentDay = calendar.get(Calendar.DAY_OF_MONTH);

			// Persist the selected date
			context.getSharedPreferences("widget2", 0).edit().putInt("syear",
					currentYear).commit();
			context.getSharedPreferences("widget2", 0).edit().putInt("smonth",
					cellIndex).commit();
			context.getSharedPreferences("widget2", 0).edit().putInt("sdate",
					currentDay).commit();

			// Update the widget
			AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
			int[] widgetIds = widgetManager.getAppWidgetIds(new ComponentName(context,
					Widget02.class));
			onUpdate(context, widgetManager, widgetIds);
		}

		if (nextMonthAction.equals(action)) {
			navMode = 1;
			Calendar calendar = Calendar.getInstance();

			// Start from the stored date
			calendar.set(Calendar.YEAR, context.getSharedPreferences("widget2", 0)
					.getInt("syear", 0));
			calendar.set(Calendar.MONTH, context.getSharedPreferences("widget2", 0)
					.getInt("smonth", 0));
			calendar.set(Calendar.DATE, context.getSharedPreferences("widget2", 0)
					.getInt("sdate", 0));

			// Go to Next Month
			calendar.add(Calendar.MONTH, 1);

			// Reference Save (year , mon, date)
			currentYear = calendar.get(Calendar.YEAR);
			// smonth is 0-based, so 11 plus one month wraps to 0 and the year goes up by one.
			cellIndex = calendar.get(Calendar.MONTH);
			currentDay = calendar.get(Calendar.DAY_OF_MONTH);

			// Persist the selected date
			context.getSharedPreferences("widget2", 0).edit().putInt("syear",
					currentYear).commit();
			context.getSharedPreferences("widget2", 0).edit().putInt("smonth",
					cellIndex).commit();
			context.getSharedPreferences("widget2", 0).edit().putInt("sdate",
					currentDay).commit();

			// Update the widget
			AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
			int[] widgetIds = widgetManager.getAppWidgetIds(new ComponentName(context,
					Widget02.class));
			onUpdate(context, widgetManager, widgetIds);
		}

		if (nextYearAction.equals(action)) {
			navMode = 1;
			Calendar calendar = Calendar.getInstance();

			// Start from the stored date
			calendar.set(Calendar.YEAR, context.getSharedPreferences("widget2", 0)
					.getInt("syear", 0));
			calendar.set(Calendar.MONTH, context.getSharedPreferences("widget2", 0)
					.getInt("smonth", 0));
			calendar.set(Calendar.DATE, context.getSharedPreferences("widget2", 0)
					.getInt("sdate", 0));

			// Go to next year
			calendar.add(Calendar.YEAR, 1);

			//Reference Save (year , mon, date)
			currentYear = calendar.get(Calendar.YEAR);
			cellIndex = calendar.get(Calendar.MONTH);
			currentDay = calendar.get(Calendar.DAY_OF_MONTH);

			// Persist the selected date
			context.getSharedPreferences("widget2", 0).edit().putInt("syear",
					currentYear).commit();
			context.getSharedPreferences("widget2", 0).edit().putInt("smonth",
					cellIndex).commit();
			context.getSharedPreferences("widget2", 0).edit().putInt("sdate",
					currentDay).commit();

			// widget update
			AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
			int[] widgetIds = widgetManager.getAppWidgetIds(new ComponentName(context,
					Widget02.class));
			onUpdate(context, widgetManager, widgetIds);
		}

		if (pendingMonthAction5.equals(action)) {
			navMode = 0;

			// Sets navMode to 0, unlike the other branches, and resets "ing_gbn" before redrawing.
			context.getSharedPreferences("widget2", 0).edit().putInt("ing_gbn", 0)
					.commit();

			// Update the widget
			AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
			int[] widgetIds = widgetManager.getAppWidgetIds(new ComponentName(context,
					Widget02.class));
			onUpdate(context, widgetManager, widgetIds);
		}

		if (pendingMonthAction6.equals(action)) {
			navMode = 1;

			// Toggle the display mode
			if(context.getSharedPreferences("widget2", 0).getInt("disp_gbn", 0) == 1) {
				// Toggles "disp_gbn" between 0 and 1. Any stored value other than 1 becomes 1.
				context.getSharedPreferences("widget2", 0).edit().putInt("disp_gbn", 0).commit();
			}else{
				context.getSharedPreferences("widget2", 0).edit().putInt("disp_gbn", 1).commit();
			}

			// Update the widget
			AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
			int[] widgetIds = widgetManager.getAppWidgetIds(new ComponentName(context,
					Widget02.class));
			onUpdate(context, widgetManager, widgetIds);
		}

		if("wdate_area_click0".equals(action)||"wdate_area_click1".equals(action)||"wdate_area_click2".equals(action)||
				"wdate_area_click3".equals(action)||"wdate_area_click4".equals(action)||
				"wdate_area_click5".equals(action)||"wdate_area_click6".equals(action)||"wdate_area_click7".equals(action)||
				"wdate_area_click8".equals(action)||"wdate_area_click9".equals(action)||
				"wdate_area_click10".equals(action)||"wdate_area_click11".equals(action)||
				"wdate_area_click12".equals(action)||"wdate_area_click13".equals(action)||
				"wdate_area_click14".equals(action)||"wdate_area_click15".equals(action)||
				"wdate_area_click16".equals(action)||"wdate_area_click17".equals(action)||
				"wdate_area_click18".equals(action)||"wdate_area_click19".equals(action)||
				"wdate_area_click20".equals(action)||"wdate_area_click21".equals(action)||
				"wdate_area_click22".equals(action)||"wdate_area_click23".equals(action)||
				"wdate_area_click24".equals(action)||"wdate_area_click25".equals(action)||
				"wdate_area_click26".equals(action)||"wdate_area_click27".equals(action)||
				"wdate_area_click28".equals(action)||"wdate_area_click29".equals(action)||
				"wdate_area_click30".equals(action)||"wdate_area_click31".equals(action)||
				"wdate_area_click32".equals(action)||"wdate_area_click33".equals(action)||
				"wdate_area_click34".equals(action)){
			context.getSharedPreferences("MyPrefsFile", 0).edit().putInt("widgetgbn", 5).commit();
			// Cell position follows the "wdate_area_click" prefix
			String sPos = action.substring(16);
			context.getSharedPreferences("widget2", 0).edit().putInt("widselpos",
					Integer.parseInt(sPos)).commit();

			// From API 34, the main screen is opened only when drawing over other apps is allowed.
			// Otherwise the widget beeps and shows a toast instead.
			if (Build.VERSION.SDK_INT >= 34) {
				if (!Settings.canDrawOverlays(context)) {
					ToneGenerator toneGenerator = new ToneGenerator(4, 70);
					toneGenerator.startTone(93, 800);
					Toast.makeText(context, "● 좌측 상단 홈 버튼을 눌러\n다른 앱위에 표시 권한허용 필요", Toast.LENGTH_LONG).show();
				}else{
					Intent intent3 = new Intent();
					intent3.addCategory("android.intent.category.BROWSABLE");
					intent3.setComponent(new ComponentName("com.welvotec.scheduler",
							"com.welvotec.scheduler.ScheduleMain"));
					PendingIntent pi3 = PendingIntent.getActivity(context, 0, intent3, PendingIntent.FLAG_IMMUTABLE);

					try {
						pi3.send();
					} catch (PendingIntent.CanceledException e) {
						e.printStackTrace();
					} catch (NullPointerException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}else {
				Intent intent3 = new Intent();
				intent3.addCategory("android.intent.category.BROWSABLE");
				intent3.setComponent(new ComponentName("com.welvotec.scheduler",
						"com.welvotec.scheduler.ScheduleMain"));
				PendingIntent pi3 = PendingIntent.getActivity(context, 0, intent3, PendingIntent.FLAG_IMMUTABLE);

				try {
					pi3.send();
				} catch (PendingIntent.CanceledException e) {
					e.printStackTrace();
				} catch (NullPointerException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		// The midnight alarm sends this action, and the redraw below re-arms the alarm for the
		// following midnight.
		if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {

			// Update the widget
			AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
			int[] widgetIds = widgetManager.getAppWidgetIds(new ComponentName(context,
					Widget02.class));
			onUpdate(context, widgetManager, widgetIds);
		}

	}

	// Redraws the widget and schedules the next refresh at midnight
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
						 int[] appWidgetIds) {

		// Update all widget IDs of this provider
		ComponentName thisWidget = new ComponentName(context, getClass());
		// The IDs passed in are replaced by every ID of this provider, so all instances redraw
		// together.
		appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
		super.onUpdate(context, appWidgetManager, appWidgetIds);

		// Update and display widgets with 'main_month' layout
		remoteViews = new RemoteViews(context.getPackageName(),
				R.layout.main_month);

		// Construct an explicit intent with ScheduleMain Activity
		ComponentName scheduleMain = new ComponentName(context,
				Widget02.class);
		Intent intent = new Intent();
		intent.addCategory("android.intent.category.BROWSABLE");
		intent.setComponent(new ComponentName("com.welvotec.scheduler",
				"com.welvotec.scheduler.ScheduleMain"));
		// Several PendingIntents here share request code 0. They stay distinct only because their
		// component or data differ; two intents that compare equal would share one PendingIntent.
		PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

		// Widget settings screen
		Intent intentSetting = new Intent();
		intentSetting.setData(Uri.parse("2"));
		intentSetting.addCategory("android.intent.category.BROWSABLE");
		intentSetting.setComponent(new ComponentName("com.welvotec.scheduler",
				"com.welvotec.scheduler.WidSetting"));
		PendingIntent pi3 = PendingIntent.getActivity(context, 0, intentSetting, PendingIntent.FLAG_IMMUTABLE);

		Intent intent2 = new Intent();
		// The data URI is the only difference from the intent behind pi, so it keeps the two
		// PendingIntents apart.
		intent2.setData(Uri.parse("15"));
		intent2.addCategory("android.intent.category.BROWSABLE");
		intent2.setComponent(new ComponentName("com.welvotec.scheduler",
				"com.welvotec.scheduler.ScheduleMain"));
		PendingIntent pi2 = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_IMMUTABLE);

		Intent intent4 = new Intent(context, AlarmMain.class);
		PendingIntent pi4 = PendingIntent.getActivity(context, 0, intent4, PendingIntent.FLAG_IMMUTABLE);

		Intent intent5 = new Intent(context, PwdActivity.class);
		intent5.setData(Uri.parse("30"));
		PendingIntent pi5 = PendingIntent.getActivity(context, 0, intent5, PendingIntent.FLAG_IMMUTABLE);
		// "pwdgbn" equal to 1 sends taps on the year-month text to PwdActivity instead of the
		// normal action.
		eventIndex = context.getSharedPreferences("LastValFile", 0).getInt("pwdgbn", 0);
		flagCount = context.getSharedPreferences("LastValFile", 0).getInt("pwdok", 0);

		// Set Click Event to Button View
		ComponentName widgetName = new ComponentName(context, Widget02.class);

		remoteViews.setOnClickPendingIntent(R.id.w30_layout_home1, pi3);
		remoteViews.setOnClickPendingIntent(R.id.w30_layout_home2, pi);
		remoteViews.setOnClickPendingIntent(R.id.w30_layout_month, pi2);
		remoteViews.setOnClickPendingIntent(R.id.layout_wyoil, pi4);

		// Respond to prev-year, prev-month, next-month, next-year
		remoteViews.setOnClickPendingIntent(R.id.button_wpyear,
				prevYearIntent(context, R.id.button_wpyear));
		remoteViews.setOnClickPendingIntent(R.id.button_wpmonth,
				prevMonthIntent(context, R.id.button_wpmonth));
		remoteViews.setOnClickPendingIntent(R.id.button_wnmonth,
				nextMonthIntent(context, R.id.button_wnmonth));
		remoteViews.setOnClickPendingIntent(R.id.button_wnyear,
				nextYearIntent(context, R.id.button_wnyear));

		if(eventIndex == 1) { // Password is set
			remoteViews.setOnClickPendingIntent(R.id.text_wym, pi5);
		}else {
			remoteViews.setOnClickPendingIntent(R.id.text_wym,
					yearMonthTextIntent(context, R.id.text_wym));
		}
		remoteViews.setOnClickPendingIntent(R.id.w30_layout_bothsch,
				bothScheduleIntent(context, R.id.w30_layout_bothsch));

		remoteViews.setTextViewText(R.id.button_wpyear, "<<");
		remoteViews.setTextViewText(R.id.button_wnyear, ">>");
		remoteViews.setTextViewText(R.id.button_wpmonth, "<");
		remoteViews.setTextViewText(R.id.button_wnmonth, ">");

		// IDs for Update
		appWidgetManager.updateAppWidget(widgetName, remoteViews);
		// The layout is pushed once to all instances by component, then each ID is refreshed on
		// its own.
		for (final int appWidgetId : appWidgetIds) {
			refreshWidget(context, appWidgetManager, appWidgetId);
		}

		// Fix alarm deletion issue
		cancelAlarm();

		// Next midnight
		Calendar calendar = Calendar.getInstance();
		// Hour 24 rolls into 00:00 of the next day. At 15:42 on 10 March the alarm is set for
		// 00:00:00 on 11 March.
		calendar.set(Calendar.HOUR_OF_DAY, 24);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);

		// Broadcast that refreshes the widget
		Intent intent3 = new Intent(
				AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		intent3.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		// Request code 0 with the same update action yields the same PendingIntent each time.
		// Cancelling first keeps only one midnight alarm pending.
		alarmIntent = PendingIntent.getBroadcast(context, 0, intent3, PendingIntent.FLAG_IMMUTABLE);
		alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);

		// set alarm Exactly , if Doze Mode(Android 6.0), execute an alarm
		if (Build.VERSION.SDK_INT >= 23) {
			// From API 31, if exact alarms are not permitted, the system screen for granting that
			// permission is opened.
			if(Build.VERSION.SDK_INT >= 31) {
				AlarmManager aManager = ContextCompat.getSystemService(context, AlarmManager.class);
				if (aManager != null) {
					if (!aManager.canScheduleExactAlarms()) {
						Intent intent2_ = new Intent();
						intent2_.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
						context.startActivity(intent2_);
					}
				}
			}
			// RTC does not wake the device. The alarm is delivered when the device next wakes, and
			// AllowWhileIdle lets it fire during Doze.
			alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC,
					calendar.getTimeInMillis(), alarmIntent);
		} else {
			alarmManager.setExact(AlarmManager.RTC,
					calendar.getTimeInMillis(), alarmIntent);
		}
	}

	// Broadcast to this widget with the given action
	protected PendingIntent buildActionIntent(Context context, String action) {
		// Explicit broadcast to this provider. Each action string gets its own PendingIntent even
		// though the request code is always 0.
		Intent intent = new Intent(context, getClass());
		intent.setAction(action);
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
	}


	public void cancelAlarm(){ // removal of alarm
		// Does nothing if either static is null, for example after the process restarts and before
		// onUpdate has run.
		if (alarmManager != null && alarmIntent != null) {
			try{
				// The PendingIntent is cancelled first and then removed from AlarmManager. Any
				// exception is only logged.
				alarmIntent.cancel(); // remove PendingIntent
				alarmManager.cancel(alarmIntent); // remove AlarmManager
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


}
