/*
 * Draws a small widget showing today's weekday and day of month, and keeps it current by
 * scheduling a broadcast to itself at the next midnight. onUpdate builds the shared RemoteViews in
 * the views field from the "iconsize" preference and the system font scale, and attaches a click
 * that opens the main screen. It then calls updateWidget for each instance to set spacer
 * visibility and the date text. Finally it replaces any earlier alarm with a new one whose
 * ACTION_APPWIDGET_UPDATE broadcast onReceive turns back into onUpdate, so each midnight refresh
 * schedules the next. onEnabled and onDisabled store an on/off flag in the "widget5" preferences.
 */
package com.welvotec.scheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.Date;

public class Widget05 extends AppWidgetProvider {
	
	/**
	 * Recomputed on every updateWidget call, so each call overwrites what the previous one left.
	 */
	private int dayOfMonth, dayOfWeek;
	private String dayName;
	/**
	 * Built fresh in every onUpdate and then read by updateWidget, so updateWidget must only run
	 * after onUpdate has assigned it. Each broadcast gets a new provider instance whose field
	 * starts null.
	 */
	private RemoteViews views = null;
	/**
	 * These are static so that an alarm set by one provider instance can be cancelled by a later
	 * one, since each broadcast gets a new instance. They are lost when the process dies, so
	 * onDisabled rebuilds them before cancelAlarm.
	 */
	private static AlarmManager alarmManager;
	private static PendingIntent alarmIntent;
	
	/**
	 * Maps a Calendar.DAY_OF_WEEK value, where 1 is Sunday and 7 is Saturday, to a one-character
	 * Korean weekday name. updateWidget compares the result with the Saturday and Sunday names to
	 * pick text colours. Values outside 1 to 7 give an empty string, which matches neither and
	 * gets the default colour.
	 */
	public String toDayName(int day) {
		String th;
		switch (day) {
		case 1: {
				th = "일"; // 요일.
			}
			break;
		case 2: {
				th = "월"; // 요일.
			}
			break;
		case 3: {
				th = "화"; // 요일.
			}
			break;
		case 4: {
				th = "수"; // 요일.
			}
			break;
		case 5: {
				th = "목"; // 요일.
			}
			break;
		case 6: {
				th = "금"; // 요일.
			}
			break;
		case 7: {
				th = "토"; // 요일.
			}
			break;

		default:
			th = ""; // 초기화.

		}
		return th;
	}
	
	/**
	 * Does nothing when either static is null, e.g. when onDisabled found no pending alarm.
	 * Exceptions are printed and swallowed so the update continues.
	 */
	public void cancelAlarm() {
		if(alarmManager!=null && alarmIntent!=null) {
			try {
				// Cancelling the PendingIntent token as well as the alarm means the next
				// getBroadcast with the same request builds a new token instead of returning this
				// one.
				alarmIntent.cancel();
				alarmManager.cancel(alarmIntent);	   	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void updateWidget(Context context,AppWidgetManager appWidgetManager, int appWidgetId) {
		
		// Both counts come from the same "widget5" file, and absent keys read as 0, which removes
		// every spacer.
		int widcntvalw =  context.getSharedPreferences("widget5",Context.MODE_PRIVATE).getInt("wcnt", 0);
		int widcntvalh =  context.getSharedPreferences("widget5",Context.MODE_PRIVATE).getInt("hcnt", 0);
		
		// For a width count n from 0 to 7, the last n of the seven dW spacers become INVISIBLE,
		// keeping their space, and the rest become GONE. For example, n = 3 leaves dW5 to dW7
		// taking space and removes dW1 to dW4. A count outside 0 to 7 matches no branch and keeps
		// the layout's own visibility.
		if(widcntvalw==0) {
			views.setViewVisibility(R.id.wicon_dW1_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dW2_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dW3_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dW4_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dW5_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dW6_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dW7_layout, View.GONE);
		} else if(widcntvalw==1) {
			views.setViewVisibility(R.id.wicon_dW1_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dW2_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dW3_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dW4_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dW5_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dW6_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dW7_layout, View.INVISIBLE);
		} else if(widcntvalw==2) {
			views.setViewVisibility(R.id.wicon_dW1_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dW2_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dW3_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dW4_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dW5_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dW6_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dW7_layout, View.INVISIBLE);
		} else if(widcntvalw==3) {
			views.setViewVisibility(R.id.wicon_dW1_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dW2_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dW3_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dW4_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dW5_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dW6_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dW7_layout, View.INVISIBLE);
		} else if(widcntvalw==4) {
			views.setViewVisibility(R.id.wicon_dW1_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dW2_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dW3_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dW4_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dW5_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dW6_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dW7_layout, View.INVISIBLE);
		} else if(widcntvalw==5) {
			views.setViewVisibility(R.id.wicon_dW1_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dW2_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dW3_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dW4_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dW5_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dW6_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dW7_layout, View.INVISIBLE);
		} else if(widcntvalw==6) {
			views.setViewVisibility(R.id.wicon_dW1_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dW2_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dW3_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dW4_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dW5_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dW6_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dW7_layout, View.INVISIBLE);
		} else if(widcntvalw==7) {
			views.setViewVisibility(R.id.wicon_dW1_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dW2_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dW3_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dW4_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dW5_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dW6_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dW7_layout, View.INVISIBLE);
		}
		
		// This is the same scheme for the six dH spacers with a count from 0 to 6: n = 2 keeps dH5
		// and dH6 and removes dH1 to dH4.
		if(widcntvalh==0) {
			views.setViewVisibility(R.id.wicon_dH1_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dH2_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dH3_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dH4_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dH5_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dH6_layout, View.GONE);
		} else if(widcntvalh==1) {
			views.setViewVisibility(R.id.wicon_dH1_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dH2_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dH3_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dH4_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dH5_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dH6_layout, View.INVISIBLE);
		} else if(widcntvalh==2) {
			views.setViewVisibility(R.id.wicon_dH1_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dH2_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dH3_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dH4_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dH5_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dH6_layout, View.INVISIBLE);
		} else if(widcntvalh==3) {
			views.setViewVisibility(R.id.wicon_dH1_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dH2_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dH3_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dH4_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dH5_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dH6_layout, View.INVISIBLE);
		} else if(widcntvalh==4) {
			views.setViewVisibility(R.id.wicon_dH1_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dH2_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dH3_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dH4_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dH5_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dH6_layout, View.INVISIBLE);
		} else if(widcntvalh==5) {
			views.setViewVisibility(R.id.wicon_dH1_layout, View.GONE);
			views.setViewVisibility(R.id.wicon_dH2_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dH3_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dH4_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dH5_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dH6_layout, View.INVISIBLE);
		} else if(widcntvalh==6) {
			views.setViewVisibility(R.id.wicon_dH1_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dH2_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dH3_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dH4_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dH5_layout, View.INVISIBLE);
			views.setViewVisibility(R.id.wicon_dH6_layout, View.INVISIBLE);
		}
		
		final Calendar c = Calendar.getInstance();

		Date currentTime = new Date();
		c.setTime(currentTime);

		dayOfMonth = c.get(Calendar.DATE);
		dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
		dayName = toDayName(dayOfWeek);
		
		int sat_color = ContextCompat.getColor(context, R.color.icon_sat2);
		int sun_color = ContextCompat.getColor(context, R.color.sunday2);
		int black_color = ContextCompat.getColor(context, R.color.black);
			
		// Saturday and Sunday get their own colours on both text views. Every other day, and the
		// empty name, gets black.
		if(dayName.equals("토")) {
			views.setTextColor(R.id.wicon_text_day,sat_color);
			views.setTextColor(R.id.wicon_text_date,sat_color);
		} else if(dayName.equals("일")){
			views.setTextColor(R.id.wicon_text_day,sun_color);
			views.setTextColor(R.id.wicon_text_date,sun_color);
		} else {
			views.setTextColor(R.id.wicon_text_day,black_color);
			views.setTextColor(R.id.wicon_text_date,black_color);
		}
		
		views.setTextViewText(R.id.wicon_text_day, dayName);
		views.setTextViewText(R.id.wicon_text_date, String.valueOf(dayOfMonth));

		// The same shared views object is pushed to each id in turn, so all instances end up with
		// identical spacers and text.
		appWidgetManager.updateAppWidget(appWidgetId,views);
	}

	@Override
	public void onDisabled(Context context) {
		// commit writes the flag synchronously, before the alarm lookup below.
		context.getSharedPreferences("widget5", Context.MODE_PRIVATE).edit().putInt("onoff", 0).commit();

		// The statics are null after a process restart, so the pending alarm is looked up again.
		Intent i = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		i.setComponent(new ComponentName(context, Widget05.class));
		// The lookup only finds the alarm because this intent has the same action and component as
		// the one built in onUpdate and uses request code 0. FLAG_NO_CREATE keeps the lookup
		// itself from creating a new PendingIntent.
		alarmIntent = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
		alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		cancelAlarm();
		
		super.onDisabled(context);
	}

	@Override
	public void onEnabled(Context context) {
		context.getSharedPreferences("widget5", Context.MODE_PRIVATE).edit().putInt("onoff", 1).commit();
		Toast.makeText(context, "위젯 크기, 위치 변경은\n앱 하단 - 설정 에서 수정 !", Toast.LENGTH_LONG ).show();
		Toast.makeText(context, "위젯 크기, 위치 변경은\n앱 하단 - 설정 에서 수정 !", Toast.LENGTH_LONG ).show();
		Toast.makeText(context, "위젯 크기, 위치 변경은\n앱 하단 - 설정 에서 수정 !", Toast.LENGTH_LONG ).show();
		
		super.onEnabled(context);
	}
		
	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);		
		// The alarm's broadcast names this provider but carries no widget ids, so super.onReceive
		// does not call onUpdate for it. This branch looks up every id itself and calls onUpdate.
		// A system update that does carry ids reaches onUpdate through super as well as here.
		if(AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			ComponentName thisWidget = new ComponentName(context, Widget05.class);
			int appWidgetIds[] = appWidgetManager.getAppWidgetIds(thisWidget);
			onUpdate(context,appWidgetManager,appWidgetIds);
		}
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,int[] appWidgetIds) {
		
		// The ids passed in are not used. Every instance of this provider is refreshed, whichever
		// caller triggered the update.
		int[] allWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass()));
		super.onUpdate(context, appWidgetManager, allWidgetIds);	
		
		int widgiconsize =  context.getSharedPreferences("widget5",Context.MODE_PRIVATE).getInt("iconsize", 0);
		
		// An iconsize of 1 or 2 picks a larger layout. The default 0 when unset, or any other
		// value, falls through to main_icon.
		if(widgiconsize==1) {
			views = new RemoteViews(context.getPackageName(), R.layout.main_icon1);
				
			// setTextSize with a float uses sp units, which Android already multiplies by
			// fontScale, so higher scale bands pick smaller sp values to keep the drawn text near
			// one size. For example, a scale of 1.3 fails > 1.4 but passes > 1.2, giving day 15
			// and date 22 here. After scaling that is about 19.5 and 28.6, against 19 and 26 at
			// scale 1.0.
			double scale = context.getResources().getConfiguration().fontScale;
			
			if(scale>1.9) {
				views.setFloat(R.id.wicon_text_day, "setTextSize", 10);
				views.setFloat(R.id.wicon_text_date, "setTextSize", 14);
			}else if(scale>1.6) {
				views.setFloat(R.id.wicon_text_day, "setTextSize", 12);
				views.setFloat(R.id.wicon_text_date, "setTextSize", 17);
			}else if(scale>1.4) {
				views.setFloat(R.id.wicon_text_day, "setTextSize", 13);
				views.setFloat(R.id.wicon_text_date, "setTextSize", 19);
			}else if(scale>1.2) {
				views.setFloat(R.id.wicon_text_day, "setTextSize", 15);
				views.setFloat(R.id.wicon_text_date, "setTextSize", 22);
			}else if(scale>1.05) {
				views.setFloat(R.id.wicon_text_day, "setTextSize", 17);
				views.setFloat(R.id.wicon_text_date, "setTextSize", 24);
			}else {
				views.setFloat(R.id.wicon_text_day, "setTextSize", 19);
				views.setFloat(R.id.wicon_text_date, "setTextSize", 26);
			}
		} else if(widgiconsize==2) {
			views = new RemoteViews(context.getPackageName(), R.layout.main_icon2);
				
			double scale = context.getResources().getConfiguration().fontScale;
			
			if(scale>1.9) {
				views.setFloat(R.id.wicon_text_day, "setTextSize", 12);
				views.setFloat(R.id.wicon_text_date, "setTextSize", 14);
			}else if(scale>1.6) {
				views.setFloat(R.id.wicon_text_day, "setTextSize", 14);
				views.setFloat(R.id.wicon_text_date, "setTextSize", 17);
			}else if(scale>1.4) {
				views.setFloat(R.id.wicon_text_day, "setTextSize", 16);
				views.setFloat(R.id.wicon_text_date, "setTextSize", 19);
			}else if(scale>1.2) {
				views.setFloat(R.id.wicon_text_day, "setTextSize", 18);
				views.setFloat(R.id.wicon_text_date, "setTextSize", 22);
			}else if(scale>1.05) {
				views.setFloat(R.id.wicon_text_day, "setTextSize", 20);
				views.setFloat(R.id.wicon_text_date, "setTextSize", 24);
			}else {
				views.setFloat(R.id.wicon_text_day, "setTextSize", 22);
				views.setFloat(R.id.wicon_text_date, "setTextSize", 28);
			}
		} else {
			views = new RemoteViews(context.getPackageName(), R.layout.main_icon);
				
			// These are the same scale bands with the default layout's sizes. Any scale of 1.05 or
			// below takes the last branch.
			double scale = context.getResources().getConfiguration().fontScale;
			
			if(scale>1.9) {
				views.setFloat(R.id.wicon_text_day, "setTextSize", 8);
				views.setFloat(R.id.wicon_text_date, "setTextSize", 12);
			}else if(scale>1.6) {
				views.setFloat(R.id.wicon_text_day, "setTextSize", 10);
				views.setFloat(R.id.wicon_text_date, "setTextSize", 14);
			}else if(scale>1.4) {
				views.setFloat(R.id.wicon_text_day, "setTextSize", 12);
				views.setFloat(R.id.wicon_text_date, "setTextSize", 17);
			}else if(scale>1.2) {
				views.setFloat(R.id.wicon_text_day, "setTextSize", 14);
				views.setFloat(R.id.wicon_text_date, "setTextSize", 19);
			}else if(scale>1.05) {
				views.setFloat(R.id.wicon_text_day, "setTextSize", 16);
				views.setFloat(R.id.wicon_text_date, "setTextSize", 21);
			}else {
				views.setFloat(R.id.wicon_text_day, "setTextSize", 18);
				views.setFloat(R.id.wicon_text_date, "setTextSize", 23);
			}
		}
				
		// The explicit component starts the main screen directly. Request code 0 means every
		// instance shares one click PendingIntent.
		Intent activity = new Intent();
		activity.addCategory(Intent.CATEGORY_BROWSABLE);
		activity.setComponent(new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.ScheduleMain"));
					   					   
		PendingIntent pendingIntent=PendingIntent.getActivity(context,0, activity, PendingIntent.FLAG_IMMUTABLE);
		ComponentName comName=new ComponentName(context,Widget05.class);		
		views.setOnClickPendingIntent(R.id.wicon_layout, pendingIntent);
		// Updating by ComponentName applies this views object to every instance at once.
		// updateWidget then adds the spacers and date text per id.
		appWidgetManager.updateAppWidget(comName,views);
	
		for(int i=0; i<allWidgetIds.length; i++) {
			updateWidget(context,appWidgetManager,allWidgetIds[i]);
		}
		
		// Any alarm still held in the statics is cleared first, so this provider leaves only the
		// alarm set below pending.
		cancelAlarm();
	    
	    Calendar calendar = Calendar.getInstance();
	    // Calendar is lenient by default, so hour 24 rolls over to 00 of the next day: at 15:20 on
	    // the 9th the target becomes 00:00:00 on the 10th. Milliseconds are not reset, so the time
	    // lands less than a second after midnight.
	    calendar.set(Calendar.HOUR_OF_DAY, 24);
	    calendar.set(Calendar.MINUTE, 00);
		calendar.set(Calendar.SECOND, 00);
	    
	    Intent i = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	    i.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	    
	    i.setComponent(new ComponentName(context, Widget05.class));
	    
	    // Using the same action and request code each time makes this PendingIntent match the
	    // previous one. It names this provider and carries no widget ids, and onReceive fills in
	    // the ids.
	    alarmIntent = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_IMMUTABLE);
	    alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
	    
	    // RTC counts wall-clock time, matching the Calendar millis computed above.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
	    	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
				// The local alarmManager and alarmIntent shadow the static fields, which is why
				// the fallback call names Widget05.alarmManager and Widget05.alarmIntent
				// explicitly.
				AlarmManager alarmManager = ContextCompat.getSystemService(context, AlarmManager.class);
    			// On API 31 and later exact alarms need the user's permission. Without it, the
    			// settings screen for that permission is opened, an inexact alarm near midnight is
    			// set instead, and the method returns before the exact call.
    			if (alarmManager!=null && !alarmManager.canScheduleExactAlarms()) {
					Intent alarmIntent = new Intent();
					alarmIntent.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
					// 액티비티가 아닌 context에서 시작하므로 새 task 필요
					alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(alarmIntent);
					Widget05.alarmManager.setAndAllowWhileIdle(AlarmManager.RTC, calendar.getTimeInMillis(), Widget05.alarmIntent);
					return;
				}
			}

	    	alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC, calendar.getTimeInMillis(), alarmIntent);
	    }else {
		    // Below API 23 plain setExact is used, since the AllowWhileIdle variants need API 23.
		    alarmManager.setExact(AlarmManager.RTC, calendar.getTimeInMillis(), alarmIntent);
	    }
	}

}
