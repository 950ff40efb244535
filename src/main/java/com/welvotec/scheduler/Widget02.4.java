package com.welvotec.scheduler;

import app.model.ScheduleStore;


import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.alarm.StoragePaths;
import app.model.ScheduleEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 월간 달력 위젯입니다.
 */
@SuppressLint("DefaultLocale")
public class Widget02 extends AppWidgetProvider {

	/**
	 * These date fields are static, so all instances in the process share the shown and current
	 * date.
	 */
	private static int currentMonth;
	private static int currentDay;
	/**
	 * Width of one cell's memo slice; set again on each refresh from the backup file size.
	 */
	private static int chunkSize = 500;
	private static int todayYear;
	private static int todayMonth;
	private static int currentYear;
	private int savedDate;
	private int firstWeekday;
	private int daysInMonth;
	private int layoutMode;
	private ArrayList entryList;
	private String entryMonth;
	private String entryDay;
	private String entryExtra;
	private int dayCounter;
	private int entryIndex;
	private int lunarYear;
	private int lunarMonth;
	private int lunarDay;
	private ScheduleStore store;
	private int weekdayIndex;
	private int weekdayDate;
	private int sundayColor;
	private int saturdayColor;
	private int visibleDays;
	private String backgroundHex;
	private int cellPosition;
	private String eventCode;
	private Calendar calendar;
	private int lunarSourceMonth;
	private Calendar endCalendar;
	private int lunarSourceDay;
	private int firstDayOffset;
	private int periodMonthDays;
	private int restoreMode;
	private int savedYear;
	private int savedMonth;
	private ArrayList entries = null;
	private String photoData = "";
	/**
	 * Photo flags indexed by day number 1..31.
	 */
	private int[] dayFlags = new int[35];
	/**
	 * Ten colors, indexed by the single color digit used in period records and memo line styles.
	 */
	private int[] colorTable = new int[10];
	private String periodText = "";
	private int periodYear = 0;
	private int periodMonth = 0;
	private int periodStart = 0;
	private int periodEnd = 0;
	private String startText = "";
	private String endText = "";
	private String colorCode = "";
	private String titleText = "";
	private String periodKey = "";
	private int periodIndex = 0;
	/**
	 * Rows: 0 holds the flag "1", 1 the start token, 2 the end token, 3 the color digit and 4 the
	 * title. The 42 columns are indexed like the cells.
	 */
	private String[][] cellData = new String[5][42];
	private int hasPeriod = 0;
	private int ingMode = 0;
	private int lockEnabled = 0;
	private int lockReleased = 0;
	private String actionName = "";
	private int seasonDisplay = 0;
	RemoteViews remoteViews = null;
	private String fontColorData = "";
	private String colorBlock = "";
	private String colorRow = "";
	private int colorIndex = 0;
	private String colorKey = "";
	private String enabledFlag = "";
	private int textColor = 0;
	private int hasEvent = 0;
	private int isHoliday = 0;
	/**
	 * Holiday marks per cell; line1..line4 hold each cell's label text for four color slots.
	 */
	private int[] highlightFlags = new int[35];
	private String[] line1 = new String[35];
	private String[] line2 = new String[35];
	private String[] line3 = new String[35];
	private String[] line4 = new String[35];
	private int eventType = 0;

	/**
	 * 잠금 상태, 표시할 달, 기간 일정, 색상 정보, 기념일과 일별 메모를 반영해 위젯을 다시 그립니다.
	 * @param context
	 * @param appWidgetManager
	 * @param appWidgetId
	 */
	@SuppressLint("ResourceType")
	public void refreshWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

		// While the lock is on and not released, only the title text is set and the 35 cells are
		// hidden. No data is read, and the update at the end of the method still pushes these
		// views.
		if (lockEnabled == 1 && lockReleased != 1) {
			remoteViews.setTextViewText(R.id.text_wym, "잠금중");
			int i = 0;
			for(i = 0; i<35; i++){
				int[] visibilityIds = {R.id.layout_w1y1, R.id.layout_w1y2, R.id.layout_w1y3, R.id.layout_w1y4, R.id.layout_w1y5, R.id.layout_w1y6, R.id.layout_w1y7,
						R.id.layout_w2y1, R.id.layout_w2y2, R.id.layout_w2y3, R.id.layout_w2y4, R.id.layout_w2y5, R.id.layout_w2y6, R.id.layout_w2y7,    
						R.id.layout_w3y1, R.id.layout_w3y2, R.id.layout_w3y3, R.id.layout_w3y4, R.id.layout_w3y5, R.id.layout_w3y6, R.id.layout_w3y7,    
						R.id.layout_w4y1, R.id.layout_w4y2, R.id.layout_w4y3, R.id.layout_w4y4, R.id.layout_w4y5, R.id.layout_w4y6, R.id.layout_w4y7,    
						R.id.layout_w5y1, R.id.layout_w5y2, R.id.layout_w5y3, R.id.layout_w5y4, R.id.layout_w5y5, R.id.layout_w5y6, R.id.layout_w5y7};
				
				remoteViews.setViewVisibility(visibilityIds[i], View.INVISIBLE);
			}
		} else {
			// The touched control gets the touch drawable now. The posted task runs on the main
			// looper 400 ms later, with this provider, manager and widget id.
			if (actionName.equals("com.welvotec.scheduler.Pending_Month_Action1")) {

				remoteViews.setInt(R.id.button_wpyear, "setBackgroundResource",
						R.drawable.button_widtouch_circle);
				android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
				handler.postDelayed(new YearButtonResetRunnable(this, appWidgetManager, appWidgetId), 400); // 0.4초 딜레이를 준 후 색 변경

			} else if (actionName.equals("com.welvotec.scheduler.Pending_Month_Action2")) {

				remoteViews.setInt(R.id.button_wpmonth, "setBackgroundResource",
						R.drawable.button_widtouch_circle);
				android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
				handler.postDelayed(new MonthButtonResetRunnable(this, appWidgetManager, appWidgetId), 400); // 0.4초 딜레이를 준 후 색 변경

			} else if (actionName.equals("com.welvotec.scheduler.Pending_Month_Action5")) {
				
				remoteViews.setInt(R.id.text_wym, "setBackgroundResource",
						R.drawable.button_widtouch_circle);
				android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
				handler.postDelayed(new WymWidgetResetTask(this, appWidgetManager, appWidgetId), 400); // 0.4초 딜레이를 준 후 색 변경

			} else if (actionName.equals("com.welvotec.scheduler.Pending_Month_Action3")) {

				remoteViews.setInt(R.id.button_wnmonth, "setBackgroundResource",
						R.drawable.button_widtouch_circle);
				android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
				handler.postDelayed(new MonthWidgetResetTask(this, appWidgetManager, appWidgetId), 400); // 0.4초 딜레이를 준 후 색 변경

			} else if (actionName.equals("com.welvotec.scheduler.Pending_Month_Action4")) {

				remoteViews.setInt(R.id.button_wnyear, "setBackgroundResource",
						R.drawable.button_widtouch_circle);
				android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
				handler.postDelayed(new YearWidgetResetTask(this, appWidgetManager, appWidgetId), 400); // 0.4초 딜레이를 준 후 색 변경

			} else if (actionName.equals("com.welvotec.scheduler.Pending_Month_Action6")) {

				remoteViews.setInt(R.id.w30_layout_bothsch, "setBackgroundResource",
						R.drawable.button_widtouch_circle);
				android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
				handler.postDelayed(new Widget02ClearBackgroundRunnable(this, appWidgetManager, appWidgetId), 400); // 0.4초 딜레이를 준 후 색 변경

			}

			// season_disp 4 turns off the day-name labels from getEventName further down.
			int navigationGbn = context.getSharedPreferences("SetValFile",
					Context.MODE_PRIVATE).getInt("season_disp", 0);

			seasonDisplay = navigationGbn;

			// disp_gbn 1 selects the "Z"-prefixed store keys and buildKeyZ; any other value uses
			// the unprefixed keys. The button label shows which set is active.
			int widgetPreference = context.getSharedPreferences("widget2",
					Context.MODE_PRIVATE).getInt("disp_gbn", 0);

			if (widgetPreference == 1) {
				remoteViews.setTextViewText(R.id.w30_text_bothsch, "업무");
			} else {
				remoteViews.setTextViewText(R.id.w30_text_bothsch, "개인");
			}

			// Every id table lists the cells row by row, 7 per week for 5 weeks, so index = week ×
			// 7 + column, with column 0 as Sunday. cellData columns, highlightFlags, line1..line4
			// and the memo slices all use this index, so the order here must not change.
			int[] textViewIds1 = { R.id.text_w1y1t1, R.id.text_w1y2t1,
					R.id.text_w1y3t1, R.id.text_w1y4t1, R.id.text_w1y5t1,
					R.id.text_w1y6t1, R.id.text_w1y7t1, R.id.text_w2y1t1,
					R.id.text_w2y2t1, R.id.text_w2y3t1, R.id.text_w2y4t1,
					R.id.text_w2y5t1, R.id.text_w2y6t1, R.id.text_w2y7t1,
					R.id.text_w3y1t1, R.id.text_w3y2t1, R.id.text_w3y3t1,
					R.id.text_w3y4t1, R.id.text_w3y5t1, R.id.text_w3y6t1,
					R.id.text_w3y7t1, R.id.text_w4y1t1, R.id.text_w4y2t1,
					R.id.text_w4y3t1, R.id.text_w4y4t1, R.id.text_w4y5t1,
					R.id.text_w4y6t1, R.id.text_w4y7t1, R.id.text_w5y1t1,
					R.id.text_w5y2t1, R.id.text_w5y3t1, R.id.text_w5y4t1,
					R.id.text_w5y5t1, R.id.text_w5y6t1, R.id.text_w5y7t1 };

			int[] textViewIds2 = { R.id.text_w1y1t2, R.id.text_w1y2t2,
					R.id.text_w1y3t2, R.id.text_w1y4t2, R.id.text_w1y5t2,
					R.id.text_w1y6t2, R.id.text_w1y7t2, R.id.text_w2y1t2,
					R.id.text_w2y2t2, R.id.text_w2y3t2, R.id.text_w2y4t2,
					R.id.text_w2y5t2, R.id.text_w2y6t2, R.id.text_w2y7t2,
					R.id.text_w3y1t2, R.id.text_w3y2t2, R.id.text_w3y3t2,
					R.id.text_w3y4t2, R.id.text_w3y5t2, R.id.text_w3y6t2,
					R.id.text_w3y7t2, R.id.text_w4y1t2, R.id.text_w4y2t2,
					R.id.text_w4y3t2, R.id.text_w4y4t2, R.id.text_w4y5t2,
					R.id.text_w4y6t2, R.id.text_w4y7t2, R.id.text_w5y1t2,
					R.id.text_w5y2t2, R.id.text_w5y3t2, R.id.text_w5y4t2,
					R.id.text_w5y5t2, R.id.text_w5y6t2, R.id.text_w5y7t2 };

			int[] layoutIds = { R.id.layout_w1y1, R.id.layout_w1y2,
					R.id.layout_w1y3, R.id.layout_w1y4, R.id.layout_w1y5,
					R.id.layout_w1y6, R.id.layout_w1y7, R.id.layout_w2y1,
					R.id.layout_w2y2, R.id.layout_w2y3, R.id.layout_w2y4,
					R.id.layout_w2y5, R.id.layout_w2y6, R.id.layout_w2y7,
					R.id.layout_w3y1, R.id.layout_w3y2, R.id.layout_w3y3,
					R.id.layout_w3y4, R.id.layout_w3y5, R.id.layout_w3y6,
					R.id.layout_w3y7, R.id.layout_w4y1, R.id.layout_w4y2,
					R.id.layout_w4y3, R.id.layout_w4y4, R.id.layout_w4y5,
					R.id.layout_w4y6, R.id.layout_w4y7, R.id.layout_w5y1,
					R.id.layout_w5y2, R.id.layout_w5y3, R.id.layout_w5y4,
					R.id.layout_w5y5, R.id.layout_w5y6, R.id.layout_w5y7 };

			// textIds1..textIds9 are the nine memo lines of each cell, indexed like the cells.
			int[] textIds1 = { R.id.text_0_a1, R.id.text_1_a1, R.id.text_2_a1,
					R.id.text_3_a1, R.id.text_4_a1, R.id.text_5_a1,
					R.id.text_6_a1, R.id.text_7_a1, R.id.text_8_a1,
					R.id.text_9_a1, R.id.text_10_a1, R.id.text_11_a1,
					R.id.text_12_a1, R.id.text_13_a1, R.id.text_14_a1,
					R.id.text_15_a1, R.id.text_16_a1, R.id.text_17_a1,
					R.id.text_18_a1, R.id.text_19_a1, R.id.text_20_a1,
					R.id.text_21_a1, R.id.text_22_a1, R.id.text_23_a1,
					R.id.text_24_a1, R.id.text_25_a1, R.id.text_26_a1,
					R.id.text_27_a1, R.id.text_28_a1, R.id.text_29_a1,
					R.id.text_30_a1, R.id.text_31_a1, R.id.text_32_a1,
					R.id.text_33_a1, R.id.text_34_a1 };

			int[] textIds2 = { R.id.text_0_a2, R.id.text_1_a2, R.id.text_2_a2,
					R.id.text_3_a2, R.id.text_4_a2, R.id.text_5_a2,
					R.id.text_6_a2, R.id.text_7_a2, R.id.text_8_a2,
					R.id.text_9_a2, R.id.text_10_a2, R.id.text_11_a2,
					R.id.text_12_a2, R.id.text_13_a2, R.id.text_14_a2,
					R.id.text_15_a2, R.id.text_16_a2, R.id.text_17_a2,
					R.id.text_18_a2, R.id.text_19_a2, R.id.text_20_a2,
					R.id.text_21_a2, R.id.text_22_a2, R.id.text_23_a2,
					R.id.text_24_a2, R.id.text_25_a2, R.id.text_26_a2,
					R.id.text_27_a2, R.id.text_28_a2, R.id.text_29_a2,
					R.id.text_30_a2, R.id.text_31_a2, R.id.text_32_a2,
					R.id.text_33_a2, R.id.text_34_a2 };

			int[] textIds3 = { R.id.text_0_a3, R.id.text_1_a3, R.id.text_2_a3,
					R.id.text_3_a3, R.id.text_4_a3, R.id.text_5_a3,
					R.id.text_6_a3, R.id.text_7_a3, R.id.text_8_a3,
					R.id.text_9_a3, R.id.text_10_a3, R.id.text_11_a3,
					R.id.text_12_a3, R.id.text_13_a3, R.id.text_14_a3,
					R.id.text_15_a3, R.id.text_16_a3, R.id.text_17_a3,
					R.id.text_18_a3, R.id.text_19_a3, R.id.text_20_a3,
					R.id.text_21_a3, R.id.text_22_a3, R.id.text_23_a3,
					R.id.text_24_a3, R.id.text_25_a3, R.id.text_26_a3,
					R.id.text_27_a3, R.id.text_28_a3, R.id.text_29_a3,
					R.id.text_30_a3, R.id.text_31_a3, R.id.text_32_a3,
					R.id.text_33_a3, R.id.text_34_a3 };

			int[] textIds4 = { R.id.text_0_a4, R.id.text_1_a4, R.id.text_2_a4,
					R.id.text_3_a4, R.id.text_4_a4, R.id.text_5_a4,
					R.id.text_6_a4, R.id.text_7_a4, R.id.text_8_a4,
					R.id.text_9_a4, R.id.text_10_a4, R.id.text_11_a4,
					R.id.text_12_a4, R.id.text_13_a4, R.id.text_14_a4,
					R.id.text_15_a4, R.id.text_16_a4, R.id.text_17_a4,
					R.id.text_18_a4, R.id.text_19_a4, R.id.text_20_a4,
					R.id.text_21_a4, R.id.text_22_a4, R.id.text_23_a4,
					R.id.text_24_a4, R.id.text_25_a4, R.id.text_26_a4,
					R.id.text_27_a4, R.id.text_28_a4, R.id.text_29_a4,
					R.id.text_30_a4, R.id.text_31_a4, R.id.text_32_a4,
					R.id.text_33_a4, R.id.text_34_a4 };

			int[] textIds5 = { R.id.text_0_a5, R.id.text_1_a5, R.id.text_2_a5,
					R.id.text_3_a5, R.id.text_4_a5, R.id.text_5_a5,
					R.id.text_6_a5, R.id.text_7_a5, R.id.text_8_a5,
					R.id.text_9_a5, R.id.text_10_a5, R.id.text_11_a5,
					R.id.text_12_a5, R.id.text_13_a5, R.id.text_14_a5,
					R.id.text_15_a5, R.id.text_16_a5, R.id.text_17_a5,
					R.id.text_18_a5, R.id.text_19_a5, R.id.text_20_a5,
					R.id.text_21_a5, R.id.text_22_a5, R.id.text_23_a5,
					R.id.text_24_a5, R.id.text_25_a5, R.id.text_26_a5,
					R.id.text_27_a5, R.id.text_28_a5, R.id.text_29_a5,
					R.id.text_30_a5, R.id.text_31_a5, R.id.text_32_a5,
					R.id.text_33_a5, R.id.text_34_a5 };

			int[] textIds6 = { R.id.text_0_a6, R.id.text_1_a6, R.id.text_2_a6,
					R.id.text_3_a6, R.id.text_4_a6, R.id.text_5_a6,
					R.id.text_6_a6, R.id.text_7_a6, R.id.text_8_a6,
					R.id.text_9_a6, R.id.text_10_a6, R.id.text_11_a6,
					R.id.text_12_a6, R.id.text_13_a6, R.id.text_14_a6,
					R.id.text_15_a6, R.id.text_16_a6, R.id.text_17_a6,
					R.id.text_18_a6, R.id.text_19_a6, R.id.text_20_a6,
					R.id.text_21_a6, R.id.text_22_a6, R.id.text_23_a6,
					R.id.text_24_a6, R.id.text_25_a6, R.id.text_26_a6,
					R.id.text_27_a6, R.id.text_28_a6, R.id.text_29_a6,
					R.id.text_30_a6, R.id.text_31_a6, R.id.text_32_a6,
					R.id.text_33_a6, R.id.text_34_a6 };

			int[] textIds7 = { R.id.text_0_a7, R.id.text_1_a7, R.id.text_2_a7,
					R.id.text_3_a7, R.id.text_4_a7, R.id.text_5_a7,
					R.id.text_6_a7, R.id.text_7_a7, R.id.text_8_a7,
					R.id.text_9_a7, R.id.text_10_a7, R.id.text_11_a7,
					R.id.text_12_a7, R.id.text_13_a7, R.id.text_14_a7,
					R.id.text_15_a7, R.id.text_16_a7, R.id.text_17_a7,
					R.id.text_18_a7, R.id.text_19_a7, R.id.text_20_a7,
					R.id.text_21_a7, R.id.text_22_a7, R.id.text_23_a7,
					R.id.text_24_a7, R.id.text_25_a7, R.id.text_26_a7,
					R.id.text_27_a7, R.id.text_28_a7, R.id.text_29_a7,
					R.id.text_30_a7, R.id.text_31_a7, R.id.text_32_a7,
					R.id.text_33_a7, R.id.text_34_a7 };

			int[] textIds8 = { R.id.text_0_a8, R.id.text_1_a8, R.id.text_2_a8,
					R.id.text_3_a8, R.id.text_4_a8, R.id.text_5_a8,
					R.id.text_6_a8, R.id.text_7_a8, R.id.text_8_a8,
					R.id.text_9_a8, R.id.text_10_a8, R.id.text_11_a8,
					R.id.text_12_a8, R.id.text_13_a8, R.id.text_14_a8,
					R.id.text_15_a8, R.id.text_16_a8, R.id.text_17_a8,
					R.id.text_18_a8, R.id.text_19_a8, R.id.text_20_a8,
					R.id.text_21_a8, R.id.text_22_a8, R.id.text_23_a8,
					R.id.text_24_a8, R.id.text_25_a8, R.id.text_26_a8,
					R.id.text_27_a8, R.id.text_28_a8, R.id.text_29_a8,
					R.id.text_30_a8, R.id.text_31_a8, R.id.text_32_a8,
					R.id.text_33_a8, R.id.text_34_a8 };

			int[] textIds9 = { R.id.text_0_a9, R.id.text_1_a9, R.id.text_2_a9,
					R.id.text_3_a9, R.id.text_4_a9, R.id.text_5_a9,
					R.id.text_6_a9, R.id.text_7_a9, R.id.text_8_a9,
					R.id.text_9_a9, R.id.text_10_a9, R.id.text_11_a9,
					R.id.text_12_a9, R.id.text_13_a9, R.id.text_14_a9,
					R.id.text_15_a9, R.id.text_16_a9, R.id.text_17_a9,
					R.id.text_18_a9, R.id.text_19_a9, R.id.text_20_a9,
					R.id.text_21_a9, R.id.text_22_a9, R.id.text_23_a9,
					R.id.text_24_a9, R.id.text_25_a9, R.id.text_26_a9,
					R.id.text_27_a9, R.id.text_28_a9, R.id.text_29_a9,
					R.id.text_30_a9, R.id.text_31_a9, R.id.text_32_a9,
					R.id.text_33_a9, R.id.text_34_a9 };

			int widgetFontSize = context.getSharedPreferences("FontSize",
					Context.MODE_PRIVATE).getInt("font5", 0);

			// A fontScale above 1.4 or 1.2 shrinks the title by 4 or 2 from the stored size, and
			// stored sizes above 15 are capped at 11, 13 or 15. font5 14 at scale 1.3 gives a 12
			// title; font5 18 at scale 1.5 gives 11.
			float screenScale = context.getResources().getConfiguration().fontScale;
			if (screenScale > 1.4) {
				if (widgetFontSize > 15) {
					remoteViews.setFloat(R.id.text_wym, "setTextSize", 11);
				} else {
					remoteViews.setFloat(R.id.text_wym, "setTextSize",
							widgetFontSize - 4);
				}
				remoteViews.setFloat(R.id.w30_text_month, "setTextSize", 8);
			} else if (screenScale > 1.2) {
				if (widgetFontSize > 15) {
					remoteViews.setFloat(R.id.text_wym, "setTextSize", 13);
				} else {
					remoteViews.setFloat(R.id.text_wym, "setTextSize",
							widgetFontSize - 2);
				}
				remoteViews.setFloat(R.id.w30_text_month, "setTextSize", 10);
			} else {
				if (widgetFontSize > 15) {
					remoteViews.setFloat(R.id.text_wym, "setTextSize", 15);
				} else {
					remoteViews.setFloat(R.id.text_wym, "setTextSize",
							widgetFontSize);
				}
				remoteViews.setFloat(R.id.w30_text_month, "setTextSize", 12);
			}

			// Every refresh re-arms each cell's click; cell 12 sends "wdate_area_click12".
			// Visibility is restored here because the lock path and the blank-cell code hide
			// cells.
			for (int i = 0; i < 35; i++) {
				remoteViews
						.setOnClickPendingIntent(layoutIds[i], createActionIntent(context,  "wdate_area_click"
								+ String.valueOf(i)));
				remoteViews.setViewVisibility(layoutIds[i], View.VISIBLE);
				remoteViews.setViewVisibility(textViewIds1[i], View.VISIBLE);
				remoteViews.setViewVisibility(textViewIds2[i], View.VISIBLE);
				remoteViews.setFloat(textViewIds1[i], "setTextSize",
						widgetFontSize);
				remoteViews.setFloat(textViewIds2[i], "setTextSize",
						widgetFontSize);
				remoteViews.setFloat(textIds1[i], "setTextSize",
						widgetFontSize);
				remoteViews.setFloat(textIds2[i], "setTextSize",
						widgetFontSize);
				remoteViews.setFloat(textIds3[i], "setTextSize",
						widgetFontSize);
				remoteViews.setFloat(textIds4[i], "setTextSize",
						widgetFontSize);
				remoteViews.setFloat(textIds5[i], "setTextSize",
						widgetFontSize);
				remoteViews.setFloat(textIds6[i], "setTextSize",
						widgetFontSize);
				remoteViews.setFloat(textIds7[i], "setTextSize",
						widgetFontSize);
				remoteViews.setFloat(textIds8[i], "setTextSize",
						widgetFontSize);
				remoteViews.setFloat(textIds9[i], "setTextSize",
						widgetFontSize);
			}

			// ing_gbn 30 is a one-shot request. It is cleared right away with commit(), while the
			// local ingMode still holds 30 for the restore check below.
			ingMode = context.getSharedPreferences("widget2", Context.MODE_PRIVATE).getInt("ing_gbn", 0);

			if (ingMode == 30) {
				SharedPreferences preferenceStore = context.getSharedPreferences("widget2", Context.MODE_PRIVATE);
				preferenceStore.edit().putInt("ing_gbn", 0).commit();
			}

			// 저장된 날짜로 복원하거나 오늘 날짜를 표시합니다.
			if (ingMode == 30 || restoreMode == 1) {
				savedYear = context.getSharedPreferences("widget2",
						Context.MODE_PRIVATE).getInt("syear", 0);
				savedMonth = context.getSharedPreferences("widget2",
						Context.MODE_PRIVATE).getInt("smonth", 0);
				savedDate = context.getSharedPreferences("widget2",
						Context.MODE_PRIVATE).getInt("sdate", 0);

				// Calendar is lenient by default, so out-of-range saved values are normalized
				// before use. Month 12 reads back as January of the next year, and month -1 as
				// December of the previous year.
				Calendar cal = Calendar.getInstance();
				cal.set(savedYear, savedMonth, savedDate);
				currentYear = cal.get(Calendar.YEAR);
				currentMonth = cal.get(Calendar.MONTH);
				currentDay = cal.get(Calendar.DATE);
			} else {
				Date d1 = new Date();
				Calendar c1 = Calendar.getInstance();
				c1.setTime(d1);

				currentYear = c1.get(Calendar.YEAR);
				currentMonth = c1.get(Calendar.MONTH);
				currentDay = c1.get(Calendar.DATE);
			}

			Date d1 = new Date();
			Calendar c1 = Calendar.getInstance();
			c1.setTime(d1);

			todayYear = c1.get(Calendar.YEAR);
			todayMonth = c1.get(Calendar.MONTH);

			SharedPreferences prefs21 = context
					.getSharedPreferences("widget2", Context.MODE_PRIVATE);
			// The shown date is saved on every refresh, so the next restore starts from the month
			// now on screen.
			prefs21.edit().putInt("syear", currentYear).commit();

			SharedPreferences prefs22 = context
					.getSharedPreferences("widget2", Context.MODE_PRIVATE);
			prefs22.edit().putInt("smonth", currentMonth).commit();

			SharedPreferences prefs23 = context
					.getSharedPreferences("widget2", Context.MODE_PRIVATE);
			prefs23.edit().putInt("sdate", currentDay).commit();

			try {

				// 기간 일정 표시 처리
				for (int month = 0; month < 5; month++) {
					for (int day = 0; day < 42; day++)
						cellData[month][day] = "";
				}

				store = new ScheduleStore(context);

				// colorTable is loaded once per instance, and a first entry of 0 is taken as "not
				// loaded yet". A table whose first color really is 0 is therefore read again on
				// every refresh.
				if (colorTable[0] == 0) {
					colorTable = store.loadColors();
				}

				if (widgetPreference == 1) {
					periodText = store.getString("Zschperiod");
				} else {
					periodText = store.getString("schperiod");
				}
				if (periodText == null)
					periodText = "";
				// Fewer than 10 characters counts as having no periods. hasPeriod also gates the
				// period drawing in both styling branches.
				if (periodText.length() >= 10)
					hasPeriod = 1;
				else
					hasPeriod = 0;

				if (hasPeriod == 1) {
					periodYear = currentYear;
					periodMonth = currentMonth + 1;
					if (periodMonth >= 10)
						periodKey = "T" + String.valueOf(periodYear) + "-"
								+ String.valueOf(periodMonth);
					else
						periodKey = "T" + String.valueOf(periodYear) + "-0"
								+ String.valueOf(periodMonth);

					// 이번 달에 끝나는 기간(T): 시작 달이 다르면 1일부터 채웁니다.
					for (int count = 0; count < 10000; count++) {
						// Each period record is 27 characters: "F" plus yyyy-MM-dd, "T" plus
						// yyyy-MM-dd, one color digit and a 4-character title. An example is
						// "F2024-03-28T2024-04-03", then "5" and the title. periodKey matches the
						// T half of records ending in the shown month. The 10000 cap only bounds
						// the search.
						periodIndex = periodText.indexOf(periodKey);
						if (periodIndex == -1) {
							break;
						}

						periodStart = 0;
						periodEnd = 0;
						startText = "";
						endText = "";
						colorCode = "";
						titleText = "";

						// The start month sits 5..3 characters before the T. If it differs from
						// the end month, the period began in an earlier month, so cells are filled
						// from day 1 up to the end day. Periods that start and end in this month
						// are left for the F pass. startText is built as "F" + month + "-01" so
						// the drawing code treats day 1 as the start and puts the title there.
						int startMonth = Integer.parseInt(periodText.substring(
								periodIndex - 5, periodIndex - 3));
						if (startMonth != Integer.parseInt(periodText.substring(
								periodIndex + 6, periodIndex + 8))) {
							startText = "F" + periodKey.substring(1) + "-01";
							endText = periodText.substring(periodIndex,
									periodIndex + 11);
							periodStart = 1;
							periodEnd = Integer.parseInt(periodText.substring(
									periodIndex + 9, periodIndex + 11));
							colorCode = periodText.substring(periodIndex + 11,
									periodIndex + 12);
							titleText = periodText.substring(periodIndex + 12,
									periodIndex + 16);

							calendar = Calendar.getInstance();
							calendar.set(Calendar.YEAR, periodYear);
							calendar.set(Calendar.MONTH, periodMonth - 1);
							calendar.set(Calendar.DATE, 1);
							firstDayOffset = calendar.get(Calendar.DAY_OF_WEEK) - 1;

							for (int n = periodStart - 1; n < periodEnd; n++) {
								// Column = firstDayOffset (0 for Sunday) + day - 1, the same
								// numbering as the 35 layout cells. cellData has 42 columns, more
								// than the 35 drawn, so a fill may run past the last drawn cell.
								// For example, offset 6 plus the wrapped end of 34 below reaches
								// column 39.
								cellData[0][firstDayOffset + n] = "1";
								cellData[1][firstDayOffset + n] = startText;
								cellData[2][firstDayOffset + n] = endText;
								cellData[3][firstDayOffset + n] = colorCode;
								cellData[4][firstDayOffset + n] = titleText;
							}
						}
						// Cuts the text just past this record (T + 16 is the record end) so the
						// next indexOf finds the following match. Without it the loop would hit
						// the same record until the cap.
						periodText = periodText.substring(periodIndex + 16);
					}

					// 이번 달에 시작하는 기간(F)
					if (widgetPreference == 1) {
						periodText = store.getString("Zschperiod");
					} else {
						periodText = store.getString("schperiod");
					}
					if (periodText == null)
						periodText = "";

					periodYear = currentYear;
					periodMonth = currentMonth + 1;

					if (periodMonth < 10)
						periodKey = "F" + String.valueOf(periodYear) + "-0"
								+ String.valueOf(periodMonth);
					else
						periodKey = "F" + String.valueOf(periodYear) + "-"
								+ String.valueOf(periodMonth);

					for (int count = 0; count < 10000; count++) {
						periodIndex = periodText.indexOf(periodKey);
						if (periodIndex == -1) {
							// Sets periodMonthDays and firstDayOffset for the shown month even
							// when no F record matched. The drawing code reads periodMonthDays for
							// any period whose start day is after its end day.
							calendar = Calendar.getInstance();
							calendar.set(Calendar.YEAR, periodYear);
							calendar.set(Calendar.MONTH, periodMonth - 1);
							calendar.set(Calendar.DATE, 1);
							periodMonthDays = calendar.getActualMaximum(Calendar.DATE);
							firstDayOffset = calendar.get(Calendar.DAY_OF_WEEK) - 1;
							break;
						}

						periodStart = 0;
						periodEnd = 0;
						startText = "";
						endText = "";
						colorCode = "";
						titleText = "";

						// F record offsets: start token is the first 11 characters and the end
						// token the next 11. The start day is at 9..11, the end day at 20..22, the
						// color digit at 22 and the title at 23..27. The next record begins at 27.
						startText = periodText.substring(periodIndex,
								periodIndex + 11);
						endText = periodText.substring(periodIndex + 11,
								periodIndex + 22);
						periodStart = Integer.parseInt(periodText.substring(
								periodIndex + 9, periodIndex + 11));
						periodEnd = Integer.parseInt(periodText.substring(
								periodIndex + 20, periodIndex + 22));

						// 다음 달로 넘어가는 기간이면 시작 달의 일수를 더합니다.
						if (periodEnd < periodStart) {
							// Example: 28 March to 3 April gives end 3, which is less than start
							// 28. Adding March's 31 days makes end 34, so the fill covers March 28
							// to 31 and three cells beyond. The drawing code caps such a period at
							// periodMonthDays.
							String keyYear = periodText.substring(periodIndex + 1,
									periodIndex + 5);
							String keyMonth = periodText.substring(periodIndex + 6,
									periodIndex + 8);
							String keyDay = periodText.substring(periodIndex + 9,
									periodIndex + 11);

							endCalendar = Calendar.getInstance();
							endCalendar.set(Calendar.YEAR,
									Integer.parseInt(keyYear));
							endCalendar.set(Calendar.MONTH,
									Integer.parseInt(keyMonth) - 1);
							endCalendar.set(Calendar.DATE,
									Integer.parseInt(keyDay));
							int d2 = endCalendar
									.getActualMaximum(Calendar.DATE);

							periodEnd = periodEnd + d2;
						}

						calendar = Calendar.getInstance();
						calendar.set(Calendar.YEAR, periodYear);
						calendar.set(Calendar.MONTH, periodMonth - 1);
						calendar.set(Calendar.DATE, 1);
						periodMonthDays = calendar.getActualMaximum(Calendar.DATE);
						firstDayOffset = calendar.get(Calendar.DAY_OF_WEEK) - 1;

						colorCode = periodText.substring(periodIndex + 22,
								periodIndex + 23);
						titleText = periodText.substring(periodIndex + 23,
								periodIndex + 27);

						for (int n = periodStart - 1; n < periodEnd; n++) {
							cellData[0][firstDayOffset + n] = "1";
							cellData[1][firstDayOffset + n] = startText;
							cellData[2][firstDayOffset + n] = endText;
							cellData[3][firstDayOffset + n] = colorCode;
							cellData[4][firstDayOffset + n] = titleText;
						}
						// Consumes one full 27-character record, so each F match is processed
						// once.
						periodText = periodText.substring(periodIndex + 27);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// 색상 테이블 정보 읽어오기
			try {
				store = new ScheduleStore(context);

				if (widgetPreference == 1) {
					fontColorData = store.getString("Zfontcolor");
				} else {
					fontColorData = store.getString("fontcolor");
				}

				if (fontColorData == null) {
					fontColorData = "";
				}

				// currentMonth is 0-based, and a single-digit month is padded with a space, not a
				// zero. March 2024 therefore looks up "2024- 2" and November 2024 looks up
				// "2024-10". Both forms are 7 characters, which the fixed offsets into colorBlock
				// rely on.
				if (currentMonth < 10)
					colorKey = String.valueOf(currentYear)
							+ "- " + String.valueOf(currentMonth);
				else
					colorKey = String.valueOf(currentYear)
							+ "-" + String.valueOf(currentMonth);

				colorIndex = fontColorData.indexOf(colorKey);

			} catch (Exception e) {
				e.printStackTrace();
			}
			// With no color block for this month, colorBlock and colorRow are left as they are.
			// lineColors and lineStrikes then stay 0 below, so no line styling is applied.
			if (colorIndex != -1) {
				try {
					// The color block for one month is 534 characters: the 7-character key, 31
					// one-character day flags (cut out just below), then 31 day groups of 16
					// characters. 7 + 31 + 31 × 16 = 534, so a shorter block throws here and shows
					// the toast.
					colorBlock = fontColorData.substring(colorIndex, colorIndex + 534);

					colorRow = colorBlock.substring(7, 38);

				} catch (Exception e) {

					Toast.makeText(context, "색상파일 에러 : 해결방법 - 이메일 주세요 !", Toast.LENGTH_LONG)
							.show();

					e.printStackTrace();
				}
			}

			Calendar monthCalendar = Calendar.getInstance();
			monthCalendar.set(Calendar.YEAR, currentYear);
			monthCalendar.set(Calendar.MONTH, currentMonth);
			monthCalendar.set(Calendar.DAY_OF_MONTH, 1);

			remoteViews.setTextViewText(R.id.text_wym, String.valueOf(currentYear)
					+ ". " + String.valueOf(currentMonth + 1));
			
			firstWeekday = monthCalendar.get(Calendar.DAY_OF_WEEK);

			int transparency = context.getSharedPreferences("FontSize",
					Context.MODE_PRIVATE).getInt("Trans2", 0);

			// Trans2 is a percentage turned into a two-digit alpha byte. 40 gives 40 × 255 / 100 =
			// 102, i.e. "66". 5 gives 12, i.e. "C", padded to "0C". backgroundHex then reads
			// "#66000000", black with that alpha.
			String transHex = Integer.toHexString(transparency * 255 / 100)
					.toUpperCase();

			if (transHex.length() == 1)
				transHex = "0" + transHex;

			// Above 75 the widget uses drawable backgrounds and black2 text instead of tinted
			// colors.
			if (transparency > 75) {
				remoteViews.setInt(R.id.w30_layout_root,
						"setBackgroundResource", R.drawable.all_roundtrans);

				if (widgetPreference == 1) {
					remoteViews.setInt(R.id.layout_wyoil,	"setBackgroundResource", R.drawable.top_round2_worksch);
					remoteViews.setInt(R.id.layout_wym,  "setBackgroundResource", R.drawable.top_roundtrans_worksch); 
				} else {
					remoteViews.setInt(R.id.layout_wyoil, "setBackgroundResource", R.drawable.top_round2_personal);
					remoteViews.setInt(R.id.layout_wym,  "setBackgroundResource", R.drawable.top_roundtrans_personal); 
				}

				// Persists fontcolor 2. The other branch reads the same key, so afterwards it
				// keeps black2 text and, for the personal view, gray icons until the key is
				// written again.
				context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("fontcolor", 2).commit();
				textColor = ContextCompat.getColor(context, R.color.black2);
				
				for (int i = 0; i < 35; i++) {
					remoteViews.setInt(layoutIds[i], "setBackgroundResource", R.drawable.backline_day);
					remoteViews.setViewPadding(textViewIds1[i], 10, 0, 0, 0);
					remoteViews.setTextColor(textViewIds1[i], textColor);
					remoteViews.setInt(textViewIds1[i], "setBackgroundResource",
							R.drawable.backline_date_rect); 
				}

				// Column 0 is Sunday and column 6 is Saturday in every row: indexes 0, 7, 14, 21,
				// 28 and 6, 13, 20, 27, with 34 handled below. Cell 28, the bottom-left cell, gets
				// a different drawable from the other Sundays.
				remoteViews.setInt(layoutIds[0], "setBackgroundResource",
						R.drawable.backline_sun_rect); 
				remoteViews.setInt(layoutIds[7], "setBackgroundResource",
						R.drawable.backline_sun_rect); 
				remoteViews.setInt(layoutIds[14], "setBackgroundResource",
						R.drawable.backline_sun_rect); 
				remoteViews.setInt(layoutIds[21], "setBackgroundResource",
						R.drawable.backline_sun_rect); 
				remoteViews.setInt(layoutIds[28], "setBackgroundResource",
						R.drawable.backline_sunday); 

				remoteViews.setInt(layoutIds[6], "setBackgroundResource",
						R.drawable.backline_satur_rect); 
				remoteViews.setInt(layoutIds[13], "setBackgroundResource",
						R.drawable.backline_satur_rect); 
				remoteViews.setInt(layoutIds[20], "setBackgroundResource",
						R.drawable.backline_satur_rect); 
				remoteViews.setInt(layoutIds[27], "setBackgroundResource",
						R.drawable.backline_satur_rect); 

				sundayColor = ContextCompat.getColor(context,
						R.color.sunday);
				remoteViews.setTextColor(textViewIds1[0], sundayColor);
				remoteViews.setTextColor(textViewIds1[7], sundayColor);
				remoteViews.setTextColor(textViewIds1[14], sundayColor);
				remoteViews.setTextColor(textViewIds1[21], sundayColor);
				remoteViews.setTextColor(textViewIds1[28], sundayColor);

				saturdayColor = ContextCompat.getColor(context,
						R.color.saturday);
				remoteViews.setTextColor(textViewIds1[6], saturdayColor);
				remoteViews.setTextColor(textViewIds1[13], saturdayColor);
				remoteViews.setTextColor(textViewIds1[20], saturdayColor);
				remoteViews.setTextColor(textViewIds1[27], saturdayColor);

				// firstWeekday is DAY_OF_WEEK, 1 for Sunday to 7 for Saturday, so the firstWeekday
				// - 1 cells before day 1 are hidden. A month starting Wednesday (4) hides cells 0
				// to 2.
				for (int i = 1; i < firstWeekday; i++) {
					remoteViews.setViewVisibility(textViewIds1[i - 1], View.INVISIBLE);
					remoteViews.setInt(layoutIds[i - 1],
							"setBackgroundResource",
							R.drawable.backline_prevday); 
				}

				visibleDays = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
				daysInMonth = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
				// Hides the cells after the last day through cell 34; the bound is 36 because i is
				// 1-based. visibleDays is still the full month length here, before the overflow
				// cut below.
				for (int i = firstWeekday + visibleDays; i < 36; i++) {
					remoteViews.setViewVisibility(textViewIds1[i - 1], View.INVISIBLE);
					remoteViews.setInt(layoutIds[i - 1], "setBackgroundResource",
							R.drawable.backline_prevday); 
				}

				// When the month reaches cell 34, that cell is a dated Saturday, so it gets
				// Saturday styling instead of the empty last-cell background.
				if (firstWeekday + visibleDays >= 36) {
					remoteViews.setInt(layoutIds[34], "setBackgroundResource",
							R.drawable.backline_saturday); 
					remoteViews.setTextColor(textViewIds1[34], saturdayColor);
				} else {
					remoteViews.setInt(layoutIds[34], "setBackgroundResource",
							R.drawable.backline_lastday); 
				}
				
				// 5주 칸에 다 들어가지 않는 날짜는 마지막 주 칸에 겹쳐 표시합니다.
				layoutMode = 0;
				// Five rows hold firstWeekday - 1 + days ≤ 35 cells. A 30-day month starting
				// Saturday needs 36 cells, so day 30 shares cell 28 with day 23 ("23/30"). A
				// 31-day month starting Saturday needs 37, so days 30 and 31 join 23 and 24. A
				// 31-day month starting Friday needs 36, so day 31 joins 24. Cutting visibleDays
				// keeps the drawing loop inside cell 34, and after each cut no later check in this
				// sequence can match.
				if (visibleDays == 30 && firstWeekday == 7) {
					layoutMode = 1;
					visibleDays = visibleDays - 1;
				}
				if (visibleDays == 31 && firstWeekday == 7) {
					layoutMode = 2;
					visibleDays = visibleDays - 2;
				}
				if (visibleDays == 31 && firstWeekday == 6) {
					layoutMode = 3;
					visibleDays = visibleDays - 1;
				}

				dayCounter = 0;
				for (int i = firstWeekday; i < firstWeekday + visibleDays; i++) {
					dayCounter++;
					if ((layoutMode == 1 || layoutMode == 2) && dayCounter == 23) {
						remoteViews.setTextViewText(textViewIds1[i - 1],
								String.valueOf(dayCounter) + "/30");
					} else if (layoutMode == 2 && dayCounter == 24) {
						remoteViews.setTextViewText(textViewIds1[i - 1],
								String.valueOf(dayCounter) + "/31");
					} else if (layoutMode == 3 && dayCounter == 24) {
						remoteViews.setTextViewText(textViewIds1[i - 1],
								String.valueOf(dayCounter) + "/31");
					} else {
						remoteViews.setTextViewText(textViewIds1[i - 1],
								String.valueOf(dayCounter));
					}

					try {

						if (hasPeriod == 1) {

							if (cellData[0][i - 1].equals("1")) {

								// substring(9) of an "Fyyyy-MM-dd" or "Tyyyy-MM-dd" token is its
								// two-digit day. If the start day is after the end day, the period
								// continues into the next month, so it is drawn up to the last day
								// of the shown month.
								int startDay = Integer
										.parseInt(cellData[1][i - 1]
												.substring(9));
								String endToken = cellData[2][i - 1];

								int endDay = Integer
										.parseInt(endToken
												.substring(9));
								if (startDay > endDay) {
									endDay = periodMonthDays;
								}
								if (dayCounter >= startDay
										&& dayCounter <= endDay) {
									colorCode = cellData[3][i - 1];

									// Only the start day shows the first 2 title characters beside
									// the number, e.g. "5 ab". The other days of the period get
									// only the color.
									if (dayCounter == startDay) {

										remoteViews
												.setTextViewText(
														textViewIds1[i - 1],
														String.valueOf(dayCounter)
																+ " "
																+ cellData[4][i - 1]
																		.substring(
																				0,
																				2));
									}

									// colorCode is one digit, so it indexes the 10-entry
									// colorTable directly. A non-digit throws, and the catch skips
									// only this day's styling.
									int periodColor = colorTable[Integer.parseInt(colorCode)];

									remoteViews
											.setInt(textViewIds1[i - 1],
													"setBackgroundColor",
													periodColor);

									int bk = store.getTextColor(periodColor);

									remoteViews.setTextColor(
											textViewIds1[i - 1], bk);

								}

							}

						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				int monthCol = ContextCompat.getColor(context, R.color.white);
				int blackCol = ContextCompat.getColor(context, R.color.black);

				remoteViews.setTextColor(R.id.button_wpyear, monthCol);
				remoteViews.setTextColor(R.id.button_wpmonth, monthCol);

				remoteViews.setTextColor(R.id.button_wnmonth, monthCol);
				remoteViews.setTextColor(R.id.button_wnyear, monthCol);

				remoteViews.setInt(R.id.w30_text_home1, "setBackgroundResource",
						R.drawable.setting_white); 
				remoteViews.setInt(R.id.w30_text_home2, "setBackgroundResource",
						R.drawable.home_white); 

				remoteViews.setTextColor(R.id.text_wym, monthCol);
				remoteViews.setTextColor(R.id.text_wmon, blackCol);
				remoteViews.setTextColor(R.id.text_wtue, blackCol);
				remoteViews.setTextColor(R.id.text_wwed, blackCol);
				remoteViews.setTextColor(R.id.text_wthu, blackCol);
				remoteViews.setTextColor(R.id.text_wfri, blackCol);

				int tsaCol = ContextCompat.getColor(context,
						R.color.scheduler_aniversary);

				for (int i = 0; i < 35; i++) {

					remoteViews.setViewPadding(textViewIds2[i], 5, 0, 0, -5);

					remoteViews.setTextColor(textViewIds2[i], tsaCol);

					remoteViews.setViewVisibility(textViewIds2[i], View.GONE);

					remoteViews.setInt(textIds1[i],
							"setBackgroundResource", 0);
					remoteViews.setInt(textIds2[i],
							"setBackgroundResource", 0);
					remoteViews.setInt(textIds3[i],
							"setBackgroundResource", 0);
					remoteViews.setInt(textIds4[i],
							"setBackgroundResource", 0);
					remoteViews.setInt(textIds5[i],
							"setBackgroundResource", 0);
					remoteViews.setInt(textIds6[i],
							"setBackgroundResource", 0);
					remoteViews.setInt(textIds7[i],
							"setBackgroundResource", 0);
					remoteViews.setInt(textIds8[i],
							"setBackgroundResource", 0);
					remoteViews.setInt(textIds9[i],
							"setBackgroundResource", 0);

					// 1 is Paint.ANTI_ALIAS_FLAG. Resetting to it removes a strike-through set for
					// an earlier month's memo in the same view.
					remoteViews.setInt(textIds1[i], "setPaintFlags", 1);
					remoteViews.setInt(textIds2[i], "setPaintFlags", 1);
					remoteViews.setInt(textIds3[i], "setPaintFlags", 1);
					remoteViews.setInt(textIds4[i], "setPaintFlags", 1);
					remoteViews.setInt(textIds5[i], "setPaintFlags", 1);
					remoteViews.setInt(textIds6[i], "setPaintFlags", 1);
					remoteViews.setInt(textIds7[i], "setPaintFlags", 1);
					remoteViews.setInt(textIds8[i], "setPaintFlags", 1);
					remoteViews.setInt(textIds9[i], "setPaintFlags", 1);

					remoteViews.setViewVisibility(textIds1[i], View.GONE);
					remoteViews.setViewVisibility(textIds2[i], View.GONE);
					remoteViews.setViewVisibility(textIds3[i], View.GONE);
					remoteViews.setViewVisibility(textIds4[i], View.GONE);
					remoteViews.setViewVisibility(textIds5[i], View.GONE);
					remoteViews.setViewVisibility(textIds6[i], View.GONE);
					remoteViews.setViewVisibility(textIds7[i], View.GONE);
					remoteViews.setViewVisibility(textIds8[i], View.GONE);
					remoteViews.setViewVisibility(textIds9[i], View.GONE);
				}

				try {

					for (int i = 0; i < 35; i++) {
						dayFlags[i] = 0;
					}

					store = new ScheduleStore(context);

					if (widgetPreference == 1) {
						photoData = store.getString("Zphoto");
					} else {
						photoData = store.getString("photo");
					}

					if (photoData == null) {
						photoData = "";
					}

					// 사진 정보는 100자 단위 레코드입니다.
					if (photoData.length() > 10) {
						// Records are 100 characters, with the year at 0..4, the month at 5..7 and
						// the day at 8..10. The loop bound ignores a trailing partial record.
						for (int i = 0; i + 100 <= photoData.length(); i = i + 100) {
							String data2 = photoData
									.substring(i, i + 100);
							if (data2 != ""
									&& data2.trim().length() != 0) {
								int photoYear = Integer.parseInt(data2
										.substring(0, 4));
								int photoMonth = Integer.parseInt(data2
										.substring(5, 7));
								int photoDay = Integer.parseInt(data2
										.substring(8, 10));
								data2.substring(10);
								if (currentYear == photoYear
										&& currentMonth == photoMonth) {
									// dayFlags is indexed by day number, not by cell. A record
									// matches only when its month field equals currentMonth, which
									// is 0-based.
									dayFlags[photoDay] = 1;
								}
							}
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

				if (photoData.length() > 10) {
					try {
						for (int i = firstWeekday; i < firstWeekday
								+ visibleDays; i++) {
							if (dayFlags[i - 1] == 1) {
								int rgb;
								rgb = ContextCompat.getColor(context,
										R.color.green7);
								SpannableStringBuilder ssb = new SpannableStringBuilder(
										String.valueOf(i - 1));

								BackgroundColorSpan bs = new BackgroundColorSpan(
										rgb);

								if (i - 1 < 10) {
									ssb.setSpan(bs, 0, 1,
											Spanned.SPAN_INCLUSIVE_INCLUSIVE);
								} else {
									ssb.setSpan(bs, 0, 2,
											Spanned.SPAN_INCLUSIVE_INCLUSIVE);
								}
								// In this loop i - 1 serves as the day number d, and day d is
								// drawn in cell firstWeekday - 2 + d. With firstWeekday 4, day 10
								// goes to cell 12. The background span covers one or two digits.
								remoteViews.setTextViewText(
										textViewIds1[firstWeekday - 2 + (i - 1)], ssb);

								int bk = ContextCompat.getColor(context,
										R.color.black);
								remoteViews.setTextColor(
										textViewIds1[(i - 1) + (firstWeekday - 2)], bk);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				int fontColorIntent = context.getSharedPreferences("widget2",
						Context.MODE_PRIVATE).getInt("fontcolor", 0);
				backgroundHex = "#" + transHex + "000000";
				// Above 50 the root is opaque gray (170, 170, 170) instead of backgroundHex. The
				// header and cells still use backgroundHex.
				if (transparency > 50) {
					remoteViews.setInt(R.id.w30_layout_root, "setBackgroundColor",
							Color.rgb(170, 170, 170));
				} else {
					remoteViews.setInt(R.id.w30_layout_root, "setBackgroundColor",
							Color.parseColor(backgroundHex));
				}
				remoteViews.setInt(R.id.layout_wyoil, "setBackgroundColor",
						Color.parseColor(backgroundHex));

				if (widgetPreference == 1) {
					remoteViews.setInt(R.id.layout_wym, "setBackgroundColor",
							Color.parseColor(backgroundHex));
					remoteViews.setInt(R.id.layout_wyoil, "setBackgroundColor",
							Color.parseColor(backgroundHex));

					remoteViews.setInt(R.id.w30_text_home1, "setBackgroundResource",
							R.drawable.setting_worksch);
					remoteViews.setInt(R.id.w30_text_home2, "setBackgroundResource",
							R.drawable.home_worksch);
				} else {
					remoteViews.setInt(R.id.layout_wym, "setBackgroundColor",
							Color.parseColor(backgroundHex));
					if (fontColorIntent == 2) {
						remoteViews.setInt(R.id.w30_text_home1, "setBackgroundResource",
								R.drawable.setting_gray);
						remoteViews.setInt(R.id.w30_text_home2, "setBackgroundResource",
								R.drawable.home_gray);
					} else {
						remoteViews.setInt(R.id.w30_text_home1, "setBackgroundResource",
								R.drawable.setting_white);
						remoteViews.setInt(R.id.w30_text_home2, "setBackgroundResource",
								R.drawable.home_white);
					}
				}

				if (fontColorIntent == 2) {
					textColor = ContextCompat.getColor(context, R.color.black2);
				} else if (fontColorIntent == 3) {
					textColor = ContextCompat.getColor(context, R.color.green3);
				} else {
					textColor = ContextCompat.getColor(context, R.color.white2);
				}

				for (int i = 0; i < 35; i++) {
					remoteViews.setInt(layoutIds[i], "setBackgroundColor",
							Color.parseColor(backgroundHex));

					remoteViews.setViewPadding(textViewIds1[i], 10, 0, 0, 0);
					remoteViews.setTextColor(textViewIds1[i], textColor);
					remoteViews.setInt(textViewIds1[i], "setBackgroundResource",
							R.drawable.backline_date_rect2);
				}

				remoteViews.setInt(layoutIds[0], "setBackgroundColor",
						Color.parseColor(backgroundHex));
				remoteViews.setInt(layoutIds[7], "setBackgroundColor",
						Color.parseColor(backgroundHex));
				remoteViews.setInt(layoutIds[14], "setBackgroundColor",
						Color.parseColor(backgroundHex));
				remoteViews.setInt(layoutIds[21], "setBackgroundColor",
						Color.parseColor(backgroundHex));
				remoteViews.setInt(layoutIds[28], "setBackgroundColor",
						Color.parseColor(backgroundHex));
				remoteViews.setInt(layoutIds[6], "setBackgroundColor",
						Color.parseColor(backgroundHex));
				remoteViews.setInt(layoutIds[13], "setBackgroundColor",
						Color.parseColor(backgroundHex));
				remoteViews.setInt(layoutIds[20], "setBackgroundColor",
						Color.parseColor(backgroundHex));
				remoteViews.setInt(layoutIds[27], "setBackgroundColor",
						Color.parseColor(backgroundHex));

				sundayColor = ContextCompat.getColor(context,
						R.color.sunday3);
				remoteViews.setTextColor(textViewIds1[0], sundayColor);
				remoteViews.setTextColor(textViewIds1[7], sundayColor);
				remoteViews.setTextColor(textViewIds1[14], sundayColor);
				remoteViews.setTextColor(textViewIds1[21], sundayColor);
				remoteViews.setTextColor(textViewIds1[28], sundayColor);

				saturdayColor = ContextCompat.getColor(context,
						R.color.wsaturday);
				remoteViews.setTextColor(textViewIds1[6], saturdayColor);
				remoteViews.setTextColor(textViewIds1[13], saturdayColor);
				remoteViews.setTextColor(textViewIds1[20], saturdayColor);
				remoteViews.setTextColor(textViewIds1[27], saturdayColor);

				for (int i = 1; i < firstWeekday; i++) {
					remoteViews.setViewVisibility(textViewIds1[i - 1], View.INVISIBLE);
					remoteViews.setInt(layoutIds[i - 1], "setBackgroundColor",
							Color.parseColor(backgroundHex));
				}

				visibleDays = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
				daysInMonth = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
				for (int i = firstWeekday + visibleDays; i < 36; i++) {
					remoteViews.setViewVisibility(textViewIds1[i - 1], View.INVISIBLE);
					remoteViews.setInt(layoutIds[i - 1], "setBackgroundColor",
							Color.parseColor(backgroundHex));
				}

				if (firstWeekday + visibleDays >= 36) {
					remoteViews.setInt(layoutIds[34], "setBackgroundColor",
							Color.parseColor(backgroundHex));
					remoteViews.setTextColor(textViewIds1[34], saturdayColor);
				} else {
					remoteViews.setInt(layoutIds[34], "setBackgroundColor",
							Color.parseColor(backgroundHex));
				}

				// 5주 칸에 다 들어가지 않는 날짜는 마지막 주 칸에 겹쳐 표시합니다.
				layoutMode = 0;
				// Same overflow rules as in the other branch. The layoutMode set here is also read
				// by the holiday and today highlights further down.
				if (visibleDays == 30 && firstWeekday == 7) {
					layoutMode = 1;
					visibleDays = visibleDays - 1;
				}
				if (visibleDays == 31 && firstWeekday == 7) {
					layoutMode = 2;
					visibleDays = visibleDays - 2;
				}
				if (visibleDays == 31 && firstWeekday == 6) {
					layoutMode = 3;
					visibleDays = visibleDays - 1;
				}

				dayCounter = 0;
				for (int i = firstWeekday; i < firstWeekday + visibleDays; i++) {
					dayCounter++;
					if ((layoutMode == 1 || layoutMode == 2) && dayCounter == 23) {
						remoteViews.setTextViewText(textViewIds1[i - 1],
								String.valueOf(dayCounter) + "/30");
					} else if (layoutMode == 2 && dayCounter == 24) {
						remoteViews.setTextViewText(textViewIds1[i - 1],
								String.valueOf(dayCounter) + "/31");
					} else if (layoutMode == 3 && dayCounter == 24) {
						remoteViews.setTextViewText(textViewIds1[i - 1],
								String.valueOf(dayCounter) + "/31");
					} else {
						remoteViews.setTextViewText(textViewIds1[i - 1],
								String.valueOf(dayCounter));
					}

					try {

						if (hasPeriod == 1) {

							if (cellData[0][i - 1].equals("1")) {

								int startDay = Integer
										.parseInt(cellData[1][i - 1]
												.substring(9));
								String endToken = cellData[2][i - 1];
								int endDay = Integer
										.parseInt(endToken
												.substring(9));
								if (startDay > endDay) {
									endDay = periodMonthDays;
								}
								if (dayCounter >= startDay
										&& dayCounter <= endDay) {
									
									colorCode = cellData[3][i - 1];
									if (dayCounter == startDay) {

										remoteViews.setTextViewText(
												textViewIds1[i - 1], String.valueOf(dayCounter)
												+ " " + cellData[4][i - 1].substring(0, 2));
									}

									int periodColor = colorTable[Integer.parseInt(colorCode)];

									remoteViews.setInt(textViewIds1[i - 1],
													"setBackgroundColor",
													periodColor);

									int bk = store.getTextColor(periodColor);

									remoteViews.setTextColor(
											textViewIds1[i - 1], bk);
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				remoteViews.setTextColor(R.id.button_wpyear,
						textColor);
				remoteViews.setTextColor(R.id.button_wpmonth,
						textColor);

				remoteViews.setTextColor(R.id.button_wnmonth,
						textColor);
				remoteViews.setTextColor(R.id.button_wnyear,
						textColor);

				remoteViews.setTextColor(R.id.text_wym, textColor);
				remoteViews.setTextColor(R.id.text_wmon, textColor);
				remoteViews.setTextColor(R.id.text_wtue, textColor);
				remoteViews.setTextColor(R.id.text_wwed, textColor);
				remoteViews.setTextColor(R.id.text_wthu, textColor);
				remoteViews.setTextColor(R.id.text_wfri, textColor);

				int tsaCol;
				if (fontColorIntent != 2) {
					tsaCol = ContextCompat.getColor(context,
							R.color.widget_aniversary);
				} else {
					tsaCol = ContextCompat.getColor(context,
							R.color.scheduler_aniversary);
				}

				for (int i = 0; i < 35; i++) {

					remoteViews.setViewPadding(textViewIds2[i], 5, 0, 0, -5);

					remoteViews.setTextColor(textViewIds2[i], tsaCol);

					remoteViews.setViewVisibility(textViewIds2[i], View.GONE);

					remoteViews.setInt(textIds1[i],
							"setBackgroundResource", 0);
					remoteViews.setInt(textIds2[i],
							"setBackgroundResource", 0);
					remoteViews.setInt(textIds3[i],
							"setBackgroundResource", 0);
					remoteViews.setInt(textIds4[i],
							"setBackgroundResource", 0);
					remoteViews.setInt(textIds5[i],
							"setBackgroundResource", 0);
					remoteViews.setInt(textIds6[i],
							"setBackgroundResource", 0);
					remoteViews.setInt(textIds7[i],
							"setBackgroundResource", 0);
					remoteViews.setInt(textIds8[i],
							"setBackgroundResource", 0);
					remoteViews.setInt(textIds9[i],
							"setBackgroundResource", 0);

					remoteViews.setInt(textIds1[i], "setPaintFlags", 1);
					remoteViews.setInt(textIds2[i], "setPaintFlags", 1);
					remoteViews.setInt(textIds3[i], "setPaintFlags", 1);
					remoteViews.setInt(textIds4[i], "setPaintFlags", 1);
					remoteViews.setInt(textIds5[i], "setPaintFlags", 1);
					remoteViews.setInt(textIds6[i], "setPaintFlags", 1);
					remoteViews.setInt(textIds7[i], "setPaintFlags", 1);
					remoteViews.setInt(textIds8[i], "setPaintFlags", 1);
					remoteViews.setInt(textIds9[i], "setPaintFlags", 1);

					remoteViews.setViewVisibility(textIds1[i], View.GONE);
					remoteViews.setViewVisibility(textIds2[i], View.GONE);
					remoteViews.setViewVisibility(textIds3[i], View.GONE);
					remoteViews.setViewVisibility(textIds4[i], View.GONE);
					remoteViews.setViewVisibility(textIds5[i], View.GONE);
					remoteViews.setViewVisibility(textIds6[i], View.GONE);
					remoteViews.setViewVisibility(textIds7[i], View.GONE);
					remoteViews.setViewVisibility(textIds8[i], View.GONE);
					remoteViews.setViewVisibility(textIds9[i], View.GONE);
				}

				try {

					for (int i = 0; i < 35; i++) {
						dayFlags[i] = 0;
					}

					store = new ScheduleStore(context);

					if (widgetPreference == 1) {
						photoData = store.getString("Zphoto");
					} else {
						photoData = store.getString("photo");
					}

					if (photoData == null) {
						photoData = "";
					}

					// 사진 정보는 100자 단위 레코드입니다.
					if (photoData.length() > 10) {
						for (int i = 0; i + 100 <= photoData.length(); i = i + 100) {

							String data2 = photoData
									.substring(i, i + 100);
							if (data2 != ""
									&& data2.trim().length() != 0) {
								int photoYear = Integer.parseInt(data2
										.substring(0, 4));
								int photoMonth = Integer.parseInt(data2
										.substring(5, 7));
								int photoDay = Integer.parseInt(data2
										.substring(8, 10));
								data2.substring(10);
								if (currentYear == photoYear
										&& currentMonth == photoMonth) {
									dayFlags[photoDay] = 1;
								}
							}
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

				if (photoData.length() > 10) {
					try {
						for (int i = firstWeekday; i < firstWeekday
								+ visibleDays; i++) {
							if (dayFlags[i - 1] == 1) {
								int rgb;
								rgb = ContextCompat.getColor(context,
										R.color.green);
								SpannableStringBuilder ssb = new SpannableStringBuilder(
										String.valueOf(i - 1));

								BackgroundColorSpan bs = new BackgroundColorSpan(
										rgb);

								if (i - 1 < 10) {
									ssb.setSpan(bs, 0, 1,
											Spanned.SPAN_INCLUSIVE_INCLUSIVE);
								} else {
									ssb.setSpan(bs, 0, 2,
											Spanned.SPAN_INCLUSIVE_INCLUSIVE);
								}
								remoteViews.setTextViewText(
										textViewIds1[firstWeekday - 2 + (i - 1)], ssb);

								int bk = ContextCompat.getColor(context,
										R.color.white);
								remoteViews.setTextColor(
										textViewIds1[(i - 1) + (firstWeekday - 2)], bk);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			// 일정 항목 읽어오기
			store = new ScheduleStore(context);
			String dataString = store
					.getString(widgetPreference == 1 ? "Zdayset" : "dayset");
			if (dataString == null)
				dataString = "";

			entryList = new ArrayList();

			if (dataString != "" && dataString.length() != 0) {
				this.entries = store.parseEntries(dataString);

				for (int i = 0; i < 35; i++) {
					highlightFlags[i] = 0;
					line1[i] = "";
					line2[i] = "";
					line3[i] = "";
					line4[i] = "";
				}

				appendExtraText();

				try {

					for (entryIndex = 0; entryIndex < entryList.size(); entryIndex++) {

						// Each extra entry starts with a 2-digit month and a 2-digit day, followed
						// by its text. It is applied only in the shown month (1-based here) at
						// cell offset + day - 1.
						entryMonth = ((String) entryList.get(entryIndex)).toString()
								.substring(0, 2);
						entryDay = ((String) entryList.get(entryIndex)).toString()
								.substring(2, 4);
						entryExtra = ((String) entryList.get(entryIndex)).toString()
								.substring(4);

						if (Integer.parseInt(entryMonth) == currentMonth + 1) {

							cellPosition = firstWeekday - 1
									+ Integer.parseInt(entryDay) - 1;
							applyExtraEntry();
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

				try {

					if (seasonDisplay != 4) {
						dayCounter = 0;
						// Counts days 1..visibleDays, so folded days 30 and 31 get no name here.
						for (int i = firstWeekday; i < firstWeekday + visibleDays; i++) {

							int day = ++dayCounter;

							String aps = "";
							aps = getEventName(currentYear, currentMonth + 1,
									day);

							if (!aps.equals("")) {
								cellPosition = firstWeekday - 1 + dayCounter
										- 1;
								int eventDay = dayCounter;
								this.appendLine(eventDay, aps);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					
					for (entryIndex = 0; entryIndex < this.entries.size(); entryIndex++) {
						if ("L".equals(((ScheduleEntry) entries.get(entryIndex)).getCalendarType())) {
							int masterYear = currentYear;

							// convertLunar leaves its result in lunarYear, lunarMonth and
							// lunarDay. If the result falls in this year, the solar month and day
							// are stored. Otherwise "00" marks no occurrence this year, and the
							// lunar branch of the display loop skips the entry.
							convertLunar(masterYear, Integer.parseInt(((ScheduleEntry) entries.get(entryIndex)).getMonth()),
									Integer.parseInt(((ScheduleEntry) entries.get(entryIndex)).getDay()));

							lunarSourceMonth = Integer.parseInt(((ScheduleEntry) entries.get(entryIndex)).getMonth());
							lunarSourceDay = Integer.parseInt(((ScheduleEntry) entries.get(entryIndex)).getDay());

							if (lunarYear == masterYear) {
								((ScheduleEntry) entries.get(entryIndex)).setMonth(String.valueOf(lunarMonth));
								((ScheduleEntry) entries.get(entryIndex)).setDay(String.valueOf(lunarDay));
							} else {
								((ScheduleEntry) entries.get(entryIndex)).setMonth("00");
								((ScheduleEntry) entries.get(entryIndex)).setDay("00");
							}

							// 음력일정이 걸쳐있을때에는 따로 처리
							if (lunarSourceMonth > 10) {

								// Lunar months 11 and 12 of the previous lunar year can fall in
								// January or February of this solar year. The date is therefore
								// converted again from currentYear - 1 and kept only if it lands
								// in currentYear.
								int prevYear = currentYear - 1;

								int masterMonth = lunarSourceMonth;
								int masterDay = lunarSourceDay;

								// 1. 변수 초기화
								lunarSourceMonth = 0;
								lunarSourceDay = 0;

								// 2. 이전 연도를 기준으로 변환
								convertLunar(prevYear, masterMonth, masterDay);

								if (lunarYear == masterYear) {
									if (Integer.parseInt(
											((ScheduleEntry) entries.get(entryIndex)).getMonth()) > 0) {
										((ScheduleEntry) entries.get(entryIndex)).setAltMonth(
												String.valueOf(lunarMonth));
										((ScheduleEntry) entries.get(entryIndex)).setAltDay(
												String.valueOf(lunarDay));
									} else {
										((ScheduleEntry) entries.get(entryIndex)).setMonth(
												String.valueOf(lunarMonth));
										((ScheduleEntry) entries.get(entryIndex)).setDay(
												String.valueOf(lunarDay));
									}
								}
							}
						}

						// 몇째 주 무슨 요일 일정을 날짜로 바꿉니다.
						if (((ScheduleEntry) entries.get(entryIndex)).getType() == 6) {
							int masterYear = currentYear;

							// monthCalendar is moved to the entry's month here. firstWeekday,
							// visibleDays and daysInMonth for the shown month were all read from
							// it before this point.
							monthCalendar.set(Calendar.YEAR, masterYear);
							monthCalendar.set(Calendar.MONTH, Integer.parseInt
									(((ScheduleEntry) entries.get(entryIndex)).getMonth()) - 1);
							monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
							int firstDay = monthCalendar.get(Calendar.DAY_OF_WEEK);

							String dayToken = ((ScheduleEntry) entries.get(entryIndex)).getDay();

							// The day token is a week number followed by a weekday letter, A for
							// Sunday through G for Saturday. "2C" means the second Tuesday.
							int weekNumber = Integer.parseInt(dayToken.substring(0, 1));
							String startToken = dayToken.substring(1);

							if (startToken.equals("A")) {
								weekdayIndex = 1;
							} else if (startToken.equals("B")) {
								weekdayIndex = 2;
							} else if (startToken.equals("C")) {
								weekdayIndex = 3;
							} else if (startToken.equals("D")) {
								weekdayIndex = 4;
							} else if (startToken.equals("E")) {
								weekdayIndex = 5;
							} else if (startToken.equals("F")) {
								weekdayIndex = 6;
							} else if (startToken.equals("G")) {
								weekdayIndex = 7;
							}

							// Worked numbers: for a month starting Thursday (firstDay 5), the
							// second Tuesday is 2 × 7 + 3 - 4 = 13. For a month starting Tuesday
							// (3), the second Friday is (2 - 1) × 7 + 6 - 2 = 11. The result is
							// stored through setEndDay.
							if (firstDay > weekdayIndex) {
								weekdayDate = (weekNumber * 7) + weekdayIndex - (firstDay - 1);
							}

							if (firstDay <= weekdayIndex) {
								weekNumber = weekNumber - 1;
								firstDay = firstDay - 1;
								weekdayDate = (weekNumber * 7) + weekdayIndex - firstDay;
							}

							((ScheduleEntry) entries.get(entryIndex)).setDay(
									String.valueOf(weekdayDate));
						}
					}
				} catch (NullPointerException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {

					for (entryIndex = 0; entryIndex < this.entries.size(); entryIndex++) {
						// Type 7 is never drawn. Month 0 means every month; otherwise the entry's
						// month must equal the shown 1-based month.
						if (((ScheduleEntry) entries.get(entryIndex)).getType() == 7)
							continue;

						hasEvent = 0;
						if (Integer.parseInt(((ScheduleEntry) entries.get(entryIndex)).
								getMonth()) == 0|| Integer.parseInt(
										((ScheduleEntry) entries.get(entryIndex)).getMonth()) == currentMonth + 1) {
							
							// 일 일정 표시처리
							if (((ScheduleEntry) entries.get(entryIndex)).getType() == 1 &&
									((((ScheduleEntry) entries.get(entryIndex)).getCalendarType().equals("S")))) {
								
								eventCode = ((ScheduleEntry) entries.get(entryIndex)).getDay();

								cellPosition = firstWeekday - 1 +
										Integer.parseInt(((ScheduleEntry) entries.get(entryIndex))
										.getDay()) - 1;
								hasEvent = 1;
								eventType = 1;
								
							} else if (((ScheduleEntry) entries.get(entryIndex)).getType() == 1 &&
									((ScheduleEntry) entries.get(entryIndex)).getCalendarType().equals("L")) {
								
								eventCode = ((ScheduleEntry) entries.get(entryIndex)).getDay();

								cellPosition = firstWeekday - 1 + Integer.parseInt(((ScheduleEntry)
										entries.get(entryIndex)).getDay()) - 1;
								hasEvent = 1;
								eventType = 1;
								
							} else if (((ScheduleEntry) entries.get(entryIndex)).getType() == 6) {
								eventCode = ((ScheduleEntry) entries.get(entryIndex)).getDay();

								cellPosition = firstWeekday - 1
										+ Integer
												.parseInt(((ScheduleEntry) entries
														.get(entryIndex))
														.getDay()) - 1;
								hasEvent = 1;
								eventType = 1;

							} else if (((ScheduleEntry) entries
									.get(entryIndex)).getType() == 3
									&& ((ScheduleEntry) entries
											.get(entryIndex)).getCalendarType()
											.equals("S")) {
								eventCode = ((ScheduleEntry) entries
										.get(entryIndex)).getDay();

								cellPosition = firstWeekday - 1
										+ Integer
												.parseInt(((ScheduleEntry) entries
														.get(entryIndex))
														.getDay()) - 1;
								
								eventType = 2;
								
							} else if (((ScheduleEntry) entries
									.get(entryIndex)).getCalendarType()
									.equals("T")) {
								eventCode = ((ScheduleEntry) entries
										.get(entryIndex)).getDay();

								cellPosition = firstWeekday
										- 1
										+ Integer
												.parseInt(((ScheduleEntry) entries
														.get(entryIndex))
														.getDay()) - 1;
								// A kind "T" entry dated past the last day of the month, e.g. day
								// 31 in a 30-day month, is skipped rather than written into a
								// following cell.
								if (Integer
										.parseInt(((ScheduleEntry) entries
												.get(entryIndex))
												.getDay()) > daysInMonth) {
									continue;
								}
								eventType = 3;

							} else if (((ScheduleEntry) entries
									.get(entryIndex)).getType() == 3
									&& ((ScheduleEntry) entries
											.get(entryIndex)).getCalendarType()
											.equals("L")) {
								// "00" is the no-occurrence mark set by the lunar conversion
								// above.
								if (((ScheduleEntry) entries
										.get(entryIndex)).getDay()
										.equals("00")) {
									continue;
								} else {
									eventCode = ((ScheduleEntry) entries
											.get(entryIndex)).getDay();

									cellPosition = firstWeekday
											- 1
											+ Integer
													.parseInt(((ScheduleEntry) entries
															.get(entryIndex))
															.getDay()) - 1;

									eventType = 2;
								}
							} else {
								continue;
							}

							// fillCellText runs after cellPosition, eventCode and eventType are
							// set by the branch above. Any new branch must assign them before
							// reaching this call.
							this.fillCellText();

						}
					}
				} catch (NullPointerException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					for (entryIndex = 0; entryIndex < this.entries.size(); entryIndex++) {
						if (((ScheduleEntry) entries.get(entryIndex)).getType() == 7)
							continue;

						// Draws a second occurrence of a yearly lunar entry when getAltMonth holds
						// a positive month equal to the shown 1-based month. That occurrence goes
						// on getSpecialDay.
						if (((ScheduleEntry) entries.get(entryIndex)).getType() == 3
								&& ((ScheduleEntry) entries
										.get(entryIndex)).getCalendarType()
										.equals("L")
								&& ((ScheduleEntry) entries
										.get(entryIndex)).getAltMonth()
										.trim().length() > 0
								&& Integer
										.parseInt(((ScheduleEntry) entries
												.get(entryIndex))
												.getAltMonth()) > 0
								&& ((ScheduleEntry) entries
										.get(entryIndex)).getAltMonth()
										.trim().indexOf("-") != 4
								&& Integer
										.parseInt(((ScheduleEntry) entries
												.get(entryIndex))
												.getAltMonth()) == currentMonth + 1) {
							eventCode = ((ScheduleEntry) entries
									.get(entryIndex)).getAltDay();

							cellPosition = firstWeekday
									- 1
									+ Integer
											.parseInt(((ScheduleEntry) entries
													.get(entryIndex))
													.getAltDay()) - 1;

							eventType = 2;

							this.fillCellText();

						}
					}
				} catch (NullPointerException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			try {

				// Runs over daysInMonth, the full month length, not the cut visibleDays. The
				// folded days are reached through the 7-cell shift.
				for (int i = 1; i < daysInMonth + 1; i++) {

					isHoliday = isSpecialDate(currentYear,
							currentMonth + 1, i);
					if (isHoliday == 1) {
						int position = firstWeekday - 1 + i - 1;
						cellPosition = position;
						// Days 30 and 31 that were folded into the last row move up 7 cells to the
						// cell they share. In a 31-day month starting Saturday, day 31 would be
						// cell 6 + 30 = 36 and becomes 29, the "24/31" cell.
						if (layoutMode == 1 || layoutMode == 2) {
							if (i == 30) {
								position = position - 7;
								cellPosition = position;
							}
						}
						if (layoutMode == 2) {
							if (i == 31) {
								position = position - 7;
								cellPosition = position;
							}
						}
						if (layoutMode == 3) {
							if (i == 31) {
								position = position - 7;
								cellPosition = position;
							}
						}
						highlightFlags[cellPosition] = 1;
					}
				}
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (transparency > 75) {

				int hc = ContextCompat.getColor(context,
						R.color.holiday);
				int bc = ContextCompat.getColor(context,
						R.color.birthday);
				int tsaCol = ContextCompat.getColor(context,
						R.color.scheduler_aniversary);
				int sc = ContextCompat.getColor(context,
						R.color.green5);

				try {

					for (int i = 0; i < 35; i++) {

						if (highlightFlags[i] == 1) {
							int bs = ContextCompat.getColor(context,
									R.color.sunday);
							remoteViews.setTextColor(textViewIds1[i], bs);

							// 2022년 1월: 24/31 겹친 칸의 앞 날짜만 색 지정
							if (currentYear == 2022 && currentMonth == 0
									&& i == 29) {
								// The span covers "24/" only, so "31" keeps the holiday color set
								// just above while 24 is drawn black.
								SpannableStringBuilder ssb = new SpannableStringBuilder(
										"24/31");
								ssb.setSpan(new ForegroundColorSpan(
										Color.parseColor("#000000")), 0, 3,
										Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								remoteViews.setTextViewText(textViewIds1[i], ssb);
							}

							remoteViews.setInt(layoutIds[i],
									"setBackgroundResource",
									R.drawable.backline_sun_rect);
						}

						if ((line1[i] + line2[i] + line3[i] + line4[i])
								.equals("")) {
						} else {
							String str1 = "", str2 = "", str3 = "", str4 = "";
							if (!line1[i].equals("")) {

								str1 = line1[i]
										.trim();
							}
							if (!line2[i].equals("")) {
								if (!line1[i].equals(""))
									str2 = "\n" + line2[i].trim();
								else
									str2 = line2[i].trim();
							}
							if (!line3[i].equals("")) {
								if (line1[i].equals("")
										&& line2[i].equals(""))
									str3 = line3[i].trim();
								else
									str3 = "\n" + line3[i].trim();
							}
							if (!line4[i].equals("")) {
								if (line1[i].equals("")
										&& line2[i].equals("")
										&& line3[i].equals(""))
									str4 = line4[i].trim();
								else
									str4 = "\n" + line4[i].trim();
							}
							String sumStr = str1 + str2 + str3 + str4;
							SpannableString s = new SpannableString(
									sumStr);

							// Span ends are cumulative lengths that include each leading "\n", so
							// each color stays on its own line. With line1 "", line2 "A" and line3
							// "B", str2 is "A" and str3 is "\nB", giving spans [0,0), [0,1) and
							// [1,3). Zero-length spans are allowed with SPAN_EXCLUSIVE_INCLUSIVE,
							// so empty slots need no skip.
							s.setSpan(new ForegroundColorSpan(hc), 0,
									str1.length(),
									Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
							s.setSpan(new ForegroundColorSpan(bc),
									str1.length(),
									str1.length() + str2.length(),
									Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
							s.setSpan(new ForegroundColorSpan(tsaCol),
									str1.length() + str2.length(),
									str1.length() + str2.length()
											+ str3.length(),
									Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
							s.setSpan(
									new ForegroundColorSpan(sc),
									str1.length() + str2.length()
											+ str3.length(),
									str1.length() + str2.length()
											+ str3.length()
											+ str4.length(),
									Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

							remoteViews.setViewVisibility(textViewIds2[i], View.VISIBLE);
							remoteViews.setTextViewText(textViewIds2[i], s);

						}
					}

					if (currentYear == todayYear
							&& currentMonth == todayMonth) {
						if ((layoutMode == 1 && currentDay == 30)
								|| (layoutMode == 2 && currentDay == 30)
								|| (layoutMode == 2 && currentDay == 31)
								|| (layoutMode == 3 && currentDay == 31)) {

							// Today's cell is firstWeekday + day - 2, i.e. offset + day - 1, and a
							// folded day 30 or 31 moves back 7 cells. Only year and month are
							// compared with today; the day used is currentDay.
							remoteViews.setInt(layoutIds[firstWeekday + currentDay - 2 - 7],
									"setBackgroundResource",
									R.drawable.backline_today); 

						} else {
							remoteViews.setInt(layoutIds[firstWeekday + currentDay - 2],
									"setBackgroundResource",
									R.drawable.backline_today); 

						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {

				int bs = ContextCompat.getColor(context,
						R.color.sunday3);
				int wTxtCol = ContextCompat.getColor(context,
						R.color.widget_day);
		
				int hc = ContextCompat.getColor(context,
						R.color.bora8);
				int bc = ContextCompat.getColor(context,
						R.color.salgu8);
		
				try {

					for (int i = 0; i < 35; i++) {

						if (highlightFlags[i] == 1) {
							int holidayCol = ContextCompat.getColor(context,
									R.color.sunday3);
							remoteViews.setTextColor(textViewIds1[i], holidayCol);

							// 2022년 1월: 24/31 겹친 칸의 앞 날짜만 색 지정
							if (currentYear == 2022 && currentMonth == 0
									&& i == 29) {
								// The span covers "24/" only, so "31" keeps the holiday color and
								// 24 is drawn white.
								SpannableStringBuilder ssb = new SpannableStringBuilder(
										"24/31");
								ssb.setSpan(new ForegroundColorSpan(
										Color.parseColor("#ffffff")), 0, 3,
										Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								remoteViews.setTextViewText(textViewIds1[i], ssb);
							}

							remoteViews.setInt(layoutIds[i],
									"setBackgroundColor",
									Color.parseColor(backgroundHex));
						}

						if ((line1[i] + line2[i] + line3[i] + line4[i])
								.equals("")) {
						} else {
		
							String str1 = "", str2 = "", str3 = "", str4 = "";
							if (!line1[i].equals("")) {

								str1 = line1[i]
										.trim();
							}
							if (!line2[i].equals("")) {
								if (!line1[i].equals(""))
									str2 = "\n" + line2[i].trim();
								else
									str2 = line2[i].trim();
							}
							if (!line3[i].equals("")) {
								if (line1[i].equals("")
										&& line2[i].equals(""))
									str3 = line3[i].trim();
								else
									str3 = "\n" + line3[i].trim();
							}
							if (!line4[i].equals("")) {
								if ((line1[i].equals(""))
										&& (line2[i].equals("") && line3[i]
												.equals("")))
									str4 = line4[i].trim();
								else
									str4 = "\n" + line4[i].trim();
							}
							String sumStr = str1 + str2 + str3 + str4;
							SpannableString s = new SpannableString(
									sumStr);

							// Same slot layout as in the other branch, with the colors for this
							// background.
							s.setSpan(new ForegroundColorSpan(bs),
									0, str1.length(),
									Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
							s.setSpan(new ForegroundColorSpan(wTxtCol),
									str1.length(),
									str1.length() + str2.length(),
									Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
							s.setSpan(new ForegroundColorSpan(hc),
									str1.length() + str2.length(),
									str1.length() + str2.length()
											+ str3.length(),
									Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
							s.setSpan(
									new ForegroundColorSpan(bc),
									str1.length() + str2.length()
											+ str3.length(),
									str1.length() + str2.length()
											+ str3.length()
											+ str4.length(),
									Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

							remoteViews.setViewVisibility(textViewIds2[i], View.VISIBLE);
							remoteViews.setTextViewText(textViewIds2[i], s);

						}
					}

					if (currentYear == todayYear
							&& currentMonth == todayMonth) {
						if ((layoutMode == 1 && currentDay == 30)
								|| (layoutMode == 2 && currentDay == 30)
								|| (layoutMode == 2 && currentDay == 31)
								|| (layoutMode == 3 && currentDay == 31)) {

							if (transparency > 50) {
								remoteViews.setInt(
										layoutIds[firstWeekday + currentDay - 2 - 7],
										"setBackgroundResource",
										R.drawable.backline_widtoday2); 
								
							} else {
								remoteViews.setInt(
										layoutIds[firstWeekday + currentDay - 2 - 7],
										"setBackgroundResource",
										R.drawable.backline_widtoday); 
								
							}
						} else {

							if (transparency > 50) {
								remoteViews.setInt(
										layoutIds[firstWeekday + currentDay - 2],
										"setBackgroundResource",
										R.drawable.backline_widtoday2);
							} else {
								remoteViews.setInt(
										layoutIds[firstWeekday + currentDay - 2],
										"setBackgroundResource",
										R.drawable.backline_widtoday);
							}
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			// 파일이 크면 일별 메모 칸의 길이가 커집니다.
			try {

				String fileDate = store.getMonthFileName(currentYear, currentMonth + 1);

				String localFile = StoragePaths.backupDir + fileDate + ".syn";
				File exist = new File(localFile);

				if (exist.exists() && exist.length() > 50000) {
					// Backup files over 50000 bytes use 1500 characters per cell, others 500. A
					// wrong width shifts every later cell's slice. chunkSize is static, so the
					// width is shared by every instance in the process until a refresh sets it
					// again.
					chunkSize = 1500;
				} else {
					chunkSize = 500;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			String fileKey;
			if (widgetPreference == 1) {
				fileKey = store.workFileName(currentYear, currentMonth + 1);
			} else {
				fileKey = store.personalFileName(currentYear, currentMonth + 1);
			}

			File syncFile = new File(StoragePaths.backupDir + fileKey + ".syn");
			// File.length() returns 0 when the file does not exist, so memos are read only when
			// this backup file exists and is not empty.
			if (syncFile.length() != 0) {
				String memoData = store.getString(fileKey);

				if (memoData == null) {
					memoData = "";
				}

				if (memoData == "" || memoData.length() == 0) {

				} else {

					// Each cell's memo is a fixed-width slice of dataLength characters, after
					// skipping the first dataLength + 7 characters. With chunkSize 500, cell 0
					// reads 507..1007 and cell 1 reads 1007..1507.
					int dataLength = chunkSize;
					int offset = dataLength + 7;

					for (int i = 0; i < 35; i++) {

						int next = offset + dataLength;
						try {

							String memo = memoData.substring(offset, next);
							// Strips Unicode separator characters (\p{Z}) from both ends only;
							// inner spaces and newlines stay. Windows line breaks are then folded
							// to "\n" so the line split below sees a single separator.
							memo = memo
									.replaceAll("(^\\p{Z}+|\\p{Z}+$)", "");
							memo = memo.replaceAll("\r\n", "\n");
							int dayPosition = i - (firstWeekday - 1) + 1;

							if (!memo.equals("")) {

								int[] lineColors = new int[9];
								int[] lineStrikes = new int[9];

								// 줄마다 색상 번호와 취소선 여부가 두 자리씩 들어 있습니다.
								if (colorIndex != -1) {
									// colorRow holds one character per day of the month, and only
									// "1" means the day has per-line styles. dayPosition is the
									// day number of cell i. For a blank leading cell it is 0 or
									// less, so this substring throws and the catch below ends the
									// whole cell loop.
									enabledFlag = colorRow.substring(
											dayPosition - 1, dayPosition);
									if (enabledFlag.equals("1")) {
										// Day d's 16 characters start at 38 + (d - 1) × 16, after
										// the key and the day flags. Day 1 reads 38..54 and day 31
										// reads 518..534, the last characters of the block.
										String data3 = colorBlock.substring(38 + ((dayPosition - 1) * 16),
												38 + ((dayPosition - 1) * 16) + 16);

										int idx = 0;
										for (int line = 1; line < 9; line++) {
											lineColors[line] = Integer
													.parseInt(data3.substring(idx, idx + 1));
											lineStrikes[line] = Integer.parseInt(data3
													.substring(idx + 1, idx + 2));
											idx = idx + 2;
										}
									}

								}

								String rowText = memo;

								for (int token = 1; token < 10; token++) {
									int newline = rowText.indexOf("\n");

									if (newline != -1) {
										String lineText = rowText.substring(0, newline);
										rowText = rowText.substring(newline + 1);

										if (token == 1) {
											remoteViews.setViewVisibility(textIds1[i],
													View.VISIBLE);
											remoteViews.setTextColor(textIds1[i], textColor);
											remoteViews.setViewPadding(textIds1[i],
													5, 0, 0, 0);

											remoteViews.setTextViewText(textIds1[i],
													lineText);
										} else if (token == 2) {
											remoteViews.setViewVisibility(textIds2[i],
													View.VISIBLE);
											remoteViews.setTextColor(textIds2[i], textColor);
											remoteViews.setViewPadding(textIds2[i],
													5, 0, 0, 0);

											remoteViews.setTextViewText(textIds2[i],
													lineText);
										} else if (token == 3) {
											remoteViews.setViewVisibility(textIds3[i],
													View.VISIBLE);
											remoteViews.setTextColor(textIds3[i], textColor);
											remoteViews.setViewPadding(textIds3[i],
													5, 0, 0, 0);

											remoteViews.setTextViewText(textIds3[i],
													lineText);
										} else if (token == 4) {
											remoteViews.setViewVisibility(
													textIds4[i], View.VISIBLE);
											remoteViews.setTextColor(textIds4[i],
													textColor);
											remoteViews.setViewPadding(textIds4[i],
													5, 0, 0, 0);

											remoteViews.setTextViewText(
													textIds4[i], lineText);
										} else if (token == 5) {
											remoteViews.setViewVisibility(
													textIds5[i], View.VISIBLE);
											remoteViews.setTextColor(textIds5[i],
													textColor);
											remoteViews.setViewPadding(textIds5[i],
													5, 0, 0, 0);

											remoteViews.setTextViewText(
													textIds5[i], lineText);
										} else if (token == 6) {
											remoteViews.setViewVisibility(
													textIds6[i], View.VISIBLE);
											remoteViews.setTextColor(textIds6[i],
													textColor);
											remoteViews.setViewPadding(textIds6[i],
													5, 0, 0, 0);

											remoteViews.setTextViewText(
													textIds6[i], lineText);
										} else if (token == 7) {
											remoteViews.setViewVisibility(
													textIds7[i], View.VISIBLE);
											remoteViews.setTextColor(textIds7[i],
													textColor);
											remoteViews.setViewPadding(textIds7[i],
													5, 0, 0, 0);

											remoteViews.setTextViewText(
													textIds7[i], lineText);
										} else if (token == 8) {
											remoteViews.setViewVisibility(
													textIds8[i], View.VISIBLE);
											remoteViews.setTextColor(textIds8[i],
													textColor);
											remoteViews.setViewPadding(textIds8[i],
													5, 0, 0, 0);

											remoteViews.setTextViewText(
													textIds8[i], lineText);
										} else if (token == 9) {
											remoteViews.setViewVisibility(
													textIds9[i], View.VISIBLE);
											remoteViews.setTextColor(textIds9[i],
													textColor);
											remoteViews.setViewPadding(textIds9[i],
													5, 0, 0, 0);

											remoteViews.setTextViewText(
													textIds9[i], lineText + rowText);
											break;
										}

										if (enabledFlag.equals("1")) {

											// A line with neither a color nor a strike keeps the
											// default text color and the anti-alias-only paint
											// flags set during the reset.
											if (lineColors[token] <= 0 && lineStrikes[token] <= 0) {
												continue;
											}

											if (lineColors[token] > 0 && !lineText.trim().equals("")) {
												int lineColor = this.colorTable[lineColors[token]];

												int bk = store.getTextColor(lineColor);

												if (token == 1) {
													remoteViews.setTextColor(textIds1[i], bk);
													remoteViews.setInt(textIds1[i],
															"setBackgroundColor", lineColor);
												} else if (token == 2) {
													remoteViews.setTextColor(textIds2[i], bk);
													remoteViews.setInt(textIds2[i],
															"setBackgroundColor", lineColor);
												} else if (token == 3) {
													remoteViews.setTextColor(textIds3[i], bk);
													remoteViews.setInt(textIds3[i],
															"setBackgroundColor", lineColor);
												} else if (token == 4) {
													remoteViews.setTextColor(textIds4[i], bk);
													remoteViews.setInt(textIds4[i],
															"setBackgroundColor", lineColor);
												} else if (token == 5) {
													remoteViews.setTextColor(textIds5[i], bk);
													remoteViews.setInt(textIds5[i],
															"setBackgroundColor", lineColor);
												} else if (token == 6) {
													remoteViews.setTextColor(textIds6[i], bk);
													remoteViews.setInt(textIds6[i],
															"setBackgroundColor", lineColor);
												} else if (token == 7) {
													remoteViews.setTextColor(textIds7[i], bk);
													remoteViews.setInt(textIds7[i],
															"setBackgroundColor", lineColor);
												} else if (token == 8) {
													remoteViews.setTextColor(textIds8[i], bk);
													remoteViews.setInt(textIds8[i],
															"setBackgroundColor", lineColor);
												}
											}

											if (lineStrikes[token] > 0) {

												if (token == 1) {
													remoteViews
															.setInt(textIds1[i],
																	"setPaintFlags",
																	Paint.STRIKE_THRU_TEXT_FLAG
																			| Paint.ANTI_ALIAS_FLAG);
												} else if (token == 2) {
													remoteViews
															.setInt(textIds2[i],
																	"setPaintFlags",
																	Paint.STRIKE_THRU_TEXT_FLAG
																			| Paint.ANTI_ALIAS_FLAG);
												} else if (token == 3) {
													remoteViews
															.setInt(textIds3[i],
																	"setPaintFlags",
																	Paint.STRIKE_THRU_TEXT_FLAG
																			| Paint.ANTI_ALIAS_FLAG);
												} else if (token == 4) {
													remoteViews
															.setInt(textIds4[i],
																	"setPaintFlags",
																	Paint.STRIKE_THRU_TEXT_FLAG
																			| Paint.ANTI_ALIAS_FLAG);
												} else if (token == 5) {
													remoteViews
															.setInt(textIds5[i],
																	"setPaintFlags",
																	Paint.STRIKE_THRU_TEXT_FLAG
																			| Paint.ANTI_ALIAS_FLAG);
												} else if (token == 6) {
													remoteViews
															.setInt(textIds6[i],
																	"setPaintFlags",
																	Paint.STRIKE_THRU_TEXT_FLAG
																			| Paint.ANTI_ALIAS_FLAG);
												} else if (token == 7) {
													remoteViews
															.setInt(textIds7[i],
																	"setPaintFlags",
																	Paint.STRIKE_THRU_TEXT_FLAG
																			| Paint.ANTI_ALIAS_FLAG);
												} else if (token == 8) {
													remoteViews
															.setInt(textIds8[i],
																	"setPaintFlags",
																	Paint.STRIKE_THRU_TEXT_FLAG
																			| Paint.ANTI_ALIAS_FLAG);
												}
											}
										}

									} else {
										// Text after the last newline always lands in textIds9,
										// whatever its line number is. Its color and strike come
										// from the entry for that line number, and only while that
										// number is below 9.
										if (!rowText.equals("")) {

											remoteViews.setViewVisibility(
													textIds9[i], View.VISIBLE);
											remoteViews.setTextColor(textIds9[i],
													textColor);
											remoteViews.setViewPadding(textIds9[i],
													5, 0, 0, 0);

											remoteViews.setTextViewText(
													textIds9[i], rowText);

											if (token < 9 && enabledFlag.equals("1")) {

												if (lineColors[token] <= 0 && lineStrikes[token] <= 0) {
													break;
												}

												if (lineColors[token] > 0 && !rowText.trim().equals("")) {
													int lineColor = this.colorTable[lineColors[token]];

													int bk = store.getTextColor(lineColor);
													remoteViews
															.setTextColor(
																	textIds9[i],
																	bk);
													remoteViews
															.setInt(textIds9[i],
																	"setBackgroundColor",
																	lineColor);
												}

												if (lineStrikes[token] > 0) {

													remoteViews
															.setInt(textIds9[i],
																	"setPaintFlags",
																	Paint.STRIKE_THRU_TEXT_FLAG
																			| Paint.ANTI_ALIAS_FLAG);
												}
											}
											break;
										}
									}
								}
							}
							// offset moves on only after a cell finishes without an exception.
							// Both catch blocks break out of the whole loop, so a memo string
							// shorter than the next slice leaves every later cell with its reset,
							// hidden memo views.
							offset = next;
						} catch (NullPointerException e) {
							e.printStackTrace();
							break;
						} catch (Exception e) {
							e.printStackTrace();
							break;
						}
					}
				}
			}

		}
		// Reached on both the lock path and the normal path.
		appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
	}
}
