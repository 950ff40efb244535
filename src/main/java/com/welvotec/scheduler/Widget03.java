/*
 * Draws a home-screen widget that lists six consecutive days, each with a coloured summary of
 * schedule titles and up to nine lines of per-day text read from stored month data. onUpdate
 * builds one RemoteViews, attaches every tap target, pushes it, then calls drawWidget for each
 * widget instance and schedules an update broadcast for the next midnight. onReceive turns taps
 * into dates stored in the "widget3" preferences or into a shift of the shown window, then calls
 * onUpdate again. drawWidget passes work to the helper methods through fields: buildSchedule fills
 * scheduleEntries, and appendCellText and appendEntryBody write into the per-cell line arrays at
 * the entryIndex and cellIndex set by the caller's loops, so those fields must be set before each
 * call.
 */
package com.welvotec.scheduler;

import app.model.ScheduleEntry;


import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import android.icu.util.ChineseCalendar;
import app.alarm.StoragePaths;
import app.model.ScheduleStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The platform creates a new provider object for each broadcast it delivers, so instance fields
 * such as shiftMode, shiftDays and lastAction only live for the onReceive call that sets them.
 * Static fields such as shownYear, cellDays and chunkLength keep their values across broadcasts
 * handled in the same process.
 */
@SuppressLint("DefaultLocale")
public class Widget03 extends AppWidgetProvider
{
	/**
	 * Records parsed from the dayset text. drawWidget rewrites the month and day of lunar records
	 * and type-6 records in place, so the matching passes that follow see Gregorian month and day
	 * numbers instead of the stored ones.
	 */
	private ArrayList<ScheduleEntry> records = null;
	
	/**
	 * Copy of the ing_gbn preference. The value 6 makes drawWidget start from the date in
	 * fyear/fmonth/fdate, and onUpdate writes 0 back after drawing, so a fixed date applies to one
	 * update only.
	 */
	private int ingGbn = 0;
	
	/**
	 * How many of the six cells still fall in the first month when the window crosses a month end;
	 * cells from this index up to 5 belong to the next month.
	 */
	private int remainingDays = 0;
	/**
	 * Calendar.DAY_OF_WEEK value, 1 for Sunday up to 7 for Saturday, decoded from the letters A to
	 * G. If the letter is none of these, it keeps whatever value it had before.
	 */
	private int weekdayCode;
	/**
	 * Input to parseWeekLetter; set from everything after the first character of a record's day
	 * string.
	 */
	private String weekLetter;
	
	/**
	 * shiftMode 1 makes drawWidget start from the stored first day plus shiftDays instead of
	 * today. onReceive sets −6 for prev, +6 for next, and leaves 0 for the display toggle.
	 */
	private int shiftMode;
	private int shiftDays;
	/**
	 * Today's date with a 0-based month, refreshed on every draw and used to pick the highlight
	 * colour of the today marker for cell 0.
	 */
	private static int todayYear;
	private static int todayMonth;
	private static int todayDay;
	/**
	 * Colour for header and line text. drawWidget sets it from the widget3 fontcolor choice, and
	 * later switches it to black in the light theme for weekday headers.
	 */
	private int textColor;
	/**
	 * Start date kept by the caller in fyear/fmonth/fdate (month 0-based). It is read only when
	 * ingGbn is 6.
	 */
	private int fixedYear; 
	private int fixedMonth;
	private int fixedDay;
	
		/**
		 * Kept as fields rather than locals because appendCellText and appendEntryBody read them
		 * to know which record and which cell to write.
		 */
		private int entryIndex;
		private int cellIndex;

		/**
		 * Gregorian result of toLunar, month 1-based. It is left unchanged when the conversion
		 * throws, so a caller can read a stale value from an earlier call.
		 */
		private int lunarYear;
		private int lunarMonth;
		private int lunarDay;
		/**
		 * The record's month and day as stored, read before the record is overwritten with
		 * converted values.
		 */
		private int parsedMonth;
		private int parsedDay;
		/**
		 * Selects the target of appendCellText: 1 appends to cellLineOne, 2 to cellLineTwo, 3 to
		 * cellLineThree, and any other value appends nothing.
		 */
		private int entryKind;
		/**
		 * When 1, appendCellText also sets hasEvent for the cell, so its day header gets the
		 * holiday colour. It is reset to 0 for each record in the matching pass.
		 */
		private int dayMarked;
		private int holidayFlag;
		/**
		 * Day of month computed for "nth weekday" rules by the type-6 branch and buildSchedule.
		 */
		private int computedDay;
		/**
		 * Pieces of a scheduleEntries string: characters 0 to 1 are the month, 2 to 3 the day, and
		 * the rest is the text shown in cellLineFour.
		 */
		private String entryMonth;
		private String entryDay;
		private String entryBody;
		/**
		 * Strings of the form MMDD plus title that buildSchedule produces from type-7 records for
		 * shownYear. A new list is made on every draw.
		 */
		private ArrayList<String> scheduleEntries;

		
	/**
	 * Broadcast back to this provider with the first cell's action. The id argument is stored as
	 * the viewId extra and also used as the request code. onUpdate passes the view's resource id,
	 * so each clickable view gets its own PendingIntent.
	 */
	private PendingIntent cellIntent1(Context context, int appWidgetId)
	{
		Intent intentClick = new Intent(context, Widget03.class);
		intentClick.setAction(actionWeek1);
		intentClick.putExtra("viewId", appWidgetId);

		return PendingIntent.getBroadcast(context, appWidgetId,
				intentClick, PendingIntent.FLAG_IMMUTABLE);
	}
	
	/**
	 * Tap target of the display toggle; onReceive flips disp_gbn between 0 and 1 and redraws the
	 * current window.
	 */
	private PendingIntent bothSchIntent(Context context, int appWidgetId)
	{
		Intent intentClick = new Intent(context, Widget03.class);
		intentClick.setAction(actionWeek10);
		intentClick.putExtra("viewId", appWidgetId);

		return PendingIntent.getBroadcast(context, appWidgetId,
				intentClick, PendingIntent.FLAG_IMMUTABLE);
	}
	
	/**
	 * Second cell. onReceive opens the app on the stored first day plus one day.
	 */
	private PendingIntent cellIntent2(Context context, int appWidgetId)
	{
		Intent intentClick = new Intent(context, Widget03.class);
		intentClick.setAction(actionWeek2);
		intentClick.putExtra("viewId", appWidgetId);

		return PendingIntent.getBroadcast(context, appWidgetId,
				intentClick, PendingIntent.FLAG_IMMUTABLE);
	}
	
	/**
	 * Third cell, first day plus two days.
	 */
	private PendingIntent cellIntent3(Context context, int appWidgetId)
	{
		Intent intentClick = new Intent(context, Widget03.class);
		intentClick.setAction(actionWeek3);
		intentClick.putExtra("viewId", appWidgetId);

		return PendingIntent.getBroadcast(context, appWidgetId,
				intentClick, PendingIntent.FLAG_IMMUTABLE);
	}
	
	/**
	 * Fourth cell, first day plus three days.
	 */
	private PendingIntent cellIntent4(Context context, int appWidgetId)
	{
		Intent intentClick = new Intent(context, Widget03.class);
		intentClick.setAction(actionWeek4);
		intentClick.putExtra("viewId", appWidgetId);

		return PendingIntent.getBroadcast(context, appWidgetId,
				intentClick, PendingIntent.FLAG_IMMUTABLE);
	}
	
	/**
	 * Fifth cell, first day plus four days.
	 */
	private PendingIntent cellIntent5(Context context, int appWidgetId)
	{
		Intent intentClick = new Intent(context, Widget03.class);
		intentClick.setAction(actionWeek5);
		intentClick.putExtra("viewId", appWidgetId);

		return PendingIntent.getBroadcast(context, appWidgetId,
				intentClick, PendingIntent.FLAG_IMMUTABLE);
	}
	
	/**
	 * Sixth cell, first day plus five days.
	 */
	private PendingIntent cellIntent6(Context context, int appWidgetId)
	{
		Intent intentClick = new Intent(context, Widget03.class);
		intentClick.setAction(actionWeek6);
		intentClick.putExtra("viewId", appWidgetId);

		return PendingIntent.getBroadcast(context, appWidgetId,
				intentClick, PendingIntent.FLAG_IMMUTABLE);
	}
	
	
	/**
	 * Previous button; onReceive moves the window back by six days.
	 */
	private PendingIntent prevIntent(Context context, int appWidgetId)
	{
		Intent intentClick = new Intent(context, Widget03.class);
		intentClick.setAction(actionWeek7);
		intentClick.putExtra("viewId", appWidgetId);

		return PendingIntent.getBroadcast(context, appWidgetId,
				intentClick, PendingIntent.FLAG_IMMUTABLE);
	}
	
	/**
	 * Year/month header when no password is in use; onReceive clears ing_gbn and redraws from
	 * today.
	 */
	private PendingIntent ymIntent(Context context, int appWidgetId)
	{
		Intent intentClick = new Intent(context, Widget03.class);
		intentClick.setAction(actionWeek8);
		intentClick.putExtra("viewId", appWidgetId);

		return PendingIntent.getBroadcast(context, appWidgetId,
				intentClick, PendingIntent.FLAG_IMMUTABLE);
	}
	
	/**
	 * Next button; onReceive moves the window forward by six days.
	 */
	private PendingIntent nextIntent(Context context, int appWidgetId)
	{
		Intent intentClick = new Intent(context, Widget03.class);
		intentClick.setAction(actionWeek9);
		intentClick.putExtra("viewId", appWidgetId);

		return PendingIntent.getBroadcast(context, appWidgetId,
				intentClick, PendingIntent.FLAG_IMMUTABLE);
	}
	
	
	/**
	 * Header text of the first cell. It reaches the same handler as the cell layout, except that
	 * checklist is stored as 1 instead of 0.
	 */
	private PendingIntent textIntent1(Context context, int appWidgetId)
	{
		Intent intentClick = new Intent(context, Widget03.class);
		intentClick.setAction(actionWeekT1);
		intentClick.putExtra("viewId", appWidgetId);

		return PendingIntent.getBroadcast(context, appWidgetId,
				intentClick, PendingIntent.FLAG_IMMUTABLE);
	}
	
	/**
	 * Header text of the second cell; same handler as cellIntent2, with checklist 1.
	 */
	private PendingIntent textIntent2(Context context, int appWidgetId)
	{
		Intent intentClick = new Intent(context, Widget03.class);
		intentClick.setAction(actionWeekT2);
		intentClick.putExtra("viewId", appWidgetId);

		return PendingIntent.getBroadcast(context, appWidgetId,
				intentClick, PendingIntent.FLAG_IMMUTABLE);
	}
	
	/**
	 * Header text of the third cell; same handler as cellIntent3, with checklist 1.
	 */
	private PendingIntent textIntent3(Context context, int appWidgetId)
	{
		Intent intentClick = new Intent(context, Widget03.class);
		intentClick.setAction(actionWeekT3);
		intentClick.putExtra("viewId", appWidgetId);

		return PendingIntent.getBroadcast(context, appWidgetId,
				intentClick, PendingIntent.FLAG_IMMUTABLE);
	}
	
	/**
	 * Header text of the fourth cell; same handler as cellIntent4, with checklist 1.
	 */
	private PendingIntent textIntent4(Context context, int appWidgetId)
	{
		Intent intentClick = new Intent(context, Widget03.class);
		intentClick.setAction(actionWeekT4);
		intentClick.putExtra("viewId", appWidgetId);

		return PendingIntent.getBroadcast(context, appWidgetId,
				intentClick, PendingIntent.FLAG_IMMUTABLE);
	}
	
	/**
	 * Header text of the fifth cell; same handler as cellIntent5, with checklist 1.
	 */
	private PendingIntent textIntent5(Context context, int appWidgetId)
	{
		Intent intentClick = new Intent(context, Widget03.class);
		intentClick.setAction(actionWeekT5);
		intentClick.putExtra("viewId", appWidgetId);

		return PendingIntent.getBroadcast(context, appWidgetId,
				intentClick, PendingIntent.FLAG_IMMUTABLE);
	}

	/**
	 * Header text of the sixth cell; same handler as cellIntent6, with checklist 1.
	 */
	private PendingIntent textIntent6(Context context, int appWidgetId)
	{
		Intent intentClick = new Intent(context, Widget03.class);
		intentClick.setAction(actionWeekT6);
		intentClick.putExtra("viewId", appWidgetId);

		return PendingIntent.getBroadcast(context, appWidgetId,
				intentClick, PendingIntent.FLAG_IMMUTABLE);
	}
	

	//Button Action Setting
	private static String actionWeek1 = "com.welvotec.scheduler.Pending_Week_Action1";
	/**
	 * The six cell actions differ only in the number of days onReceive adds to the stored first
	 * day, from 0 for actionWeek1 up to 5 for actionWeek6.
	 */
	private static String actionWeek2 = "com.welvotec.scheduler.Pending_Week_Action2";
	private static String actionWeek3 = "com.welvotec.scheduler.Pending_Week_Action3";
	private static String actionWeek4 = "com.welvotec.scheduler.Pending_Week_Action4";
	private static String actionWeek5 = "com.welvotec.scheduler.Pending_Week_Action5";
	private static String actionWeek6 = "com.welvotec.scheduler.Pending_Week_Action6";

	/**
	 * drawWidget compares lastAction against string literals equal to actionWeek7 through
	 * actionWeek10, so these four values and those literals have to change together.
	 */
	private static String actionWeek7 = "com.welvotec.scheduler.Pending_Week_Action7"; //prev
	private static String actionWeek8 = "com.welvotec.scheduler.Pending_Week_Action8"; //ym
	private static String actionWeek9 = "com.welvotec.scheduler.Pending_Week_Action9"; //next
	
	private static String actionWeek10 = "com.welvotec.scheduler.Pending_Week_Action10"; //layout bothsch
	
	
	/**
	 * The T actions share branches in onReceive with the matching cell action. The only difference
	 * is checklist = 1.
	 */
	private static String actionWeekT1 = "com.welvotec.scheduler.Pending_Week_ActionT1";
	private static String actionWeekT2 = "com.welvotec.scheduler.Pending_Week_ActionT2";
	private static String actionWeekT3 = "com.welvotec.scheduler.Pending_Week_ActionT3";
	private static String actionWeekT4 = "com.welvotec.scheduler.Pending_Week_ActionT4";
	private static String actionWeekT5 = "com.welvotec.scheduler.Pending_Week_ActionT5";
	private static String actionWeekT6 = "com.welvotec.scheduler.Pending_Week_ActionT6";

	/**
	 * Set at the start of onReceive, before onUpdate runs in the same object, so drawWidget can
	 * highlight the tapped control. It stays empty when the system calls onUpdate directly.
	 */
	private String lastAction = "";

	/**
	 * First shown day, month 0-based. drawWidget saves it to byear/bmonth/bdate on every draw, and
	 * the next prev/next tap starts from that saved value.
	 */
	private static int shownYear;
	private static int shownMonth;
	private static int shownDay;
	
	/**
	 * Position of the first shown day in a month grid where position = weekday of the 1st − 1 +
	 * day. Example: the 1st on a Wednesday (4) and day 10 give 3 + 10 = 13.
	 */
	private int gridOffset;
	/**
	 * pwdGbn is 1 when a password is in use and pwdOk is 1 once it has been entered; both are read
	 * in onUpdate before drawWidget runs.
	 */
	private int pwdGbn;
	private int pwdOk;
	/**
	 * Characters reserved for each day in the stored month text. It is 1500 when the month file is
	 * larger than 50000 bytes and 500 otherwise. It is static, so a value chosen in one section
	 * stays until the next section chooses again.
	 */
	private static int chunkLength = 500;
	/**
	 * 1 when the six days run past the end of cell 0's month, which splits the text loading into a
	 * this-month part and a next-month part.
	 */
	private int overflowFlag;

	/**
	 * Per-cell DAY_OF_WEEK, year, 1-based month and day for the six shown days. Cell 0 is the
	 * first shown day and each later cell is one day further.
	 */
	private static int[] weekDays = new int[6];
	private static int[] cellYears = new int[6];
	private static int[] cellMonths = new int[6];
	private static int[] cellDays = new int[6];
	/**
	 * DAY_OF_WEEK of the 1st of cell 0's month, the base of every grid position computed below.
	 */
	private int firstWeekday;

	/**
	 * Record index for buildSchedule's loop, kept separate from entryIndex so the two loops never
	 * share a counter.
	 */
	private int listIndex;

	private ScheduleStore settings;

	/**
	 * DAY_OF_WEEK of the 1st of the tapped day's month, used in onReceive to compute widselpos.
	 */
	private int selectedWeekday;

	/**
	 * Static so cancelAlarm can reach the alarm set by an earlier onUpdate in the same process.
	 * onDisabled fills them again with a lookup.
	 */
	private static AlarmManager alarmManager;
	private static PendingIntent alarmPendingIntent;
	/**
	 * DAY_OF_WEEK of the 1st of the next month when the window overflows. It is also that day's
	 * grid position, since weekday − 1 + day 1 equals this value.
	 */
	private int lastWeekday;
	/**
	 * Created in onUpdate. drawWidget writes into it and pushes it, so it has to exist before
	 * drawWidget is called.
	 */
	RemoteViews remoteViews = null;

	/**
	 * calendarData is the stored colour text. monthBlock is the 534 characters that start at
	 * monthKey: the 7-character key, 31 day flags at 7 to 37, then 31 groups of 16 digits from
	 * index 38, since 38 + 31 × 16 = 534.
	 */
	private String calendarData = "";
	private String monthBlock = "";
	private String monthKey = "";
	/**
	 * Index of monthKey in calendarData, or −1 when the month has no colour block, in which case
	 * no line colours or strike-through are applied.
	 */
	private int monthOffset = 0;
	private String monthMask = "";
	/**
	 * The current day's character from monthMask. Only "1" makes the loaders read that day's 16
	 * colour digits.
	 */
	private String rowFlag = "";
	/**
	 * Per-cell summary groups. One holds type-1 and type-6 record titles, two holds type-3 titles,
	 * three holds titles of calendar type T, and four holds type-7 expansions. They are joined and
	 * coloured group by group into textCell2.
	 */
	private String[] cellLineOne = new String[6];
	private String[] cellLineTwo = new String[6];
	private String[] cellLineThree = new String[6];
	private String[] cellLineFour = new String[6];
	/**
	 * 1 marks a cell whose day header takes the holiday colour. It is set by appendCellText when
	 * dayMarked is 1, and by isHoliday.
	 */
	private int[] hasEvent = new int[6];

    /**
     * Photo text made of 100-character records, each starting with a date.
     */
    private String photoData = "";

    /**
     * Flag per day of month. It is filled from photoData and read by cell day to highlight the day
     * number.
     */
    private int[] photoDays = new int[35];
    /**
     * Colour palette indexed by the first digit of each colour pair. It is loaded from the store
     * only while entry 0 is still 0.
     */
    private int[] calendarColors = new int[10];


	// 6일간의 주간 위젯을 그린다
	public void drawWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {


		// With a password in use (pwdGbn 1) but not entered (pwdOk 0), the header shows a lock
		// label, the six cell layouts are hidden and the update is pushed. No schedule text is
		// drawn in this state.
		if (pwdGbn == 1 && pwdOk == 0) {
			remoteViews.setTextViewText(R.id.w6_txt_ym, "잠금중");
			int[] textCell;

			textCell = new int[] { R.id.layout_s1y1, R.id.layout_s1y2, R.id.layout_s2y1, R.id.layout_s2y2, R.id.layout_s3y1, R.id.layout_s3y2 };

			for (int ijk = 0; ijk < 6; ijk++) {
				remoteViews.setViewVisibility(textCell[ijk], View.INVISIBLE);
			}
			appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

		}
		else {

			// Touch feedback: the tapped control gets a circular background in this update, and a
			// task built from this provider, the manager and the widget id is posted to the main
			// looper to run 400 ms later.
			if (lastAction.equals("com.welvotec.scheduler.Pending_Week_Action7"))
			{

				remoteViews.setInt(R.id.w6_txt_prev, "setBackgroundResource", R.drawable.button_widtouch_circle);

				new Handler(Looper.getMainLooper()).postDelayed(new Widget03PrevClearRunnable(Widget03.this, appWidgetManager, appWidgetId), 400);

			}

			if (lastAction.equals("com.welvotec.scheduler.Pending_Week_Action8"))
			{
				remoteViews.setInt(R.id.w6_txt_ym, "setBackgroundResource", R.drawable.button_widtouch_circle);
				new Handler(Looper.getMainLooper()).postDelayed(new Widget03YmClearRunnable(Widget03.this, appWidgetManager, appWidgetId), 400);

			}

			if (lastAction.equals("com.welvotec.scheduler.Pending_Week_Action9"))
			{
				remoteViews.setInt(R.id.w6_txt_next, "setBackgroundResource", R.drawable.button_widtouch_circle);
				new Handler(Looper.getMainLooper()).postDelayed(new WidgetBgResetTask(Widget03.this, appWidgetManager, appWidgetId), 400);
			}

			// The same feedback for the display toggle.
			if (lastAction.equals("com.welvotec.scheduler.Pending_Week_Action10"))
			{

				remoteViews.setInt(R.id.w6_layout_bothsch, "setBackgroundResource", R.drawable.button_widtouch_circle);
				new Handler(Looper.getMainLooper()).postDelayed(new WidgetLayoutResetTask(Widget03.this, appWidgetManager, appWidgetId), 400);
			}


				// dispGbn 1 selects the data set read through the Z-prefixed keys and
				// workFileName; any other value selects the unprefixed keys and personalFileName.
				// The toggle's label follows the same value.
				int dispGbn = context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("disp_gbn", 0);

				if (dispGbn == 1) {
					remoteViews.setTextViewText(R.id.w6_text_bothsch, "업무");
				}
				else {
					remoteViews.setTextViewText(R.id.w6_text_bothsch, "개인");
				}

				// Resource ids by cell index 0 to 5. textCell1 is the day header, textCell2 the
				// coloured summary, textCell3 the cell layout, and lineCell1 to lineCell9 the nine
				// lines of day text.
				int[] textCell1, textCell2, textCell3, lineCell1, lineCell2, lineCell3, lineCell4, lineCell5, lineCell6, lineCell7, lineCell8, lineCell9;

				textCell1 = new int[]{R.id.text_s1y1t1, R.id.text_s1y2t1, R.id.text_s2y1t1, R.id.text_s2y2t1, R.id.text_s3y1t1, R.id.text_s3y2t1};
				textCell2 = new int[]{R.id.text_s1y1t2, R.id.text_s1y2t2, R.id.text_s2y1t2, R.id.text_s2y2t2, R.id.text_s3y1t2, R.id.text_s3y2t2};
				textCell3 = new int[]{R.id.layout_s1y1, R.id.layout_s1y2, R.id.layout_s2y1, R.id.layout_s2y2, R.id.layout_s3y1, R.id.layout_s3y2};

				lineCell1 = new int[]{R.id.txtw_0_a1, R.id.txtw_1_a1, R.id.txtw_2_a1, R.id.txtw_3_a1, R.id.txtw_4_a1, R.id.txtw_5_a1};
				lineCell2 = new int[]{R.id.txtw_0_a2, R.id.txtw_1_a2, R.id.txtw_2_a2, R.id.txtw_3_a2, R.id.txtw_4_a2, R.id.txtw_5_a2};
				lineCell3 = new int[]{R.id.txtw_0_a3, R.id.txtw_1_a3, R.id.txtw_2_a3, R.id.txtw_3_a3, R.id.txtw_4_a3, R.id.txtw_5_a3};
				lineCell4 = new int[]{R.id.txtw_0_a4, R.id.txtw_1_a4, R.id.txtw_2_a4, R.id.txtw_3_a4, R.id.txtw_4_a4, R.id.txtw_5_a4};
				lineCell5 = new int[]{R.id.txtw_0_a5, R.id.txtw_1_a5, R.id.txtw_2_a5, R.id.txtw_3_a5, R.id.txtw_4_a5, R.id.txtw_5_a5};
				lineCell6 = new int[]{R.id.txtw_0_a6, R.id.txtw_1_a6, R.id.txtw_2_a6, R.id.txtw_3_a6, R.id.txtw_4_a6, R.id.txtw_5_a6};
				lineCell7 = new int[]{R.id.txtw_0_a7, R.id.txtw_1_a7, R.id.txtw_2_a7, R.id.txtw_3_a7, R.id.txtw_4_a7, R.id.txtw_5_a7};
				lineCell8 = new int[]{R.id.txtw_0_a8, R.id.txtw_1_a8, R.id.txtw_2_a8, R.id.txtw_3_a8, R.id.txtw_4_a8, R.id.txtw_5_a8};
				lineCell9 = new int[]{R.id.txtw_0_a9, R.id.txtw_1_a9, R.id.txtw_2_a9, R.id.txtw_3_a9, R.id.txtw_4_a9, R.id.txtw_5_a9};

				ingGbn = context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("ing_gbn", 0);


				// Picks the first shown day. ingGbn 6 takes the kept fixed date; otherwise a
				// prev/next/toggle tap moves the stored date, and any other draw starts from
				// today.
				if ((ingGbn == 6) ) {

					fixedYear = context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("fyear", 0);
					fixedMonth = context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("fmonth", 0);
					fixedDay = context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("fdate", 0);

					Calendar currentCalendar = Calendar.getInstance();
					// Calendar is lenient, so out-of-range stored values roll over instead of
					// failing; fmonth is 0-based like Calendar.MONTH.
					currentCalendar.set(fixedYear, fixedMonth, fixedDay);

					shownYear   = currentCalendar.get(Calendar.YEAR);
					shownMonth  = currentCalendar.get(Calendar.MONTH);
					shownDay    = currentCalendar.get(Calendar.DATE);
				}
				else
				{	//next / prev click시 실행
					// Example: a stored 28 January (bmonth 0) with shiftDays +6 gives 3 February,
					// because Calendar.add rolls the month and, in December, the year.
					if (shiftMode == 1) {

						Calendar currentCalendar = Calendar.getInstance();
						currentCalendar.set(Calendar.YEAR, context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("byear", 0));
						currentCalendar.set(Calendar.MONTH, context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bmonth", 0));
						currentCalendar.set(Calendar.DATE, context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bdate", 0));
						currentCalendar.add(Calendar.DATE, shiftDays);
						shownYear   = currentCalendar.get(Calendar.YEAR);
						shownMonth  = currentCalendar.get(Calendar.MONTH);
						shownDay    = currentCalendar.get(Calendar.DATE);

						// Saved before drawing. After the first widget, onUpdate sets shiftDays
						// back to 0, so any further widget rereads this already-moved date, adds
						// nothing, and shows the same window.
						context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("byear", shownYear).commit();
						context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("bmonth", shownMonth).commit();
						context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("bdate", shownDay).commit();

					}
					else {
						Date now = new Date();
						Calendar c = Calendar.getInstance();
						c.setTime(now);
						shownYear = c.get(Calendar.YEAR);
						shownMonth = c.get(Calendar.MONTH);
						shownDay = c.get(Calendar.DATE);
					}
				}

				/**************************** widget 달력 표시 start ***************************/
		    	Date now= new Date();
		    	Calendar c = Calendar.getInstance();

		    	c.setTime(now);
		    	todayYear  	= c.get(Calendar.YEAR);
			    todayMonth 	= c.get(Calendar.MONTH);
			    todayDay   	= c.get(Calendar.DATE);
				
		    	// Saved on every path, today and fixed date included, because the cell taps in
		    	// onReceive compute the tapped day from byear/bmonth/bdate.
		    	context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("byear", shownYear).commit();
		    	context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("bmonth", shownMonth).commit();
		    	context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("bdate", shownDay).commit();


				try {

					settings = new ScheduleStore(context);

					// An empty palette is marked by entry 0 being 0. Since each broadcast gets a
					// new object, in practice the palette is loaded on each draw.
					if (calendarColors[0] == 0) {
						calendarColors = settings.loadColors();
					}

					if (dispGbn == 1) {
						calendarData = settings.getString("Zfontcolor");
					} else {
						calendarData = settings.getString("fontcolor");
					}

					// A missing value becomes "", so indexOf below returns −1 and no colours are
					// applied.
					if (calendarData == null) {
						calendarData = "";
					}

					// The 0-based month is padded with a space below 10, so for four-digit years
					// the key is always 7 characters, which is why the day flags in monthBlock
					// start at index 7.
					if (shownMonth < 10) {
						//2017- 5
						monthKey = String.valueOf(shownYear) + "- " + String.valueOf(shownMonth);
					} else {
						//2017-10
						monthKey = String.valueOf(shownYear) + "-" + String.valueOf(shownMonth);
					}

					monthOffset = calendarData.indexOf(monthKey);

				} catch (Exception e) {
					e.printStackTrace();
				}

				// When fewer than 534 characters remain after the key, substring throws, a long
				// error toast is shown, and monthBlock and monthMask keep their earlier values.
				if (monthOffset != -1) {
					try {

						monthBlock = calendarData.substring(monthOffset, monthOffset + 534);
						monthMask = monthBlock.substring(7, 38);


					} catch (Exception e) {
					    Toast.makeText(context, "색상파일 에러 : 해결방법 - 이메일 주세요 !", Toast.LENGTH_LONG).show();
						e.printStackTrace();
					}
				}

					// cal starts at now; only year, month and day are replaced, so the time of day
					// does not affect the dates read below.
					Calendar cal = Calendar.getInstance();

					cal.set(Calendar.YEAR, shownYear);
					cal.set(Calendar.MONTH, shownMonth);
					cal.set(Calendar.DAY_OF_MONTH, shownDay);

					remoteViews.setTextViewText(R.id.w6_txt_prev, "<");
					// The header shows the year and the 1-based month of the first shown day.
					remoteViews.setTextViewText(R.id.w6_txt_ym, String.valueOf(shownYear) + ". " + String.valueOf(shownMonth + 1) );

				remoteViews.setTextViewText(R.id.w6_txt_next, ">");

				cellYears[0] = cal.get(Calendar.YEAR);
				cellMonths[0] = cal.get(Calendar.MONTH) + 1;
				cellDays[0] = cal.get(Calendar.DATE);

				weekDays[0] = cal.get(Calendar.DAY_OF_WEEK);

				// Fills cells 1 to 5 by adding one day at a time, which rolls over month and year
				// ends. Example: a start of 30 December fills 30, 31 December and then 1 to 4
				// January, with cellYears moving to the next year from cell 2.
				int pp = 1;
				do
				{
					cal.add(Calendar.DATE, 1);

					cellYears[pp] = cal.get(Calendar.YEAR);
					cellMonths[pp] = cal.get(Calendar.MONTH) + 1;
					cellDays[pp] = cal.get(Calendar.DATE);

					weekDays[pp] = cal.get(Calendar.DAY_OF_WEEK);

					pp += 1;
				}
				while (pp < 6);

				// cal is moved to the 1st of cell 0's month to get the weekday that every grid
				// position is based on.
				cal.set(Calendar.YEAR, cellYears[0]);
				cal.set(Calendar.MONTH, cellMonths[0] - 1);
				cal.set(Calendar.DATE, 1);

				firstWeekday = cal.get(Calendar.DAY_OF_WEEK);

				gridOffset = firstWeekday - 1 + cellDays[0];

				overflowFlag = 0;
				int maxDays0 = cal.getActualMaximum(Calendar.DATE);

				// Example: in a 30-day month with shownDay 28, 28 + 5 = 33 > 30. remainingDays =
				// 30 − 28 + 1 = 3, so cells 0 to 2 stay in this month, and lastWeekday comes from
				// the 1st of cell 5's month.
				if (cellDays[0] + 5 > maxDays0) {

					overflowFlag = 1;

					remainingDays = maxDays0 - shownDay + 1;

					cal.set(Calendar.YEAR, cellYears[5]);
					cal.set(Calendar.MONTH, cellMonths[5] - 1);
					cal.set(Calendar.DATE, 1);

					lastWeekday = cal.get(Calendar.DAY_OF_WEEK);

				}

				int txt_fontsize;

				// font6 is the stored size for this widget and defaults to 0 when never set.
				SharedPreferences fontPrefs = context.getSharedPreferences("FontSize", Context.MODE_PRIVATE);
				txt_fontsize = fontPrefs.getInt("font6", 0);

				double fontScale = context.getResources().getConfiguration().fontScale;
				// The header text is scaled against the system font scale: above 1.4 it uses the
				// stored size − 2, above 1.2 the stored size, and otherwise the stored size + 2.
				if (fontScale > 1.4) {
					remoteViews.setFloat(R.id.w6_txt_ym, "setTextSize", (float) txt_fontsize - 2);
				}
				else {
					if (fontScale > 1.2) {
						remoteViews.setFloat(R.id.w6_txt_ym, "setTextSize", (float) txt_fontsize);
					}
					else {
						remoteViews.setFloat(R.id.w6_txt_ym, "setTextSize", (float) txt_fontsize + 2);
					}
				}

				// Makes every cell visible, undoing what the lock branch sets, and applies the
				// stored size to the summary and all nine lines.
				for (int ij = 0; ij < 6; ij++) {

					remoteViews.setViewVisibility(textCell3[ij], View.VISIBLE); //layout
					remoteViews.setViewVisibility(textCell1[ij], View.VISIBLE); //week
					remoteViews.setViewVisibility(textCell2[ij], View.VISIBLE); // textC

					remoteViews.setFloat(textCell2[ij], "setTextSize", (float) txt_fontsize);
					remoteViews.setFloat(lineCell1[ij], "setTextSize", (float) txt_fontsize);
					remoteViews.setFloat(lineCell2[ij], "setTextSize", (float) txt_fontsize);
					remoteViews.setFloat(lineCell3[ij], "setTextSize", (float) txt_fontsize);
					remoteViews.setFloat(lineCell4[ij], "setTextSize", (float) txt_fontsize);
					remoteViews.setFloat(lineCell5[ij], "setTextSize", (float) txt_fontsize);
					remoteViews.setFloat(lineCell6[ij], "setTextSize", (float) txt_fontsize);
					remoteViews.setFloat(lineCell7[ij], "setTextSize", (float) txt_fontsize);
					remoteViews.setFloat(lineCell8[ij], "setTextSize", (float) txt_fontsize);
					remoteViews.setFloat(lineCell9[ij], "setTextSize", (float) txt_fontsize);
				}
				
					SharedPreferences transPrefs;
					transPrefs = context.getSharedPreferences("FontSize", Context.MODE_PRIVATE);
					// Trans3 is a percentage turned into an alpha byte. Example: 40 gives 40 × 255
					// / 100 = 102, hex "66". A single hex digit is padded with "0" so the colour
					// string built later has the full ARGB length.
					int trans = transPrefs.getInt("Trans3", 0);
					int alpha = trans * 255 / 100;

					String hexa = Integer.toHexString(alpha).toUpperCase();
					if (hexa.length() == 1)
						hexa = "0" + hexa;

					// The widget3 fontcolor setting chooses the header text colour and icon set: 1
					// white, 2 black with gray icons, 3 green, and anything else white. The chosen
					// textColor is also used for the line text below.
					int dimnessSetting = context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("fontcolor", 0);
					if (dimnessSetting == 1) {
						textColor = ContextCompat.getColor(context, R.color.white2);
					    remoteViews.setTextColor(R.id.w6_txt_ym, textColor);
					    remoteViews.setTextColor(R.id.w6_txt_prev, textColor);
					    remoteViews.setTextColor(R.id.w6_txt_next, textColor);
					    remoteViews.setInt(R.id.w6_text_home1, "setBackgroundResource", R.drawable.setting_white);
					    remoteViews.setInt(R.id.w6_text_home2, "setBackgroundResource", R.drawable.home_white);
					} else {
						if (dimnessSetting == 2) {
							textColor = ContextCompat.getColor(context, R.color.black2);
						    remoteViews.setTextColor(R.id.w6_txt_ym, textColor);
						    remoteViews.setTextColor(R.id.w6_txt_prev, textColor);
						    remoteViews.setTextColor(R.id.w6_txt_next, textColor);
						    remoteViews.setInt(R.id.w6_text_home1, "setBackgroundResource", R.drawable.setting_gray);
						    remoteViews.setInt(R.id.w6_text_home2, "setBackgroundResource", R.drawable.home_gray);
						}
						else {
							if (dimnessSetting == 3) {
								textColor = ContextCompat.getColor(context, R.color.green3);
							    remoteViews.setTextColor(R.id.w6_txt_ym, textColor);
							    remoteViews.setTextColor(R.id.w6_txt_prev, textColor);
							    remoteViews.setTextColor(R.id.w6_txt_next, textColor);
							    remoteViews.setInt(R.id.w6_text_home1, "setBackgroundResource", R.drawable.setting_white);
							    remoteViews.setInt(R.id.w6_text_home2, "setBackgroundResource", R.drawable.home_white);
							}
							else {
								textColor = ContextCompat.getColor(context, R.color.white2);
							    remoteViews.setTextColor(R.id.w6_txt_ym, textColor);
							    remoteViews.setTextColor(R.id.w6_txt_prev, textColor);
							    remoteViews.setTextColor(R.id.w6_txt_next, textColor);
							    remoteViews.setInt(R.id.w6_text_home1, "setBackgroundResource", R.drawable.setting_white);
							    remoteViews.setInt(R.id.w6_text_home2, "setBackgroundResource", R.drawable.home_white);
							}
						}
					}

					// Default colour of the today marker. It is replaced below when cell 0 is
					// today.
					int todayCircle = Color.rgb(119, 147, 60);

					remoteViews.setInt(R.id.text_today, "setBackgroundColor", todayCircle);

					int ayniversaryColor = ContextCompat.getColor(context, R.color.widget_aniversary);

					// Resets every cell before content is added: lines hidden with no background
					// or strike-through, and the summary hidden in the anniversary colour. The
					// later passes only show views that receive text.
					for (int ij = 0; ij < 6; ij++) {
						remoteViews.setViewPadding(textCell1[ij], 16, 8, 0, 0);
						remoteViews.setTextColor(textCell1[ij], textColor);

						remoteViews.setViewPadding(textCell2[ij], 16, 5, 0, -4);
						remoteViews.setTextColor(textCell2[ij], ayniversaryColor);
						remoteViews.setViewVisibility(textCell2[ij], View.GONE); // textC

						remoteViews.setInt(lineCell1[ij], "setBackgroundResource", 0);
						remoteViews.setInt(lineCell2[ij], "setBackgroundResource", 0);
						remoteViews.setInt(lineCell3[ij], "setBackgroundResource", 0);
						remoteViews.setInt(lineCell4[ij], "setBackgroundResource", 0);
						remoteViews.setInt(lineCell5[ij], "setBackgroundResource", 0);
						remoteViews.setInt(lineCell6[ij], "setBackgroundResource", 0);
						remoteViews.setInt(lineCell7[ij], "setBackgroundResource", 0);
						remoteViews.setInt(lineCell8[ij], "setBackgroundResource", 0);
						remoteViews.setInt(lineCell9[ij], "setBackgroundResource", 0);

						remoteViews.setInt(lineCell1[ij], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
						remoteViews.setInt(lineCell2[ij], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
						remoteViews.setInt(lineCell3[ij], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
						remoteViews.setInt(lineCell4[ij], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
						remoteViews.setInt(lineCell5[ij], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
						remoteViews.setInt(lineCell6[ij], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
						remoteViews.setInt(lineCell7[ij], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
						remoteViews.setInt(lineCell8[ij], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
						remoteViews.setInt(lineCell9[ij], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);

						remoteViews.setViewVisibility(lineCell1[ij], View.GONE); // textC
						remoteViews.setViewVisibility(lineCell2[ij], View.GONE); // textC
						remoteViews.setViewVisibility(lineCell3[ij], View.GONE); // textC
						remoteViews.setViewVisibility(lineCell4[ij], View.GONE); // textC
						remoteViews.setViewVisibility(lineCell5[ij], View.GONE); // textC
						remoteViews.setViewVisibility(lineCell6[ij], View.GONE); // textC
						remoteViews.setViewVisibility(lineCell7[ij], View.GONE); // textC
						remoteViews.setViewVisibility(lineCell8[ij], View.GONE); // textC
						remoteViews.setViewVisibility(lineCell9[ij], View.GONE); // textC

						// Cells in the header's month show only the day, and cells in another
						// month get a month prefix. Example: header month 1 with a cell on 1
						// February shows "2.1" before the weekday name.
						String dayname = weekdayName(weekDays[ij]);
						if (cellMonths[ij] == shownMonth + 1) {
							remoteViews.setTextViewText(textCell1[ij], String.valueOf(cellDays[ij]) + "  (" + dayname + ")");
						}
						else {
							remoteViews.setTextViewText(textCell1[ij], String.valueOf(cellMonths[ij]) + "." + String.valueOf(cellDays[ij]) + "  (" + dayname + ")");
						}

						// DAY_OF_WEEK 1 (Sunday) and 7 (Saturday) get their own header colours;
						// the other days use textColor.
						if (weekDays[ij] == 1) {
							int sunday = ContextCompat.getColor(context, R.color.sunday3);
							remoteViews.setTextColor(textCell1[ij], sunday);
						}
						else {
							if (weekDays[ij] == 7) {
								int wsaturday = ContextCompat.getColor(context, R.color.wsaturday);
								remoteViews.setTextColor(textCell1[ij], wsaturday);
							}
							else {
								remoteViews.setTextColor(textCell1[ij], textColor);
							}
						}

						// Only cell 0 is compared with today, and it turns the today marker gold
						// when they match.
						if (ij == 0)
						{
							if (cellYears[0] == todayYear && cellMonths[0] - 1 == todayMonth && cellDays[0] == todayDay)
							{
								remoteViews.setInt(R.id.text_today, "setBackgroundColor", Color.rgb(0xd6, 0xad, 0));
							}
						}
					}


					for (int uuu = 0; uuu < 6; uuu++) {

						remoteViews.setTextColor(lineCell1[uuu], textColor);
						remoteViews.setTextColor(lineCell2[uuu], textColor);
						remoteViews.setTextColor(lineCell3[uuu], textColor);
						remoteViews.setTextColor(lineCell4[uuu], textColor);
						remoteViews.setTextColor(lineCell5[uuu], textColor);
						remoteViews.setTextColor(lineCell6[uuu], textColor);
						remoteViews.setTextColor(lineCell7[uuu], textColor);
						remoteViews.setTextColor(lineCell8[uuu], textColor);
						remoteViews.setTextColor(lineCell9[uuu], textColor);
					}


					String u4 = "";

					// A new store object is created here; the schedule text is read from the same
					// data set that dispGbn selected above.
					settings = new ScheduleStore(context);

					if (dispGbn == 1) {
						u4 = settings.getString("Zdayset");
					}
					else {
						u4 = settings.getString("dayset");
					}

					if (u4 == null) {
						u4 = "";
					}

					scheduleEntries = new ArrayList<String>();

					if (u4 == "" || u4.length() == 0) {
						;
					}
					else {

						// Everything below needs records. When the dayset text is empty, all the
						// record passes are skipped and only holidays can mark a cell.
						records = settings.parseEntries(u4);

						// Clears the per-cell groups before the passes append to them.
						for (int vv = 0; vv < 6; vv++)
						{
							hasEvent[vv] = 0;
							cellLineOne[vv] = "";
							cellLineTwo[vv] = "";
							cellLineThree[vv] = "";
							cellLineFour[vv] = "";
						}

						// Must run after records is assigned and scheduleEntries is emptied,
						// because it reads the first and appends to the second.
						buildSchedule();

						try {

							// Puts each type-7 expansion into cellLineFour of every cell with the
							// same month and day. The entries carry no year, so a cell counts only
							// if its year equals cell 0's year.
							for (entryIndex = 0; entryIndex < scheduleEntries.size(); entryIndex++) {

								entryMonth = scheduleEntries.get(entryIndex).substring(0, 2);
								entryDay = scheduleEntries.get(entryIndex).substring(2, 4);
								entryBody = scheduleEntries.get(entryIndex).substring(4);

								for (cellIndex = 0; cellIndex < 6; cellIndex++) {

									if (Integer.parseInt(entryMonth) == cellMonths[cellIndex]) {
										if (Integer.parseInt(entryDay) == cellDays[cellIndex]) {
											if (cellYears[0] == cellYears[cellIndex]) {

												appendEntryBody();
											}
										}
									}
								}
							}
						}
						catch (NullPointerException e) {
							e.printStackTrace();
						}
						catch (Exception e) {
							e.printStackTrace();
						}

						try {
							// Converts lunar records to Gregorian dates for shownYear and resolves
							// type-6 rules. This pass must come before the matching pass because
							// it overwrites month and day in place.
							for (entryIndex = 0; entryIndex < records.size(); entryIndex++) {

								//*************음력 -> 양력으로
								if ("L".equals(records.get(entryIndex).getCalendarType())) {

									toLunar(shownYear, Integer.parseInt(records.get(entryIndex).getMonth()), Integer.parseInt(records.get(entryIndex).getDay()));

									parsedMonth = Integer.parseInt(records.get(entryIndex).getMonth());
									parsedDay = Integer.parseInt(records.get(entryIndex).getDay());

									// When the conversion lands in a different Gregorian year,
									// month and day become "00". Day 0 never equals a cell day, so
									// the record shows nowhere unless the retry below fills it.
									if (lunarYear == shownYear) {
										records.get(entryIndex).setMonth(String.valueOf(lunarMonth));
										records.get(entryIndex).setDay(String.valueOf(lunarDay));
									} else {
										records.get(entryIndex).setMonth("00");
										records.get(entryIndex).setDay("00");
									}

									// Lunar months 11 and 12 are converted again from the previous
									// lunar year, because those dates can fall early in shownYear.
									// If the first conversion already gave a month, this result is
									// stored as the alternate month and day; otherwise it becomes
									// the main date.
									if (parsedMonth > 10) {

										int prevMonth = parsedMonth;
										int prevDay = parsedDay;
										parsedMonth = 0;
										parsedDay = 0;

										toLunar(shownYear - 1, prevMonth, prevDay);

										if (lunarYear == shownYear) {
											if (Integer.parseInt(records.get(entryIndex).getMonth()) > 0) {
												records.get(entryIndex).setAltMonth(String.valueOf(lunarMonth));
												records.get(entryIndex).setAltDay(String.valueOf(lunarDay));
											} else {
												records.get(entryIndex).setMonth(String.valueOf(lunarMonth));
												records.get(entryIndex).setDay(String.valueOf(lunarDay));
											}
										}
									}
								}

								// A type-6 day string is a digit n and a weekday letter, meaning
								// the nth such weekday of the record's month in shownYear. The
								// computed day replaces the string.
								if (records.get(entryIndex).getType() == 6)
								{
									cal.set(Calendar.YEAR, shownYear);
									cal.set(Calendar.MONTH, Integer.parseInt(records.get(entryIndex).getMonth()) - 1);
									cal.set(Calendar.DATE, 1);

									int fw = cal.get(Calendar.DAY_OF_WEEK);

									String mullong = records.get(entryIndex).getDay();
									int a1 = Integer.parseInt(mullong.substring(0, 1));
									String a2 = mullong.substring(1);

									if (a2.equals("A"))
										weekdayCode = 1;
									else if (a2.equals("B"))
										weekdayCode = 2;
									else if (a2.equals("C"))
										weekdayCode = 3;
									else if (a2.equals("D"))
										weekdayCode = 4;
									else if (a2.equals("E"))
										weekdayCode = 5;
									else if (a2.equals("F"))
										weekdayCode = 6;
									else if (a2.equals("G"))
										weekdayCode = 7;

									// Example "2C" (second Tuesday) in a month whose 1st is a
									// Thursday (5): 5 > 3, so day = 3 + 14 − 4 = 13, which is the
									// 6th plus one week. With the 1st on a Monday (2), "1C" gives
									// 3 + 0 − 1 = 2.
									if (fw > weekdayCode) {
										computedDay = weekdayCode + 7 * a1 - (fw - 1);
									}

									if (fw <= weekdayCode) {
										computedDay = weekdayCode + 7 * (a1 - 1) - (fw - 1);
									}

									records.get(entryIndex).setDay(String.valueOf(computedDay));
								}
							}
						}
						catch (NullPointerException e) {
							e.printStackTrace();
						}
						catch (Exception e) {
							e.printStackTrace();
						}

						try {
							for (entryIndex = 0; entryIndex < records.size(); entryIndex++) {

								// Type 7 is skipped here because buildSchedule and the
								// scheduleEntries loop already handled it.
								if (records.get(entryIndex).getType() != 7) {

									dayMarked = 0;                                       //마크초기화

									for (cellIndex = 0; cellIndex < 6; cellIndex++) {
										// A month of 0 matches a cell in any month, so such a
										// record appears on that day of every month in shownYear's
										// cells.
										if (Integer.parseInt(records.get(entryIndex).getMonth()) == 0 || Integer.parseInt(records.get(entryIndex).getMonth()) == cellMonths[cellIndex]) {
											if (Integer.parseInt(records.get(entryIndex).getDay()) == cellDays[cellIndex]) {
												if (cellYears[0] == cellYears[cellIndex]) {
													// The branches are tried in order and the first
													// match wins. Types 1 and 6 go to group one and mark
													// the header, type 3 (S) goes to group two, calendar
													// type T goes to group three, and type 3 (L) goes to
													// group two unless its day is "00".
													if (records.get(entryIndex).getType() == 1 && records.get(entryIndex).getCalendarType().equals("S")) {

														dayMarked = 1;
														entryKind = 1;

														appendCellText();
													}
													else {
														if (records.get(entryIndex).getType() == 1 && records.get(entryIndex).getCalendarType().equals("L")) {
															dayMarked = 1;
															entryKind = 1;

															appendCellText();
														}
														else {
															if (records.get(entryIndex).getType() == 6) {
																dayMarked = 1;
																entryKind = 1;

																appendCellText();
															}
															else {
																if (records.get(entryIndex).getType() == 3 && records.get(entryIndex).getCalendarType().equals("S")) {

																	entryKind = 2;

																	appendCellText();
																}
																else {

																	if (records.get(entryIndex).getCalendarType().equals("T")) {
																		entryKind = 3;
																		appendCellText();
																	}
																	else {
																		if (records.get(entryIndex).getType() == 3 && (records.get(entryIndex).getCalendarType().equals("L") && !records.get(entryIndex).getDay().equals("00"))) {
																			entryKind = 2;

																			appendCellText();
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
						catch (NullPointerException e){
							e.printStackTrace();
						}
						catch (Exception e) {
							e.printStackTrace();
						}

						try {

							for (entryIndex = 0; entryIndex < records.size(); entryIndex++) {

								// Second matching pass for lunar type-3 records: they also appear
								// on the alternate date set by the retry above, so one lunar date
								// can show twice in the same Gregorian year.
								if (records.get(entryIndex).getType() != 7 && records.get(entryIndex).getType() == 3 && records.get(entryIndex).getCalendarType().equals("L") && records.get(entryIndex).getAltMonth().trim().length() > 0 && Integer.parseInt(records.get(entryIndex).getAltMonth()) > 0 && (records.get(entryIndex).getAltMonth().trim().indexOf("-") != 4)) {

									for (cellIndex = 0; cellIndex < 6; cellIndex++) {

										if (Integer.parseInt(records.get(entryIndex).getAltMonth()) == cellMonths[cellIndex]) {

											if (Integer.parseInt(records.get(entryIndex).getAltDay()) == cellDays[cellIndex]) {
												if (cellYears[0] == cellYears[cellIndex]) {

													entryKind = 2;

													appendCellText();

												}
											}
										}
									}
								}
							}
						}
						catch (NullPointerException e){
							e.printStackTrace();
						}
						catch (Exception e) {
							e.printStackTrace();
						}

					}

					// A cell on a date listed in isHoliday also gets the holiday header colour,
					// even without any record.
					for (int zz = 0; zz < 6; zz++) {

						holidayFlag = isHoliday(cellYears[zz], cellMonths[zz], cellDays[zz]);

						if (holidayFlag == 1) hasEvent[zz] = 1;
					}

					int holidy;
					int partYellow;
					int partGreen;
					int gray;

					// Above 75 percent the widget uses a light background, so the four group
					// colours switch to a set for that background.
					if (trans > 75)
					{
						holidy = ContextCompat.getColor(context, R.color.holiday);
						partYellow = ContextCompat.getColor(context, R.color.birthday);
						partGreen = ContextCompat.getColor(context, R.color.scheduler_aniversary);
						gray = ContextCompat.getColor(context, R.color.green5);
					}
					else
					{
						holidy = ContextCompat.getColor(context, R.color.sunday3);
						partYellow = ContextCompat.getColor(context, R.color.widget_day);
						partGreen = ContextCompat.getColor(context, R.color.bora8);
						gray = ContextCompat.getColor(context, R.color.salgu8);
					}

					// Builds each cell's summary from the four groups and colours each group with
					// its own span.
					for (int kkk = 0; kkk < 6; kkk++) {
						try {

							if (hasEvent[kkk] == 1) {

								remoteViews.setTextColor(textCell1[kkk], holidy);
							}

							// A cell whose four groups are all empty keeps its summary hidden, as
							// set in the reset loop.
							if ((cellLineOne[kkk] + cellLineTwo[kkk] + cellLineThree[kkk] + cellLineFour[kkk]).equals("")) {
							}
							else {

								// Groups are joined with a newline in front of every non-empty
								// group except the first one present. Example: one empty, two "A",
								// three "B" gives part2 "A" and part3 "\nB", so the text is
								// "A\nB".
								String part1 = "";
								if (!cellLineOne[kkk].equals("")) part1 = cellLineOne[kkk].trim();

								String part2 = "";
								if (!cellLineTwo[kkk].equals("")) {
									if (!cellLineOne[kkk].equals("")) {
										part2 = "\n" + cellLineTwo[kkk].trim();
									}
									else {
										part2 = cellLineTwo[kkk].trim();
									}
								}

								String part3 = "";
								if (!cellLineThree[kkk].equals("")) {
									if (cellLineOne[kkk].equals("") && cellLineTwo[kkk].equals("")) {
										part3 = cellLineThree[kkk].trim();
									}
									else {
										part3 = "\n" + cellLineThree[kkk].trim();
									}
								}

								String part4 = "";
								if (!cellLineFour[kkk].equals("")) {
									if (cellLineOne[kkk].equals("") && cellLineTwo[kkk].equals("") && cellLineThree[kkk].equals("")) {
										part4 = cellLineFour[kkk].trim();
									}
									else {
										part4 = "\n" + cellLineFour[kkk].trim();
									}
								}

								SpannableString ss1 = new SpannableString(part1 + part2 + part3 + part4);
								// Span ranges follow the part lengths, newlines included. In the
								// example above, partYellow covers 0 to 1 and partGreen covers 1
								// to 3, and an empty part gives an empty span.
								ss1.setSpan(new ForegroundColorSpan(holidy), 0, part1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
								ss1.setSpan(new ForegroundColorSpan(partYellow), part1.length(), part1.length() + part2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
								ss1.setSpan(new ForegroundColorSpan(partGreen), part1.length() + part2.length(), part1.length() + part2.length() + part3.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
								ss1.setSpan(new ForegroundColorSpan(gray), part1.length() + part2.length() + part3.length(), part1.length() + part2.length() + part3.length() + part4.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

								remoteViews.setViewVisibility(textCell2[kkk], View.VISIBLE);
								remoteViews.setTextViewText(textCell2[kkk], ss1);
							}
						}
						catch (Exception e) {
							// A failure in one cell stops the summaries for all remaining cells.
							e.printStackTrace();
							break;
						}
					}

					// When all six days are in one month, one month text and one colour block
					// serve every cell.
					if (overflowFlag == 0) {

					/**************************** 이번달 start *****************************/
						try {
							// The chunk size depends on the size of the getMonthFileName file,
							// which can be a different file from the one whose text is read below.
							String aa = settings.getMonthFileName(cellYears[0], cellMonths[0]);
							File f = new File(StoragePaths.backupDir + aa + ".syn");

							if (f.exists()) { if (f.length() > 50000) { chunkLength = 1500; } else { chunkLength = 500;} }
							else {chunkLength = 500;}

						} catch (Exception e) {
							e.printStackTrace();
						}

						String aa = "";
						if (dispGbn == 1) {
							aa = settings.workFileName(cellYears[0], cellMonths[0]);
						}
						else {
							aa = settings.personalFileName(cellYears[0], cellMonths[0]);
						}

							File file = new File(StoragePaths.backupDir + aa + ".syn");

							// File.length returns 0 for a missing file as well as an empty one, so
							// both cases skip the day text.
							if (file.length() == 0) {
							} else {

								// The text is read through the store under the same name that was
								// used to build the file path.
								String tt = settings.getString(aa);

								if (tt != null && tt.length() != 0) {

									// 하루 분량(chunkLength)씩 이어서 읽는다
									int sp1 = gridOffset * chunkLength + 7;

									for (int ji = 0; ji < 6; ji++) {

										try {
											// Grid positions above 35 wrap back to the first row.
											// At position 36 the offset steps back seven chunks
											// and then keeps advancing one chunk per day. Example:
											// the 1st on a Saturday (7) and day 30 give 36, so
											// 18007 becomes 14507, the slot of position 29.
											int xx = firstWeekday - 1 + cellDays[ji];

											if (xx > 35) {
												if (xx == 36) {
													sp1 -= chunkLength * 7;
												}
											}

											int sp2 = sp1 + chunkLength;

											// Unicode separator characters are trimmed from both
											// ends and CRLF becomes LF, so only "\n" splits the
											// lines below.
											String aa1 = tt.substring(sp1, sp2).replaceAll("(^\\p{Z}+|\\p{Z}+$)", "");
											aa1 = aa1.replaceAll("\r\n", "\n");

											int cd = cellDays[ji];

											String tc = "";

											if (aa1.equals("")) {

											} else {

												tc = aa1;

												int[] ca1, ca2;
												ca1 = new int[9];
												ca2 = new int[9];

												// With the day's flag at "1", its 16 digits give 8
												// pairs: ca1[i] indexes calendarColors for line i's
												// background and ca2[i] > 0 strikes through line i.
												// Example: day 3 reads monthBlock from 70 to 86.
												if (monthOffset != -1) {
													rowFlag = monthMask.substring(cd - 1, cd);

													if (rowFlag.equals("1")) {

														String pl = monthBlock.substring(38 + (cd - 1) * 16, 38 + (cd - 1) * 16 + 16);

														int k = 0;

														for (int ik = 1; ik < 9; ik++) {
															ca1[ik] = Integer.parseInt(pl.substring(k, k + 1));
															k += 1;
															ca2[ik] = Integer.parseInt(pl.substring(k, k + 1));
															k += 1;
														}
													}
												}


												for (int iii = 1; iii < 10; iii++) {
													int tt2 = tc.indexOf("\n");

													// The last segment is shown in the ninth view with
													// the colour pair of its own row number. The ninth
													// row has no pair, which is why iii < 9 is checked.
													if (tt2 == -1) {
														if (!tc.equals("")) {
															remoteViews.setViewVisibility(lineCell9[ji], View.VISIBLE);
															remoteViews.setTextViewText(lineCell9[ji], tc);

															if (iii < 9 && rowFlag.equals("1")) {
																if (ca1[iii] > 0 || ca2[iii] > 0) {
																	if (ca1[iii] > 0 && !tc.trim().equals("")) {
																		int tt4 = calendarColors[ca1[iii]];
																		int tt5 = settings.getTextColor(tt4);
																		remoteViews.setTextColor(lineCell9[ji], tt5);
																		remoteViews.setInt(lineCell9[ji], "setBackgroundColor", tt4);
																	}
																	if (ca2[iii] > 0) {
																		remoteViews.setInt(lineCell9[ji], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
																	}
																}
															}
														}
														break;
													} else {

														// tt3 is the line before the newline and tc keeps
														// the rest for the next pass.
														String tt3 = tc.substring(0, tt2);
														tc = tc.substring(tt2 + 1);

														if (iii == 1) {
															remoteViews.setViewVisibility(lineCell1[ji], View.VISIBLE);
															remoteViews.setTextViewText(lineCell1[ji], tt3);
														} else {
															if (iii == 2) {
																remoteViews.setViewVisibility(lineCell2[ji], View.VISIBLE);
																remoteViews.setTextViewText(lineCell2[ji], tt3);

															} else {
																if (iii == 3) {
																	remoteViews.setViewVisibility(lineCell3[ji], View.VISIBLE);
																	remoteViews.setTextViewText(lineCell3[ji], tt3);
																} else {
																	if (iii == 4) {
																		remoteViews.setViewVisibility(lineCell4[ji], View.VISIBLE);
																		remoteViews.setTextViewText(lineCell4[ji], tt3);
																	} else {
																		if (iii == 5) {
																			remoteViews.setViewVisibility(lineCell5[ji], View.VISIBLE);
																			remoteViews.setTextViewText(lineCell5[ji], tt3);
																		} else {
																			if (iii == 6) {
																				remoteViews.setViewVisibility(lineCell6[ji], View.VISIBLE);
																				remoteViews.setTextViewText(lineCell6[ji], tt3);
																			} else {
																				if (iii == 7) {
																					remoteViews.setViewVisibility(lineCell7[ji], View.VISIBLE);
																					remoteViews.setTextViewText(lineCell7[ji], tt3);
																				} else {
																					if (iii == 8) {
																						remoteViews.setViewVisibility(lineCell8[ji], View.VISIBLE);
																						remoteViews.setTextViewText(lineCell8[ji], tt3);
																					} else {
																						// On the ninth row the line and everything left are
																						// put together without the separating newline, and
																						// the loop ends.
																						if (iii == 9) {
																							remoteViews.setViewVisibility(lineCell9[ji], View.VISIBLE);
																							remoteViews.setTextViewText(lineCell9[ji], tt3 + tc);
																							break;
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}

														// Colours and strike-through for rows 1 to 8 are
														// applied to the same view that received that row's
														// text.
														if (rowFlag.equals("1")) {

															if (ca1[iii] > 0 || ca2[iii] > 0) {

																// A blank row gets no background even when its
																// colour digit is set. Text colour comes from
																// settings.getTextColor for the chosen background.
																if (ca1[iii] > 0 && !tt3.trim().equals("")) {
																	int tt4 = calendarColors[ca1[iii]];
																	int tt5 = settings.getTextColor(tt4);

																	if (iii == 1) {
																		remoteViews.setTextColor(lineCell1[ji], tt5);
																		remoteViews.setInt(lineCell1[ji], "setBackgroundColor", tt4);
																	} else {
																		if (iii == 2) {
																			remoteViews.setTextColor(lineCell2[ji], tt5);
																			remoteViews.setInt(lineCell2[ji], "setBackgroundColor", tt4);
																		} else {
																			if (iii == 3) {
																				remoteViews.setTextColor(lineCell3[ji], tt5);
																				remoteViews.setInt(lineCell3[ji], "setBackgroundColor", tt4);
																			} else {
																				if (iii == 4) {
																					remoteViews.setTextColor(lineCell4[ji], tt5);
																					remoteViews.setInt(lineCell4[ji], "setBackgroundColor", tt4);
																				} else {
																					if (iii == 5) {
																						remoteViews.setTextColor(lineCell5[ji], tt5);
																						remoteViews.setInt(lineCell5[ji], "setBackgroundColor", tt4);
																					} else {
																						if (iii == 6) {
																							remoteViews.setTextColor(lineCell6[ji], tt5);
																							remoteViews.setInt(lineCell6[ji], "setBackgroundColor", tt4);
																						} else {
																							if (iii == 7) {
																								remoteViews.setTextColor(lineCell7[ji], tt5);
																								remoteViews.setInt(lineCell7[ji], "setBackgroundColor", tt4);
																							} else {
																								if (iii == 8) {
																									remoteViews.setTextColor(lineCell8[ji], tt5);
																									remoteViews.setInt(lineCell8[ji], "setBackgroundColor", tt4);
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}

																if (ca2[iii] > 0) {

																	if (iii == 1) {
																		remoteViews.setInt(lineCell1[ji], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
																	} else {
																		if (iii == 2) {
																			remoteViews.setInt(lineCell2[ji], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
																		} else {
																			if (iii == 3) {
																				remoteViews.setInt(lineCell3[ji], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
																			} else {
																				if (iii == 4) {
																					remoteViews.setInt(lineCell4[ji], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
																				} else {
																					if (iii == 5) {
																						remoteViews.setInt(lineCell5[ji], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
																					} else {
																						if (iii == 6) {
																							remoteViews.setInt(lineCell6[ji], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
																						} else {
																							if (iii == 7) {
																								remoteViews.setInt(lineCell7[ji], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
																							} else {
																								if (iii == 8) {
																									remoteViews.setInt(lineCell8[ji], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}

														}
													}
												}
											}

											// Days are read from consecutive slots, so the next
											// cell continues right after this one.
											sp1 = sp2;
										}
										catch (NullPointerException e) {
											e.printStackTrace();
											// A failure, for example text shorter than the slot's
											// end, stops loading for the remaining cells of the
											// window.
											break;
										}
										catch (Exception e) {
											e.printStackTrace();
											break;
										}
									}


								}
							}

					}
					/********************* widget : 이번달 endline *********************/

					/********************** widget : 지난달 start *******************/
					if (overflowFlag == 1) {

						String bb = "";
						if (dispGbn == 1) {
							// In the overflow case the first part still reads cell 0's month, but
							// only for cells 0 to remainingDays − 1.
							bb = settings.workFileName(cellYears[0], cellMonths[0]);
						} else {
							bb = settings.personalFileName(cellYears[0], cellMonths[0]);
						}

						try{
							String ab = settings.getMonthFileName(cellYears[0], cellMonths[0]);
							File f = new File(StoragePaths.backupDir + ab + ".syn");

							if (f.exists())
							{	if (f.length() > 50000) { chunkLength = 1500; } else { chunkLength = 500;} }
							else {chunkLength = 500;}
						}
						catch (Exception e) {
							e.printStackTrace();
						}

						String strFile = StoragePaths.backupDir + bb + ".syn";
						File file = new File(strFile);

						if (file.length() == 0) {
						}
						else {

							String tt = settings.getString(bb);

							if (tt != null && tt.length() != 0) {

								// The same grid offset as in the single-month case, since cell 0
								// starts this part.
								int sp1 = gridOffset * chunkLength + 7;
								int k2 = 0;

								try {

									// Here a single try wraps the whole loop, so any failure ends
									// this part, while the next-month part below still runs.
									for (int ji = 0; ji < remainingDays; ji++) {

										// k2 counts the days past position 35, so the seven-chunk
										// step back happens only for the first of them.
										if (firstWeekday - 1 + cellDays[ji] > 35) {
											k2 += 1;
											if (k2 == 1) {
												sp1 -= chunkLength * 7;
											}
										}

										int sp2 = sp1 + chunkLength;

										// The per-day decoding, colour digits and line split below
										// follow the single-month section.
										String aa1 = tt.substring(sp1, sp2).replaceAll("(^\\p{Z}+|\\p{Z}+$)", "");
										aa1 = aa1.replaceAll("\r\n", "\n");

										int cd = cellDays[ji];
										String tc = "";

										if (aa1.equals("")) {

										} else {

											tc = aa1;

											int[] ca1, ca2;
											ca1 = new int[9];
											ca2 = new int[9];

											if (monthOffset != -1) {

												// monthMask and monthBlock still hold cell 0's month
												// here; they are replaced for the next-month part
												// below.
												rowFlag = monthMask.substring(cd - 1, cd);

												if (rowFlag.equals("1")) {

													String pl = monthBlock.substring(38 + (cd - 1) * 16, 38 + (cd - 1) * 16 + 16);

													int k = 0;

													for (int ik = 1; ik < 9; ik++) {
														ca1[ik] = Integer.parseInt(pl.substring(k, k + 1));
														k += 1;
														ca2[ik] = Integer.parseInt(pl.substring(k, k + 1));
														k += 1;
													}
												}
											}

											// Up to nine lines, with the final segment in the
											// ninth view, as above.
											for (int iii = 1; iii < 10; iii++) {
												int tt2 = tc.indexOf("\n");

												if (tt2 == -1) {
													if (!tc.equals("")) {
														remoteViews.setViewVisibility(lineCell9[ji], View.VISIBLE);
														remoteViews.setTextViewText(lineCell9[ji], tc);

														if (iii < 9 && rowFlag.equals("1")) {
															if (ca1[iii] > 0 || ca2[iii] > 0) {
																if (ca1[iii] > 0 && !tc.trim().equals("")) {
																	int tt4 = calendarColors[ca1[iii]];
																	int tt5 = settings.getTextColor(tt4);
																	remoteViews.setTextColor(lineCell9[ji], tt5);
																	remoteViews.setInt(lineCell9[ji], "setBackgroundColor", tt4);
																}
																if (ca2[iii] > 0) {
																	remoteViews.setInt(lineCell9[ji], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
																}
															}
														}
													}
													break;
												}
												else {

													String tt3 = tc.substring(0, tt2);

													tc = tc.substring(tt2 + 1);

													if (iii == 1) {

														remoteViews.setViewVisibility(lineCell1[ji], View.VISIBLE);
														remoteViews.setTextViewText(lineCell1[ji], tt3);
													}
													else {
														if (iii == 2) {
															remoteViews.setViewVisibility(lineCell2[ji], View.VISIBLE);
															remoteViews.setTextViewText(lineCell2[ji], tt3);

														}
														else {
															if (iii == 3) {
																remoteViews.setViewVisibility(lineCell3[ji], View.VISIBLE);
																remoteViews.setTextViewText(lineCell3[ji], tt3);
															}
															else {
																if (iii == 4) {
																	remoteViews.setViewVisibility(lineCell4[ji], View.VISIBLE);
																	remoteViews.setTextViewText(lineCell4[ji], tt3);
																}
																else {
																	if (iii == 5) {
																		remoteViews.setViewVisibility(lineCell5[ji], View.VISIBLE);
																		remoteViews.setTextViewText(lineCell5[ji], tt3);
																	}
																	else {
																		if (iii == 6) {
																			remoteViews.setViewVisibility(lineCell6[ji], View.VISIBLE);
																			remoteViews.setTextViewText(lineCell6[ji], tt3);
																		}
																		else {
																			if (iii == 7) {
																				remoteViews.setViewVisibility(lineCell7[ji], View.VISIBLE);
																				remoteViews.setTextViewText(lineCell7[ji], tt3);
																			}
																			else {
																				if (iii == 8) {
																					remoteViews.setViewVisibility(lineCell8[ji], View.VISIBLE);
																					remoteViews.setTextViewText(lineCell8[ji], tt3);
																				}
																				else {
																					if (iii == 9) {
																						remoteViews.setViewVisibility(lineCell9[ji], View.VISIBLE);
																						remoteViews.setTextViewText(lineCell9[ji], tt3 + tc);
																						break;
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}

													// The same colouring rules as above: a background
													// only on a non-blank line, and strike-through
													// whenever the pair's second digit is above 0.
													if (rowFlag.equals("1")) {
														if (ca1[iii] > 0 || ca2[iii] > 0) {

															if (ca1[iii] > 0 && !tt3.trim().equals("")) {

																int tt4 = calendarColors[ca1[iii]];
																int tt5 = settings.getTextColor(tt4);

																if (iii == 1) {
																	remoteViews.setTextColor(lineCell1[ji], tt5);
																	remoteViews.setInt(lineCell1[ji], "setBackgroundColor", tt4);
																}
																else {
																	if (iii == 2) {
																		remoteViews.setTextColor(lineCell2[ji], tt5);
																		remoteViews.setInt(lineCell2[ji], "setBackgroundColor", tt4);
																	}
																	else {
																		if (iii == 3) {
																			remoteViews.setTextColor(lineCell3[ji], tt5);
																			remoteViews.setInt(lineCell3[ji], "setBackgroundColor", tt4);
																		}
																		else {
																			if (iii == 4) {
																				remoteViews.setTextColor(lineCell4[ji], tt5);
																				remoteViews.setInt(lineCell4[ji], "setBackgroundColor", tt4);
																			}
																			else {
																				if (iii == 5) {
																					remoteViews.setTextColor(lineCell5[ji], tt5);
																					remoteViews.setInt(lineCell5[ji], "setBackgroundColor", tt4);

																				}
																				else {
																					if (iii == 6) {
																						remoteViews.setTextColor(lineCell6[ji], tt5);
																						remoteViews.setInt(lineCell6[ji], "setBackgroundColor", tt4);

																					}
																					else {
																						if (iii == 7) {
																							remoteViews.setTextColor(lineCell7[ji], tt5);
																							remoteViews.setInt(lineCell7[ji], "setBackgroundColor", tt4);
																						}
																						else {
																							if (iii == 8) {

																								remoteViews.setTextColor(lineCell8[ji], tt5);
																								remoteViews.setInt(lineCell8[ji], "setBackgroundColor", tt4);
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}

															if (ca2[iii] > 0) {
																if (iii == 1) {
																	remoteViews.setInt(lineCell1[ji], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
																}
																else {
																	if (iii == 2) {
																		remoteViews.setInt(lineCell2[ji], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
																	}
																	else {
																		if (iii == 3) {
																			remoteViews.setInt(lineCell3[ji], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
																		}
																		else {
																			if (iii == 4) {
																				remoteViews.setInt(lineCell4[ji], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
																			}
																			else {
																				if (iii == 5) {
																					remoteViews.setInt(lineCell5[ji], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
																				}
																				else {
																					if (iii == 6) {
																						remoteViews.setInt(lineCell6[ji], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
																					}
																					else {
																						if (iii == 7) {
																							remoteViews.setInt(lineCell7[ji], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
																						}
																						else {
																							if (iii == 8) {
																								remoteViews.setInt(lineCell8[ji], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}

										// Advances to the next day's slot within cell 0's month.
										sp1 = sp2;
									}
								}
								catch (NullPointerException e){
									e.printStackTrace();
								}
								catch (Exception e) {
									e.printStackTrace();
								}


							}
						}

						/*********************** 지난달 endline *******************/

		/**********************widget : 다음달 start *******************/
						if (dispGbn == 1) {
							// The next-month part reads the month of cell 5, and its file size
							// chooses the chunk size again.
							bb = settings.workFileName(cellYears[5], cellMonths[5]);
						}
						else {
							bb = settings.personalFileName(cellYears[5], cellMonths[5]);
						}

						try {
							String ab = settings.getMonthFileName(cellYears[5], cellMonths[5]);
							File f = new File(StoragePaths.backupDir + ab + ".syn");

							if (f.exists()) {
								if (f.length() > 50000) {
									chunkLength = 1500;
								} else {
									chunkLength = 500;
								}
							} else {
								chunkLength = 500;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

						strFile = StoragePaths.backupDir + bb + ".syn";
						file = new File(strFile);

						if (file.length() == 0) {
						} else {

							String tt = settings.getString(bb);

							if (tt != null && tt.length() != 0) {

								// The 1st of the next month sits at grid position lastWeekday.
								// Example: a month starting on a Tuesday (3) with 500 per day
								// reads day 1 from 1507.
								int sp1 = lastWeekday * chunkLength + 7;

								// cellMonths is 1-based, so 1 is taken off to build a key in the
								// same 0-based, space-padded format as monthKey above. Example:
								// January of 2025 gives "2025- 0".
								int m2 = cellMonths[5] - 1;
								if (m2 < 10)
									monthKey = String.valueOf(cellYears[5]) + "- " + String.valueOf(m2);
								else
									monthKey = String.valueOf(cellYears[5]) + "-" + String.valueOf(m2);

								// Replaces the colour block so the rest of this part colours its
								// lines from the next month's flags.
								monthOffset = calendarData.indexOf(monthKey);

								if (monthOffset != -1) {
									try {
										monthBlock = calendarData.substring(monthOffset, monthOffset + 534);
										monthMask = monthBlock.substring(7, 38);

									} catch (Exception e) {
									    Toast.makeText(context, "색상파일 에러 : 해결방법 - 이메일 주세요 !", Toast.LENGTH_LONG).show();
										e.printStackTrace();
									}
								}

								try {
									// No wrap is needed here. At most the first five days of the
									// next month are shown, and their positions stay at 12 or
									// below.
									for (int ji = remainingDays; ji < 6; ji++) {

										int sp2 = sp1 + chunkLength;

										// Same slot decoding as above: trim separators and
										// normalise line ends.
										String aa1 = tt.substring(sp1, sp2).replaceAll("(^\\p{Z}+|\\p{Z}+$)", "");
										aa1 = aa1.replaceAll("\r\n", "\n");

										int cd = cellDays[ji];

										String tc = "";

										if (aa1.equals("")) {

										} else {

											tc = aa1;

											int[] ca1, ca2;
											ca1 = new int[9];
											ca2 = new int[9];

											if (monthOffset != -1) {

												// cd is the day within the next month, so it indexes
												// that month's flags.
												rowFlag = monthMask.substring(cd - 1, cd);

												if (rowFlag.equals("1")) {

													String pl = monthBlock.substring(38 + (cd - 1) * 16, 38 + (cd - 1) * 16 + 16);

													int k = 0;

													for (int ik = 1; ik < 9; ik++) {
														ca1[ik] = Integer.parseInt(pl.substring(k, k + 1));
														k += 1;
														ca2[ik] = Integer.parseInt(pl.substring(k, k + 1));
														k += 1;
													}
												}
											}

											// The same nine-line split as in the other sections.
											for (int iii = 1; iii < 10; iii++) {
												int tt2 = tc.indexOf("\n");

												if (tt2 == -1) {
													if (!tc.equals("")) {
														remoteViews.setViewVisibility(lineCell9[ji], View.VISIBLE);
														remoteViews.setTextViewText(lineCell9[ji], tc);

														if (iii < 9 && rowFlag.equals("1")) {
															if (ca1[iii] > 0 || ca2[iii] > 0) {
																if (ca1[iii] > 0 && !tc.trim().equals("")) {
																	int tt4 = calendarColors[ca1[iii]];
																	int tt5 = settings.getTextColor(tt4);
																	remoteViews.setTextColor(lineCell9[ji], tt5);
																	remoteViews.setInt(lineCell9[ji], "setBackgroundColor", tt4);
																}
																if (ca2[iii] > 0) {
																	remoteViews.setInt(lineCell9[ji], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
																}
															}
														}
													}
													break;
												} else {

													String tt3 = tc.substring(0, tt2);

													tc = tc.substring(tt2 + 1);

													if (iii == 1) {
														remoteViews.setViewVisibility(lineCell1[ji], View.VISIBLE);
														remoteViews.setTextViewText(lineCell1[ji], tt3);
													} else {
														if (iii == 2) {
															remoteViews.setViewVisibility(lineCell2[ji], View.VISIBLE);
															remoteViews.setTextViewText(lineCell2[ji], tt3);

														} else {
															if (iii == 3) {
																remoteViews.setViewVisibility(lineCell3[ji], View.VISIBLE);
																remoteViews.setTextViewText(lineCell3[ji], tt3);
															} else {
																if (iii == 4) {
																	remoteViews.setViewVisibility(lineCell4[ji], View.VISIBLE);
																	remoteViews.setTextViewText(lineCell4[ji], tt3);
																} else {
																	if (iii == 5) {
																		remoteViews.setViewVisibility(lineCell5[ji], View.VISIBLE);
																		remoteViews.setTextViewText(lineCell5[ji], tt3);
																	} else {
																		if (iii == 6) {
																			remoteViews.setViewVisibility(lineCell6[ji], View.VISIBLE);
																			remoteViews.setTextViewText(lineCell6[ji], tt3);
																		} else {
																			if (iii == 7) {
																				remoteViews.setViewVisibility(lineCell7[ji], View.VISIBLE);
																				remoteViews.setTextViewText(lineCell7[ji], tt3);
																			} else {
																				if (iii == 8) {
																					remoteViews.setViewVisibility(lineCell8[ji], View.VISIBLE);
																					remoteViews.setTextViewText(lineCell8[ji], tt3);
																				} else {
																					if (iii == 9) {
																						remoteViews.setViewVisibility(lineCell9[ji], View.VISIBLE);
																						remoteViews.setTextViewText(lineCell9[ji], tt3 + tc);
																						break;
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}

													// The same background and strike-through rules, now
													// taken from the next month's colour digits.
													if (rowFlag.equals("1")) {
														if (ca1[iii] > 0 || ca2[iii] > 0) {

															if (ca1[iii] > 0 && !tt3.trim().equals("")) {
																int tt4 = calendarColors[ca1[iii]];
																int tt5 = settings.getTextColor(tt4);

																if (iii == 1) {
																	remoteViews.setTextColor(lineCell1[ji], tt5);
																	remoteViews.setInt(lineCell1[ji], "setBackgroundColor", tt4);
																} else {
																	if (iii == 2) {
																		remoteViews.setTextColor(lineCell2[ji], tt5);
																		remoteViews.setInt(lineCell2[ji], "setBackgroundColor", tt4);
																	} else {
																		if (iii == 3) {
																			remoteViews.setTextColor(lineCell3[ji], tt5);
																			remoteViews.setInt(lineCell3[ji], "setBackgroundColor", tt4);
																		} else {
																			if (iii == 4) {
																				remoteViews.setTextColor(lineCell4[ji], tt5);
																				remoteViews.setInt(lineCell4[ji], "setBackgroundColor", tt4);
																			} else {
																				if (iii == 5) {
																					remoteViews.setTextColor(lineCell5[ji], tt5);
																					remoteViews.setInt(lineCell5[ji], "setBackgroundColor", tt4);

																				} else {
																					if (iii == 6) {
																						remoteViews.setTextColor(lineCell6[ji], tt5);
																						remoteViews.setInt(lineCell6[ji], "setBackgroundColor", tt4);

																					} else {
																						if (iii == 7) {
																							remoteViews.setTextColor(lineCell7[ji], tt5);
																							remoteViews.setInt(lineCell7[ji], "setBackgroundColor", tt4);
																						} else {
																							if (iii == 8) {
																								remoteViews.setTextColor(lineCell8[ji], tt5);
																								remoteViews.setInt(lineCell8[ji], "setBackgroundColor", tt4);
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}

															if (ca2[iii] > 0) {
																if (iii == 1) {
																	remoteViews.setInt(lineCell1[ji], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
																} else {
																	if (iii == 2) {
																		remoteViews.setInt(lineCell2[ji], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
																	} else {
																		if (iii == 3) {
																			remoteViews.setInt(lineCell3[ji], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
																		} else {
																			if (iii == 4) {
																				remoteViews.setInt(lineCell4[ji], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
																			} else {
																				if (iii == 5) {
																					remoteViews.setInt(lineCell5[ji], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
																				} else {
																					if (iii == 6) {
																						remoteViews.setInt(lineCell6[ji], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
																					} else {
																						if (iii == 7) {
																							remoteViews.setInt(lineCell7[ji], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
																						} else {
																							if (iii == 8) {
																								remoteViews.setInt(lineCell8[ji], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}

										// Moves on to the next day of the next month.
										sp1 = sp2;
									}

								}
								catch (NullPointerException e) {
									e.printStackTrace();
								}
								catch (Exception e) {
									e.printStackTrace();
								}


							}
						}
						/*********************** 다음달 endline *******************/

					}

					// Above 75 percent the widget switches to a light rounded background. Header
					// text becomes white on a menu bar whose drawable follows dispGbn, and the
					// cells get a near-white background.
					if (trans > 75) {

						remoteViews.setInt(R.id.w6_layout_root, "setBackgroundResource", R.drawable.all_roundtrans);

						textColor = ContextCompat.getColor(context, R.color.white);

				        remoteViews.setTextColor(R.id.w6_txt_ym, textColor);


						if (dispGbn == 1) {
		            		remoteViews.setInt(R.id.w6_layout_menu, "setBackgroundResource", R.drawable.top_roundtrans_worksch );
		            	}
		            	else {
		            		remoteViews.setInt(R.id.w6_layout_menu, "setBackgroundResource", R.drawable.top_roundtrans_personal );
		            	}

				        remoteViews.setTextColor(R.id.w6_txt_prev, textColor);
				        remoteViews.setTextColor(R.id.w6_txt_next, textColor);
				        remoteViews.setInt(R.id.w6_text_home1, "setBackgroundResource", R.drawable.setting_white);
	            		remoteViews.setInt(R.id.w6_text_home2, "setBackgroundResource", R.drawable.home_white);


						// Black is used for Monday to Friday headers on the light background.
						// Sunday and Saturday get their own colours, and a cell marked in hasEvent
						// overrides all three.
						textColor = ContextCompat.getColor(context, R.color.black);

						int grey1 = Color.rgb(0xF8, 0xF8, 0xF8);
				        for (int ii = 0; ii < 6; ii++) {

				      	   remoteViews.setInt(textCell3[ii], "setBackgroundColor", grey1);

				      	   if (weekDays[ii] == 1) {

				 			    int mRed = ContextCompat.getColor(context, R.color.red9);

				                remoteViews.setTextColor(textCell1[ii], mRed);
						   }
						   else {
				      		  if(weekDays[ii] == 7) {

				      			     int wsaturday = ContextCompat.getColor(context, R.color.ori_blue);

				      			     remoteViews.setTextColor(textCell1[ii], wsaturday);
				      		  }
						      else {
								  remoteViews.setTextColor(textCell1[ii], textColor);   //월~금
						      }
						   }

				      	   if (hasEvent[ii] == 1) {

				      		    int gold2 = ContextCompat.getColor(context, R.color.holiday);
				      		    remoteViews.setTextColor(textCell1[ii], gold2);
				           }
				      }
					}
					else {

						// Otherwise the background is black with the computed alpha. Example:
						// trans 40 gives "#66000000". Above 50 the root uses solid grey instead,
						// while the menu bar and cells keep the translucent colour.
						String bgColor = "#" + hexa + "000000";

						if (trans > 50) {
						remoteViews.setInt(R.id.w6_layout_root, "setBackgroundColor", Color.rgb(0xaa, 0xaa, 0xaa));
			            }
						else {
						remoteViews.setInt(R.id.w6_layout_root, "setBackgroundColor", Color.parseColor(bgColor));
						}

						remoteViews.setInt(R.id.w6_layout_menu, "setBackgroundColor", Color.parseColor(bgColor));

		            	// Only data set 1 changes the icons here; data set 0 keeps the icons
		            	// chosen by the fontcolor setting.
		            	if (dispGbn == 1) {
		            		remoteViews.setInt(R.id.w6_text_home1, "setBackgroundResource", R.drawable.setting_worksch);
		            		remoteViews.setInt(R.id.w6_text_home2, "setBackgroundResource", R.drawable.home_worksch);
		            		}

					    for (int ii = 0; ii < 6; ii++) {
				           remoteViews.setInt(textCell3[ii], "setBackgroundColor", Color.parseColor(bgColor));
			            }
				   }
				
					String photo = "";

					// Clears the day flags before they are refilled from photoData.
					for (int ii = 0; ii < 35; ii++) {
						try {
							photoDays[ii] = 0;
						}
						catch (Exception e) {
							e.printStackTrace();
						}
					}

					try {
						settings = new ScheduleStore(context);

						if (dispGbn == 1) {
							photoData = settings.getString("Zphoto");
						} else {
							photoData = settings.getString("photo");
						}

						if (photoData == null) {
							photoData = "";
						}


						// Records are taken in 100-character steps. A trailing record shorter than
						// 100 is ignored. Example: 250 characters give records at 0 and 100 and
						// stop at 200.
						if (photoData.length() > 10) {

							for (int i33 = 0; i33 < photoData.length(); i33 += 100) {

								if (i33 + 100 > photoData.length()) break;
								photo = photoData.substring(i33, i33 + 100);

								if (photo == "" || photo.trim().length() == 0) {
									continue;
								} else {

									// The date fields are read at characters 0 to 3, 5 to 6 and 8
									// to 9. A record that fails to parse ends the whole scan
									// through the outer catch.
									int pYear = Integer.parseInt(photo.substring(0, 4));
									int pMonth = Integer.parseInt(photo.substring(5, 7));
									int pDay = Integer.parseInt(photo.substring(8, 10));
									String chedulePart = photo.substring(10);

									// A day is flagged only when both date fields equal shownYear
									// and shownMonth as stored in this object.
									if (shownYear == pYear && shownMonth == pMonth) {
										photoDays[pDay] = 1;
									}
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					// For each cell whose day number is flagged, the header is rebuilt with a
					// green background behind the digits.
					if (photoData.length() > 10) {
						
						Spannable WordtoSpan;
						
						for (int iw = 0; iw < 6; iw++) {
						 try {
						   if (photoDays[cellDays[iw]] == 1)
						   {
								int phCircle = ContextCompat.getColor(context, R.color.green);

								String dayname = weekdayName(weekDays[iw]);

								WordtoSpan = new SpannableStringBuilder(String.valueOf(cellDays[iw]) + "  (" + dayname + ")");
								BackgroundColorSpan backgroundcolorspan = new BackgroundColorSpan(phCircle);

								// The span covers one digit for days below 10 and two otherwise.
								// Example: day 7 highlights index 0 to 1 of "7  (…)".
								if (cellDays[iw] < 10) {
									WordtoSpan.setSpan(backgroundcolorspan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

								}
								else {
									WordtoSpan.setSpan(backgroundcolorspan, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

								}

								remoteViews.setTextViewText(textCell1[iw], WordtoSpan);

								int photoColor = 0;

								// Header text is black on the light background above 75 percent
								// and white otherwise. This replaces the weekday or holiday colour
								// for that header.
								if (trans > 75) {
									photoColor = ContextCompat.getColor(context, R.color.black);
									remoteViews.setTextColor(textCell1[iw], photoColor);
								}
								else {
									photoColor = ContextCompat.getColor(context, R.color.white);
									remoteViews.setTextColor(textCell1[iw], photoColor);
								}
						    }

						 	}
						 	catch (Exception e)
						 	{
							  e.printStackTrace();
							  break;
						    }
					   }
					}

				// The only push for a normal draw. Everything set above reaches the widget only
				// through this call.
				appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

		}
	}
	
	/**
	 * Appends the current record's trimmed title to the group chosen by entryKind, separated by a
	 * newline, using the entryIndex and cellIndex set by the caller. Example: group one "A" and
	 * title " B " give "A\nB".
	 */
	public void appendCellText() {

		// The header mark is set before the group is chosen, so it applies even when entryKind
		// matches no group.
		if (dayMarked == 1) hasEvent[cellIndex] = 1;

		try
		{
			if (entryKind == 1)
			{
				if ("".equals(cellLineOne[cellIndex])) {
					cellLineOne[cellIndex] = records.get(entryIndex).getTitle().trim();
				}
				else {
					cellLineOne[cellIndex] = cellLineOne[cellIndex].trim() + "\n" + records.get(entryIndex).getTitle().trim();
				}
			}
			else
			{
				if (entryKind == 2)
				{
					if ("".equals(cellLineTwo[cellIndex])) {
						cellLineTwo[cellIndex] = records.get(entryIndex).getTitle().trim();
					}
					else {
						cellLineTwo[cellIndex] = cellLineTwo[cellIndex].trim() + "\n" + records.get(entryIndex).getTitle().trim();
					}
				}
				else
				{
					if (entryKind == 3)
					{
						if ("".equals(cellLineThree[cellIndex])) {
							cellLineThree[cellIndex] = records.get(entryIndex).getTitle().trim();
						}
						else {
							cellLineThree[cellIndex] = cellLineThree[cellIndex].trim() + "\n" +  records.get(entryIndex).getTitle().trim();
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Expands each type-7 record into one MMDD plus title string per occurrence in shownYear.
	 * Month 0 means every month. A leading day digit 0 means every week, 5 means the last such
	 * weekday, and 1 to 4 mean the nth. The letter gives the weekday.
	 */
	public void buildSchedule() {

		try
		{
			for (listIndex = 0; listIndex < records.size(); listIndex++) {

				if (records.get(listIndex).getType() == 7) {

					// The calendar starts at now with only the year replaced; the month and date
					// set below give the actual starting point.
					Calendar cal = Calendar.getInstance();
					cal.set(Calendar.YEAR, shownYear);

					int bnm = Integer.parseInt(records.get(listIndex).getMonth());
					int bfd = Integer.parseInt(records.get(listIndex).getDay().substring(0, 1));

					// Every week of the year: from 1 January it moves to the first matching
					// weekday, then steps seven days. Example: 1 January on a Thursday (5) and
					// letter C (3) add 3 + 7 − 5 = 5 days, giving 6 January.
					if (bnm == 0) {
						if (bfd == 0) {
							cal.set(Calendar.MONTH, 0);
							cal.set(Calendar.DATE, 1);

							int fw = cal.get(Calendar.DAY_OF_WEEK);

							String mullong = records.get(listIndex).getDay();
							weekLetter = mullong.substring(1);

							parseWeekLetter();

							if (fw > weekdayCode) {
								cal.add(Calendar.DATE, weekdayCode + 7 - fw);
							}

							if (fw <= weekdayCode) {
								cal.add(Calendar.DATE, weekdayCode - fw);
							}

							// The loop counts in day-of-year numbers and stops once the count
							// passes the year's length, 365 or 366.
							int cdn = cal.get(Calendar.DAY_OF_YEAR);

							boolean isLeapYear = false;

							// Gregorian rule: divisible by 4 but not by 100, or divisible by 400.
							// Example: 2000 is a leap year and 1900 is not.
							if (shownYear % 4 == 0)
								if (shownYear % 100 != 0)
									isLeapYear = true;
								else if (shownYear % 400 == 0)
									isLeapYear = true;

							int max = 365;
							if (isLeapYear) max = 366;

							while (cdn < max + 1)
							{
								int a1 = cal.get(Calendar.DAY_OF_YEAR);

								// Each occurrence is turned back into month and date through a
								// second calendar set from the day of year.
								Calendar cal2 = Calendar.getInstance();
								cal2.set(Calendar.YEAR, shownYear);
								cal2.set(Calendar.DAY_OF_YEAR, a1);

								int oneMonth = cal2.get(Calendar.MONTH);
								int oneDate = cal2.get(Calendar.DATE);

								String s1 = twoDigit(oneMonth + 1) + twoDigit(oneDate) + records.get(listIndex).getTitle();

								scheduleEntries.add(s1);

								cal.add(Calendar.DATE, 7);

								cdn += 7;
							}
						} else {

							// Every month of shownYear gets one occurrence of the nth or last
							// weekday.
							for (int ii = 1; ii < 13; ii++) {
								cal.set(Calendar.MONTH, ii - 1);
								cal.set(Calendar.DATE, 1);

								int fw = cal.get(Calendar.DAY_OF_WEEK);

								String mullong = records.get(listIndex).getDay();
								int a1 = Integer.parseInt(mullong.substring(0, 1));
								String a2 = mullong.substring(1);
								weekLetter = a2;

								parseWeekLetter();

								// Last weekday: count back from the month's last day. Example: a
								// 31-day month ending on a Wednesday (4) and letter B (2) give num
								// 2, so day 29.
								if (a1 == 5) {
									cal.set(shownYear, ii - 1, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
									int num = cal.get(Calendar.DAY_OF_WEEK) - weekdayCode;
									if (num < 0) num += 7;

									cal.set(shownYear, ii - 1, cal.getActualMaximum(Calendar.DAY_OF_MONTH) - num);

									int a3 = cal.get(Calendar.DAY_OF_YEAR);
									Calendar cal2 = Calendar.getInstance();

									cal2.set(Calendar.YEAR, shownYear);
									cal2.set(Calendar.DAY_OF_YEAR, a3);

									int monthX = cal2.get(Calendar.MONTH);
									int dateX = cal2.get(Calendar.DATE);

									String s1 = twoDigit(monthX + 1) + twoDigit(dateX) + records.get(listIndex).getTitle();
									scheduleEntries.add(s1);
								} else {
									// The same nth-weekday formula as the type-6 branch. A result
									// larger than the month's length is skipped for that month.
									if (fw > weekdayCode) {
										computedDay = weekdayCode + 7 * a1 - (fw - 1);
									}

									if (fw <= weekdayCode) {
										computedDay = weekdayCode + 7 * (a1 - 1) - (fw - 1);
									}
									int a3 = computedDay;

									if (a3 > cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
										continue;
									} else {
										cal.set(shownYear, ii - 1, computedDay);

										int aa1 = cal.get(Calendar.DAY_OF_YEAR);
										Calendar cal2 = Calendar.getInstance();
										cal2.set(Calendar.YEAR, shownYear);
										cal2.set(Calendar.DAY_OF_YEAR, aa1);

										int oneMonth = cal2.get(Calendar.MONTH);
										int oneDate = cal2.get(Calendar.DATE);

										String s1 = twoDigit(oneMonth + 1) + twoDigit(oneDate) + records.get(listIndex).getTitle();
										scheduleEntries.add(s1);
									}
								}
							}
						}
					} else {

						// Every week within one month: start at the first matching weekday after
						// the 1st, then step seven days while the date stays within the month.
						if (bfd == 0) {
							cal.set(Calendar.MONTH, bnm - 1);
							cal.set(Calendar.DATE, 1);
							int fw = cal.get(Calendar.DAY_OF_WEEK);

							String mullong = records.get(listIndex).getDay();
							weekLetter = mullong.substring(1);

							parseWeekLetter();

							if (fw > weekdayCode) {
								cal.add(Calendar.DATE, weekdayCode + 7 - fw);
							}

							if (fw <= weekdayCode) {
								cal.add(Calendar.DATE, weekdayCode - fw);
							}

							int cdn = cal.get(Calendar.DATE);
							int max = cal.getActualMaximum(Calendar.DATE);

							while (cdn < max + 1)
							{
								int b1 = cal.get(Calendar.DAY_OF_YEAR);

								Calendar cal2 = Calendar.getInstance();
								cal2.set(Calendar.YEAR, shownYear);
								cal2.set(Calendar.DAY_OF_YEAR, b1);

								int oneMonth = cal2.get(Calendar.MONTH);
								int oneDate = cal2.get(Calendar.DATE);

								String s1 = twoDigit(oneMonth + 1) + twoDigit(oneDate) + records.get(listIndex).getTitle();
								scheduleEntries.add(s1);

								cal.add(Calendar.DATE, 7);
								cdn += 7;
							}
						} else {
							cal.set(Calendar.MONTH, bnm - 1);
							cal.set(Calendar.DATE, 1);
							int fw = cal.get(Calendar.DAY_OF_WEEK);

							String mullong = records.get(listIndex).getDay();
							int a1 = Integer.parseInt(mullong.substring(0, 1));
							String a2 = mullong.substring(1);
							weekLetter = a2;

							parseWeekLetter();

							if (a1 == 5) {
								cal.set(shownYear, bnm - 1, cal.getActualMaximum(Calendar.DATE));
								int num = cal.get(Calendar.DAY_OF_WEEK) - weekdayCode;
								if (num < 0) num += 7;
								cal.set(shownYear, bnm - 1, cal.getActualMaximum(Calendar.DATE) - num);

								int b3 = cal.get(Calendar.DAY_OF_YEAR);
								Calendar cal2 = Calendar.getInstance();

								cal2.set(Calendar.YEAR, shownYear);
								cal2.set(Calendar.DAY_OF_YEAR, b3);

								int oneMonth = cal2.get(Calendar.MONTH);
								int oneDate = cal2.get(Calendar.DATE);

								String s1 = twoDigit(oneMonth + 1) + twoDigit(oneDate) + records.get(listIndex).getTitle();
								scheduleEntries.add(s1);
							} else {
								if (fw > weekdayCode) {
									computedDay = weekdayCode + 7 * a1 - (fw - 1);
								}

								if (fw <= weekdayCode) {
									computedDay = weekdayCode + 7 * (a1 - 1) - (fw - 1);
								}

								int b3 = computedDay;

								if (b3 > cal.getActualMaximum(Calendar.DATE)) {
								} else {
									cal.set(shownYear, bnm - 1, computedDay);

									b3 = cal.get(Calendar.DAY_OF_YEAR);

									Calendar cal2 = Calendar.getInstance();
									cal2.set(Calendar.YEAR, shownYear);
									cal2.set(Calendar.DAY_OF_YEAR, b3);

									int oneMonth = cal2.get(Calendar.MONTH);
									int oneDate = cal2.get(Calendar.DATE);

									String s1 = twoDigit(oneMonth + 1) + twoDigit(oneDate) + records.get(listIndex).getTitle();
									scheduleEntries.add(s1);
								}
							}
						}
					}
				}
			}
		}
		catch (NullPointerException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds the current scheduleEntries text to cellLineFour of the cell at cellIndex,
	 * newline-separated, without trimming, unlike appendCellText.
	 */
	public void appendEntryBody() {

		try {
			if ("".equals(cellLineFour[cellIndex])) {
				cellLineFour[cellIndex] = entryBody;
			} else {
				cellLineFour[cellIndex] = cellLineFour[cellIndex] + "\n" + entryBody;
			}
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}



	/**
	 * Maps A to G onto 1 to 7. Other letters leave weekdayCode as it was, so a rule with an
	 * unknown letter reuses the previous record's weekday.
	 */
	public void parseWeekLetter() {

		try
		{
			if (weekLetter.equals("A")) weekdayCode = 1;
			else if (weekLetter.equals("B")) weekdayCode = 2;
			else if (weekLetter.equals("C")) weekdayCode = 3;
			else if (weekLetter.equals("D")) weekdayCode = 4;
			else if (weekLetter.equals("E")) weekdayCode = 5;
			else if (weekLetter.equals("F")) weekdayCode = 6;
			else if (weekLetter.equals("G")) weekdayCode = 7;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	/**
	 * Returns 1 only for the year, 1-based month and day triples listed in the condition, and 0
	 * for anything else, including every year outside the list.
	 */
	public int isHoliday(int yyyy, int mm, int dd)
	{
		if ((yyyy == 2017 && mm == 10 && dd == 3) || (yyyy == 2017 && mm == 10 && dd == 5) || (yyyy == 2017 && mm == 10 && dd == 6) || (yyyy == 2018 && mm == 5 && dd == 7) || (yyyy == 2018 && mm == 6 && dd == 13) ||
			(yyyy == 2018 && mm == 2 && dd == 15) || (yyyy == 2018 && mm == 2 && dd == 17) || (yyyy == 2018 && mm == 9 && dd == 23) || (yyyy == 2018 && mm == 9 && dd == 25) || (yyyy == 2018 && mm == 9 && dd == 26) ||
			(yyyy == 2019 && mm == 2 && dd == 4) || (yyyy == 2019 && mm == 2 && dd == 6) || (yyyy == 2019 && mm == 5 && dd == 6) || (yyyy == 2019 && mm == 9 && dd == 12) || (yyyy == 2019 && mm == 9 && dd == 14) ||
			(yyyy == 2020 && mm == 1 && dd == 24) || (yyyy == 2020 && mm == 1 && dd == 27) || (yyyy == 2020 && mm == 9 && dd == 30) || (yyyy == 2020 && mm == 10 && dd == 2) || (yyyy == 2021 && mm == 2 && dd == 11) ||
			(yyyy == 2021 && mm == 2 && dd == 13) || (yyyy == 2021 && mm == 9 && dd == 20) || (yyyy == 2021 && mm == 9 && dd == 22) || (yyyy == 2021 && mm == 8 && dd == 16) || (yyyy == 2021 && mm == 10 && dd == 4) ||
			(yyyy == 2021 && mm == 10 && dd == 11) || (yyyy == 2022 && mm == 1 && dd == 31)	|| (yyyy == 2022 && mm == 2 && dd == 2) || (yyyy == 2022 && mm == 9 && dd == 9) || (yyyy == 2022 && mm == 9 && dd == 11) ||
			(yyyy == 2022 && mm == 9 && dd == 12)	|| (yyyy == 2022 && mm == 3 && dd == 9) || (yyyy == 2022 && mm == 6 && dd == 1) || (yyyy == 2022 && mm == 10 && dd == 10) || (yyyy == 2023 && mm == 1 && dd == 21) ||
			(yyyy == 2023 && mm == 1 && dd == 23)   || (yyyy == 2023 && mm == 1 && dd == 24) || (yyyy == 2023 && mm == 5 && dd == 29) || (yyyy == 2023 && mm == 9 && dd == 28)	|| (yyyy == 2023 && mm == 9 && dd == 30) ||
			(yyyy == 2024 && mm == 2 && dd == 9)  || (yyyy == 2024 && mm == 2 && dd == 11) || (yyyy == 2024 && mm == 2 && dd == 12) || (yyyy == 2024 && mm == 9 && dd == 16)	|| (yyyy == 2024 && mm == 9 && dd == 18) ||
			(yyyy == 2024 && mm == 4 && dd == 10)   || (yyyy == 2024 && mm == 5 && dd == 6) || (yyyy == 2025 && mm == 1 && dd == 28) || (yyyy == 2025 && mm == 1 && dd == 30)	 || (yyyy == 2025 && mm == 10 && dd == 5) ||
			(yyyy == 2025 && mm == 10 && dd == 7)   || (yyyy == 2025 && mm == 10 && dd == 8) || (yyyy == 2025 && mm == 3 && dd == 3) || (yyyy == 2025 && mm == 5 && dd == 6)	|| (yyyy == 2026 && mm == 2 && dd == 16) ||
			(yyyy == 2026 && mm == 2 && dd == 18)   || (yyyy == 2026 && mm == 9 && dd == 24) || (yyyy == 2026 && mm == 9 && dd == 26) || (yyyy == 2026 && mm == 3 && dd == 2)	|| (yyyy == 2026 && mm == 8 && dd == 17) ||
			(yyyy == 2026 && mm == 10 && dd == 5)   || (yyyy == 2027 && mm == 2 && dd == 6) || (yyyy == 2027 && mm == 2 && dd == 8) || (yyyy == 2027 && mm == 2 && dd == 9) || (yyyy == 2027 && mm == 9 && dd == 14) ||
			(yyyy == 2027 && mm == 9 && dd == 16)   ||  (yyyy == 2027 && mm == 8 && dd == 16) || (yyyy == 2027 && mm == 10 && dd == 4) || (yyyy == 2027 && mm == 10 && dd == 11))

		{
			return 1;
		}
		return 0;
	}

	// 음력 날짜를 양력 날짜로 바꾼다
	public void toLunar(int year, int month, int day)
	{
		// For the listed year and month pairs the lunar day is increased by one before conversion;
		// every other date is converted as given.
		try
		{
			int cc = 0;
			if ((year == 2018 && month == 10) || (year == 2019 && month == 11) || (year == 2020 && month == 2) ||
					(year == 2023 && month == 4) || (year == 2026 && month == 9) ||	(year == 2028 && month == 1) ||
					(year == 2029 && month == 6) || (year == 2030 && month == 1) || (year == 2031 && month == 2) ||
					(year == 2034 && month == 12) || (year == 2036 && month == 11))  cc = day + 1;
			else cc = day;

			android.icu.util.Calendar lunar = new ChineseCalendar();
			Calendar cal = Calendar.getInstance();
			// The Gregorian year plus a fixed offset is set as ICU's extended year. The month is
			// passed 0-based, and the leap-month flag is 0, so leap months are never selected.
			lunar.set(ChineseCalendar.EXTENDED_YEAR, year + 2637);
			lunar.set(ChineseCalendar.MONTH, month - 1);
			lunar.set(ChineseCalendar.DAY_OF_MONTH, cc);
			lunar.set(ChineseCalendar.IS_LEAP_MONTH, 0);

			// The lunar date's epoch milliseconds are read back as a Gregorian date. The month is
			// stored 1-based. If an exception is thrown, the three result fields keep their
			// previous values.
			cal.setTimeInMillis(lunar.getTimeInMillis());

			lunarYear = cal.get(Calendar.YEAR);
			lunarMonth = cal.get(Calendar.MONTH) + 1;
			lunarDay = cal.get(Calendar.DATE);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Returns the one-character name for DAY_OF_WEEK 1 (Sunday) through 7 (Saturday), and "" for
	 * any other value.
	 */
	public String weekdayName(int w) {
		String name = "";

		try
		{
			switch (w) {
				case 1:
					name = "일";
					break;
				case 2:
					name = "월";
					break;
				case 3:
					name = "화";
					break;
				case 4:
					name = "수";
					break;
				case 5:
					name = "목";
					break;
				case 6:
					name = "금";
					break;
				case 7:
					name = "토";

					break;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return name;
	}

	/**
	 * Pads single digits with a leading zero. Example: 7 gives "07" and 12 stays "12", so the
	 * scheduleEntries strings have the month at 0 to 1 and the day at 2 to 3.
	 */
	public String twoDigit(int num)
	{
		String name = "";

		try
		{
			if (num < 10)
			{
				name = "0" + String.valueOf(num);
			}
			else name = String.valueOf(num);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return name;
	}

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
		
		// onoff is set to 0 when the last instance is removed and to 1 in onEnabled.
		context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("onoff", 0).commit();
      
		// The statics are null after a process restart, so the pending alarm is looked up again.
		Intent alarmUpdate = new Intent(context, Widget03.class);
		alarmUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		// Same component, action and request code 0 as the alarm intent in onUpdate, so this
		// lookup finds that alarm if one is pending.
		alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmUpdate, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        cancelAlarm();
	}

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);

		// Marks the widget as present, then shows the same help toast twice in a row.
		context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("onoff", 1).commit();
			
	    Toast toast_cur3  = Toast.makeText(context, "위젯 비정상시, 앱 상단\n문제해결을 참조하세요 !", Toast.LENGTH_LONG);
		toast_cur3.show();
		toast_cur3  = Toast.makeText(context, "위젯 비정상시, 앱 상단\n문제해결을 참조하세요 !", Toast.LENGTH_LONG);
		toast_cur3.show();

    }

	@Override
    public void onReceive(Context context, Intent intent) {
		// super.onReceive dispatches the standard widget actions, so an update broadcast reaches
		// onUpdate there before the checks below run.
		super.onReceive(context, intent);

	    String action = intent.getAction();

		// Stored before any branch calls onUpdate, so drawWidget in the same object sees which
		// control was tapped.
		lastAction = action;

		// First cell or its header: the tapped day is the stored first day itself, and the app is
		// opened on it.
		if (actionWeek1.equals(action) || actionWeekT1.equals(action))
		{
				context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", 7).commit();
				if (actionWeekT1.equals(action)) { context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("checklist", 1).commit(); }	else
																												                     { context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("checklist", 0).commit(); }
				// The tapped day goes to syear/smonth/sdate. The window's first day goes to
				// fyear/fmonth/fdate, so a later draw with ing_gbn 6 shows this same window again.
				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("syear", context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("byear", 0)).commit();
				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("smonth", context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bmonth", 0)).commit();
				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("sdate", context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bdate", 0)).commit();

				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("fyear", context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("byear", 0)).commit();
				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("fmonth", context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bmonth", 0)).commit();
				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("fdate", context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bdate", 0)).commit();

				Calendar cal2 = Calendar.getInstance();
				cal2.set(Calendar.YEAR, context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("byear", 0));
				cal2.set(Calendar.MONTH, context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bmonth", 0));
				cal2.set(Calendar.DATE, 1);
				
				selectedWeekday = cal2.get(Calendar.DAY_OF_WEEK);

				// widselpos is the tapped day's 0-based grid position. Example: the 1st on a
				// Wednesday (4) and day 10 give 3 + 9 = 12.
				int widselpos = selectedWeekday - 1 + context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bdate", 0) - 1;

				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("widselpos", widselpos).commit();

				// From API 34, without the overlay permission, an alert tone plays for 800 ms, the
				// generator is released after 800 ms, a toast explains the permission, and the
				// method returns without opening the app.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
				{
					if (!Settings.canDrawOverlays(context))
					{
						ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, 70);
						toneGenerator.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 800);
						new Handler(Looper.getMainLooper()).postDelayed(toneGenerator::release, 800L);
						Toast.makeText(context, "● 좌측 상단 홈 버튼을 눌러\n다른 앱위에 표시 권한허용 필요", Toast.LENGTH_LONG).show();
						return;
					}
				}

				Intent intent1 = new Intent();
				intent1.addCategory(Intent.CATEGORY_BROWSABLE);
                intent1.setComponent(new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.ScheduleMain"));
                
                // The main screen is opened by sending an activity PendingIntent; a failure is
                // logged and the tap has no visible effect.
                PendingIntent pi = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_IMMUTABLE);
                try 
            	{
                    pi.send();
                } 
            	catch (PendingIntent.CanceledException e) 
            	{
                    e.printStackTrace();
                } 
                catch (Exception e) 
                {
                    e.printStackTrace();
                }

		}
		else if (actionWeek2.equals(action) || actionWeekT2.equals(action))
		{
				// Second cell: the tapped day is the first day plus one. Example: a stored 31
				// January gives 1 February, so smonth becomes 1 and widselpos uses February's
				// first weekday.
				context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", 7).commit();
			    if (actionWeekT2.equals(action)) { context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("checklist", 1).commit(); }	else			
			                                    { context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("checklist", 0).commit(); }
			    
			
				Calendar c = Calendar.getInstance();
				c.set(Calendar.YEAR, context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("byear", 0));
				c.set(Calendar.MONTH, context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bmonth", 0));
				c.set(Calendar.DATE, context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bdate", 0));
				c.add(Calendar.DATE, 1);                
				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("syear", c.get(Calendar.YEAR)).commit();
				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("smonth", c.get(Calendar.MONTH)).commit();
				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("sdate", c.get(Calendar.DATE)).commit();

				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("fyear", context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("byear", 0)).commit();
				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("fmonth", context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bmonth", 0)).commit();
				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("fdate", context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bdate", 0)).commit();

				Calendar cal2 = Calendar.getInstance();
				cal2.set(Calendar.YEAR, c.get(Calendar.YEAR));
				cal2.set(Calendar.MONTH, c.get(Calendar.MONTH));
				cal2.set(Calendar.DATE, 1);
				
				selectedWeekday = cal2.get(Calendar.DAY_OF_WEEK);

				int widselpos = selectedWeekday - 1 + c.get(Calendar.DATE) - 1;

				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("widselpos", widselpos).commit();

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
				{
					if (!Settings.canDrawOverlays(context))
					{
						ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, 70);
						toneGenerator.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 800);
						new Handler(Looper.getMainLooper()).postDelayed(toneGenerator::release, 800L);
						Toast.makeText(context, "● 좌측 상단 홈 버튼을 눌러\n다른 앱위에 표시 권한허용 필요", Toast.LENGTH_LONG).show();
						return;
					}
				}

				Intent intent1 = new Intent();
				intent1.addCategory(Intent.CATEGORY_BROWSABLE);
                intent1.setComponent(new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.ScheduleMain"));
                
                PendingIntent pi = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_IMMUTABLE);
                try 
            	{
                    pi.send();
                } 
            	catch (PendingIntent.CanceledException e) 
            	{
                    e.printStackTrace();
                } 
                catch (Exception e) 
                {
                    e.printStackTrace();
                }
			
		}
        else if (actionWeek3.equals(action) || actionWeekT3.equals(action))
        {
					// Third cell: the first day plus two days. The rest matches the branches
					// above.
					context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", 7).commit();
					if (actionWeekT3.equals(action)) { context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("checklist", 1).commit(); }
													else                                              { context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("checklist", 0).commit(); }


					Calendar c = Calendar.getInstance();
					c.set(Calendar.YEAR, context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("byear", 0));
					c.set(Calendar.MONTH, context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bmonth", 0));
					c.set(Calendar.DATE, context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bdate", 0));
					c.add(Calendar.DATE, 2);
					context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("syear", c.get(Calendar.YEAR)).commit();
					context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("smonth", c.get(Calendar.MONTH)).commit();
					context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("sdate", c.get(Calendar.DATE)).commit();

					context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("fyear", context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("byear", 0)).commit();
					context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("fmonth", context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bmonth", 0)).commit();
					context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("fdate", context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bdate", 0)).commit();

					Calendar cal2 = Calendar.getInstance();
					cal2.set(Calendar.YEAR, c.get(Calendar.YEAR));
					cal2.set(Calendar.MONTH, c.get(Calendar.MONTH));
					cal2.set(Calendar.DATE, 1);
					
					selectedWeekday = cal2.get(Calendar.DAY_OF_WEEK);

					int widselpos = selectedWeekday - 1 + c.get(Calendar.DATE) - 1;

					context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("widselpos", widselpos).commit();

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
					{
						if (!Settings.canDrawOverlays(context))
						{
							ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, 70);
							toneGenerator.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 800);
							new Handler(Looper.getMainLooper()).postDelayed(toneGenerator::release, 800L);
							Toast.makeText(context, "● 좌측 상단 홈 버튼을 눌러\n다른 앱위에 표시 권한허용 필요", Toast.LENGTH_LONG).show();
							return;
						}
					}

					Intent intent1 = new Intent();
					intent1.addCategory(Intent.CATEGORY_BROWSABLE);
					intent1.setComponent(new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.ScheduleMain"));

					PendingIntent pi = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_IMMUTABLE);
					try
					{
						pi.send();
					}
					catch (PendingIntent.CanceledException e)
					{
						e.printStackTrace();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}

		}
	    else if (actionWeek4.equals(action) || actionWeekT4.equals(action))
	    {
				// Fourth cell: the first day plus three days.
				context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", 7).commit();
				if (actionWeekT4.equals(action)) { context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("checklist", 1).commit(); }	else			                          { context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("checklist", 0).commit(); }

				Calendar c = Calendar.getInstance();
				c.set(Calendar.YEAR, context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("byear", 0));
				c.set(Calendar.MONTH, context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bmonth", 0));
				c.set(Calendar.DATE, context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bdate", 0));
				c.add(Calendar.DATE, 3);
				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("syear", c.get(Calendar.YEAR)).commit();
				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("smonth", c.get(Calendar.MONTH)).commit();
				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("sdate", c.get(Calendar.DATE)).commit();

				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("fyear", context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("byear", 0)).commit();
				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("fmonth", context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bmonth", 0)).commit();
				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("fdate", context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bdate", 0)).commit();

				Calendar cal2 = Calendar.getInstance();
				cal2.set(Calendar.YEAR, c.get(Calendar.YEAR));
				cal2.set(Calendar.MONTH, c.get(Calendar.MONTH));
				cal2.set(Calendar.DATE, 1);
				
				selectedWeekday = cal2.get(Calendar.DAY_OF_WEEK);

				int widselpos = selectedWeekday - 1 + c.get(Calendar.DATE) - 1;

				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("widselpos", widselpos).commit();

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
				{
					if (!Settings.canDrawOverlays(context))
					{
						ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, 70);
						toneGenerator.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 800);
						new Handler(Looper.getMainLooper()).postDelayed(toneGenerator::release, 800L);
						Toast.makeText(context, "● 좌측 상단 홈 버튼을 눌러\n다른 앱위에 표시 권한허용 필요", Toast.LENGTH_LONG).show();
						return;
					}
				}

				Intent intent1 = new Intent();
				intent1.addCategory(Intent.CATEGORY_BROWSABLE);
				intent1.setComponent(new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.ScheduleMain"));

				PendingIntent pi = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_IMMUTABLE);
				try
				{
					pi.send();
				}
				catch (PendingIntent.CanceledException e)
				{
					e.printStackTrace();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

	}
	else if (actionWeek5.equals(action) || actionWeekT5.equals(action))
    {
			// Fifth cell: the first day plus four days.
			context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", 7).commit();
			if (actionWeekT5.equals(action)) { context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("checklist", 1).commit(); }	else			                                { context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("checklist", 0).commit(); }

		
			Calendar c = Calendar.getInstance();
			c.set(Calendar.YEAR, context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("byear", 0));
			c.set(Calendar.MONTH, context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bmonth", 0));
			c.set(Calendar.DATE, context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bdate", 0));
			c.add(Calendar.DATE, 4);                
			context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("syear", c.get(Calendar.YEAR)).commit();
			context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("smonth", c.get(Calendar.MONTH)).commit();
			context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("sdate", c.get(Calendar.DATE)).commit();

			context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("fyear", context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("byear", 0)).commit();
			context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("fmonth", context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bmonth", 0)).commit();
			context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("fdate", context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bdate", 0)).commit();

			Calendar cal2 = Calendar.getInstance();
			cal2.set(Calendar.YEAR, c.get(Calendar.YEAR));
			cal2.set(Calendar.MONTH, c.get(Calendar.MONTH));
			cal2.set(Calendar.DATE, 1);
			
			selectedWeekday = cal2.get(Calendar.DAY_OF_WEEK);

			int widselpos = selectedWeekday - 1 + c.get(Calendar.DATE) - 1;

			context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("widselpos", widselpos).commit();


			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
				{
					if (!Settings.canDrawOverlays(context))
					{
						ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, 70);
						toneGenerator.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 800);
						new Handler(Looper.getMainLooper()).postDelayed(toneGenerator::release, 800L);
						Toast.makeText(context, "● 좌측 상단 홈 버튼을 눌러\n다른 앱위에 표시 권한허용 필요", Toast.LENGTH_LONG).show();
						return;
					}
				}

			Intent intent1 = new Intent();
			intent1.addCategory(Intent.CATEGORY_BROWSABLE);
          intent1.setComponent(new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.ScheduleMain"));
          
          PendingIntent pi = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_IMMUTABLE);
          try 
      	{
              pi.send();
          } 
      	catch (PendingIntent.CanceledException e) 
      	{
              e.printStackTrace();
          } 
          catch (Exception e) 
          {
              e.printStackTrace();
          }
			
		}
		else if (actionWeek6.equals(action) || actionWeekT6.equals(action))
		{
				// Sixth cell: the first day plus five days.
				context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", 7).commit();
				if (actionWeekT6.equals(action)) { context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("checklist", 1).commit(); }	else							  { context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("checklist", 0).commit(); }


				Calendar c = Calendar.getInstance();
				c.set(Calendar.YEAR, context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("byear", 0));
				c.set(Calendar.MONTH, context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bmonth", 0));
				c.set(Calendar.DATE, context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bdate", 0));
				c.add(Calendar.DATE, 5);
				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("syear", c.get(Calendar.YEAR)).commit();
				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("smonth", c.get(Calendar.MONTH)).commit();
				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("sdate", c.get(Calendar.DATE)).commit();

				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("fyear", context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("byear", 0)).commit();
				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("fmonth", context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bmonth", 0)).commit();
				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("fdate", context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("bdate", 0)).commit();

				Calendar cal2 = Calendar.getInstance();
				cal2.set(Calendar.YEAR, c.get(Calendar.YEAR));
				cal2.set(Calendar.MONTH, c.get(Calendar.MONTH));
				cal2.set(Calendar.DATE, 1);
				
				selectedWeekday = cal2.get(Calendar.DAY_OF_WEEK);

				int widselpos = selectedWeekday - 1 + c.get(Calendar.DATE) - 1;

				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("widselpos", widselpos).commit();

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
				{
					if (!Settings.canDrawOverlays(context))
					{
						ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, 70);
						toneGenerator.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 800);
						new Handler(Looper.getMainLooper()).postDelayed(toneGenerator::release, 800L);
						Toast.makeText(context, "● 좌측 상단 홈 버튼을 눌러\n다른 앱위에 표시 권한허용 필요", Toast.LENGTH_LONG).show();
						return;
					}
				}

				Intent intent1 = new Intent();
				intent1.addCategory(Intent.CATEGORY_BROWSABLE);
				intent1.setComponent(new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.ScheduleMain"));

				PendingIntent pi = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_IMMUTABLE);
				try
				{
					pi.send();
				}
				catch (PendingIntent.CanceledException e)
				{
					e.printStackTrace();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
		}

		else if (actionWeek7.equals(action))
		{
			// Moves the window back six days from the stored first day and redraws every instance.
			shiftMode = 1;
			shiftDays = -6;

			AppWidgetManager gm = AppWidgetManager.getInstance(context);
			int[] ids = gm.getAppWidgetIds(new ComponentName(context, Widget03.class));

			onUpdate(context, gm, ids);
		}

		else if (actionWeek8.equals(action))
		{
			// Clears the fixed-date mode and, with shiftMode 0, redraws from today.
			shiftMode = 0;

			context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 0).commit();

			AppWidgetManager gm = AppWidgetManager.getInstance(context);
			int[] ids = gm.getAppWidgetIds(new ComponentName(context, Widget03.class));

			onUpdate(context, gm, ids);
		}

		else if (actionWeek9.equals(action))
		{
			shiftMode = 1;
			shiftDays = 6;

			AppWidgetManager gm = AppWidgetManager.getInstance(context);
			int[] ids = gm.getAppWidgetIds(new ComponentName(context, Widget03.class));

			onUpdate(context, gm, ids);
		}

		else if (actionWeek10.equals(action))
		{
			// shiftMode 1 with shiftDays 0 redraws the same window after disp_gbn flips between 0
			// and 1.
			shiftMode = 1;

			if (context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("disp_gbn", 0) == 1) {
				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("disp_gbn", 0).commit();
			}
			else {
				context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("disp_gbn", 1).commit();
			}

			AppWidgetManager gm = AppWidgetManager.getInstance(context);
			int[] ids = gm.getAppWidgetIds(new ComponentName(context, Widget03.class));

			onUpdate(context, gm, ids);
		}

		// An update broadcast, including the midnight alarm, also redraws here after
		// super.onReceive.
		if(AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {

				AppWidgetManager gm = AppWidgetManager.getInstance(context);
				int[] ids = gm.getAppWidgetIds(new ComponentName(context, Widget03.class));

				onUpdate(context, gm, ids);
			}

		}

	@Override
	@SuppressLint("DefaultLocale")
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

            // The ids passed in are ignored; every instance of this provider is redrawn.
            int[] allWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, this.getClass()));
			super.onUpdate(context, appWidgetManager, allWidgetIds);

		// A new RemoteViews is built for each update and shared by every instance drawn below.
		remoteViews = new RemoteViews(context.getPackageName(), R.layout.main_week);

		ComponentName watchWidget;
		watchWidget = new ComponentName(context, Widget03.class);

		// Activity targets: the main screen, a settings screen with data "3", the main screen with
		// data "15" and a password screen with data "6". They all use request code 0, and they
		// stay distinct because their component or data differs.
		Intent intent1 = new Intent();

		intent1.addCategory(Intent.CATEGORY_BROWSABLE);
		intent1.setComponent(new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.ScheduleMain"));
		PendingIntent pi7 = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_IMMUTABLE);

		Intent intent2 = new Intent();

		intent2.setData(Uri.parse("3"));
		intent2.addCategory(Intent.CATEGORY_BROWSABLE);	
		intent2.setComponent(new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.WidSetting"));
		PendingIntent piSetting2 = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_IMMUTABLE);

		Intent intent3 = new Intent();

		intent3.setData(Uri.parse("15")); // month
		intent3.addCategory(Intent.CATEGORY_BROWSABLE);
		intent3.setComponent(new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.ScheduleMain"));
		PendingIntent piSetting3 = PendingIntent.getActivity(context, 0, intent3, PendingIntent.FLAG_IMMUTABLE);

		Intent showYM = new Intent(context, PwdActivity.class);

		showYM.setData(Uri.parse("6"));
		PendingIntent piSetting4 = PendingIntent.getActivity(context, 0, showYM, PendingIntent.FLAG_IMMUTABLE);

		// Read before drawWidget, which uses them to decide between the lock view and the full
		// draw.
		pwdGbn = context.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).getInt("pwdgbn", 0);         //비밀번호구분값:1이면 사용
		pwdOk = context.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).getInt("pwdok", 0);

		ComponentName comp = new ComponentName(context, Widget03.class);

        remoteViews.setOnClickPendingIntent(R.id.w6_layout_home1, piSetting2);
        remoteViews.setOnClickPendingIntent(R.id.w6_layout_home2, pi7);
        remoteViews.setOnClickPendingIntent(R.id.w6_layout_month, piSetting3);

        remoteViews.setOnClickPendingIntent(R.id.layout_s1y1, cellIntent1(context, R.id.layout_s1y1));
        remoteViews.setOnClickPendingIntent(R.id.layout_s1y2, cellIntent2(context, R.id.layout_s1y2));
        remoteViews.setOnClickPendingIntent(R.id.layout_s2y1, cellIntent3(context, R.id.layout_s2y1));
        remoteViews.setOnClickPendingIntent(R.id.layout_s2y2, cellIntent4(context, R.id.layout_s2y2));
        remoteViews.setOnClickPendingIntent(R.id.layout_s3y1, cellIntent5(context, R.id.layout_s3y1));
        remoteViews.setOnClickPendingIntent(R.id.layout_s3y2, cellIntent6(context, R.id.layout_s3y2));

        remoteViews.setOnClickPendingIntent(R.id.w6_txt_prev, prevIntent(context, R.id.w6_txt_prev));
        remoteViews.setOnClickPendingIntent(R.id.w6_txt_next, nextIntent(context, R.id.w6_txt_next));

		remoteViews.setOnClickPendingIntent(R.id.w6_layout_bothsch, bothSchIntent(context, R.id.w6_layout_bothsch));


		// With a password in use, the header opens the password screen; otherwise it resets the
		// window to today.
		if (pwdGbn == 1)              //pw 쓰지도록 설정되면
        	remoteViews.setOnClickPendingIntent(R.id.w6_txt_ym, piSetting4);
        else
        	remoteViews.setOnClickPendingIntent(R.id.w6_txt_ym, ymIntent(context, R.id.w6_txt_ym));

		remoteViews.setOnClickPendingIntent(R.id.text_s1y1t1, textIntent1(context, R.id.text_s1y1t1));
		remoteViews.setOnClickPendingIntent(R.id.text_s1y2t1, textIntent2(context, R.id.text_s1y2t1));
		remoteViews.setOnClickPendingIntent(R.id.text_s2y1t1, textIntent3(context, R.id.text_s2y1t1));
		remoteViews.setOnClickPendingIntent(R.id.text_s2y2t1, textIntent4(context, R.id.text_s2y2t1));
		remoteViews.setOnClickPendingIntent(R.id.text_s3y1t1, textIntent5(context, R.id.text_s3y1t1));
		remoteViews.setOnClickPendingIntent(R.id.text_s3y2t1, textIntent6(context, R.id.text_s3y2t1));

		// Pushes the click wiring to every instance before drawWidget adds the content.
		appWidgetManager.updateAppWidget(comp, remoteViews);

		// shiftDays is cleared after each instance, so only the first draw moves the stored date
		// and the others redraw from it.
		for (int appWidgetId : allWidgetIds) {
		     drawWidget(context, appWidgetManager, appWidgetId);
		     shiftDays = 0;
		} 


		// Ends the fixed-date mode after one update.
		if (ingGbn == 6)
		{
			context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 0).commit();
		} 

		// Any earlier alarm is cancelled before a new one is set, so at most one midnight update
		// stays pending from this class.
		cancelAlarm();

		Calendar updateTime = Calendar.getInstance();
		// Hour 24 rolls over to 00:00 of the next day on the lenient calendar. Example: a call at
		// 15:20 on a given day schedules 00:00:00 of the following day, with the current
		// milliseconds kept.
		updateTime.set(Calendar.HOUR_OF_DAY, 24);
		updateTime.set(Calendar.MINUTE, 0);
		updateTime.set(Calendar.SECOND, 0);   

		// Create an Intent to broadcast to the AppWidget
        Intent updateIntent = new Intent(context, Widget03.class);
        updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

        // Get the PendingIntent for the broadcast
		alarmPendingIntent = PendingIntent.getBroadcast(context, 0, updateIntent, PendingIntent.FLAG_IMMUTABLE);

		// Get the AlarmManager service
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

		// From API 23 the alarm may fire while the device is idle; before that an exact alarm is
		// set with setExact.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			// On API 31 and above, when exact alarms are not allowed, the system settings screen
			// is opened from this receiver as a new task and an inexact alarm is set instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				AlarmManager alarmManager2 = ContextCompat.getSystemService(context, AlarmManager.class);
				if (alarmManager2 != null && !alarmManager2.canScheduleExactAlarms()) {
					Intent intent = new Intent();
					intent.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
					alarmManager.setAndAllowWhileIdle(AlarmManager.RTC, updateTime.getTimeInMillis(), alarmPendingIntent);
					return;
				}
			}
			// The wake-up fires the update broadcast, which super.onReceive passes to onUpdate,
			// and that sets the following midnight's alarm.
			alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC, updateTime.getTimeInMillis(), alarmPendingIntent);
		}
		else
		{
			alarmManager.setExact(AlarmManager.RTC, updateTime.getTimeInMillis(), alarmPendingIntent);
		}
 }
 
	/**
	 * Cancels only the alarm kept in the static fields. When either is null, e.g. onDisabled found
	 * no pending alarm, it does nothing.
	 */
	public void cancelAlarm() {

        if (alarmManager != null &&  alarmPendingIntent != null) 
        {
			try {
		            // Cancelling the PendingIntent and removing it from the alarm service both
		            // happen here; a failure is only logged.
		            alarmPendingIntent.cancel();
		            alarmManager.cancel(alarmPendingIntent);
			}
			catch (Exception e) {
				e.printStackTrace();
			}

		}
    }

}
