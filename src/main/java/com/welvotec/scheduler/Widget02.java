/*
 * Draws a home-screen month calendar widget as a grid of 5 weeks by 7 days, using schedule data
 * read through ScheduleStore, shared preferences and per-month backup files. Taps on the arrows,
 * the title, the mode toggle and the day cells come back as broadcasts to onReceive. onReceive
 * moves the saved year, month and day in the "widget2" preferences and calls onUpdate, which
 * builds a new RemoteViews, wires click intents, calls refreshWidget for every instance and
 * schedules a refresh at midnight. refreshWidget fills the grid in a fixed order: period bars, day
 * numbers and theme colors, photo marks, entries collected into the line1 to line4 arrays,
 * special-day highlights, the today marker, then per-day memo lines. The helper methods pass their
 * data through instance fields such as cellPosition, entryIndex, eventType and lunarYear, so they
 * only give correct results when called in the order refreshWidget uses.
 */
package com.welvotec.scheduler;

import app.model.ScheduleStore;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import app.model.ScheduleEntry;
import java.util.ArrayList;
import java.util.Calendar;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import android.icu.util.ChineseCalendar;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import app.alarm.StoragePaths;
import java.io.File;
import java.util.Date;

@SuppressLint("DefaultLocale")
public class Widget02 extends AppWidgetProvider {

	
	/**
	 * Created again at several points in refreshWidget. Through it the code reads stored strings
	 * by key, parses the entry list, loads the color table, gets month file names and gets a
	 * readable text color for a given background.
	 */
	private ScheduleStore store;

	/**
	 * ScheduleEntry objects parsed from the "dayset" or "Zdayset" string on each refresh that
	 * finds data. refreshWidget overwrites the month and day of lunar and type 6 entries in place,
	 * so later passes read solar days of the shown year.
	 */
	private ArrayList entries = null;

	/**
	 * Holds items made of a two-digit month, a two-digit day and then a title, built by
	 * buildMonthDates from type 7 entries. refreshWidget assigns a new empty list before each
	 * build, so items never carry over from an earlier refresh.
	 */
	private ArrayList monthDates;

	/**
	 * Width in characters of each grid cell's slot in the month memo string. It is static, so the
	 * value chosen on the last refresh stays until the next refresh sets 500 or 1500 again.
	 */
	private static int chunkSize = 500;

	private int repeatCount;

	private String label = "";

	private int entryPosition;

	private int entryIndex;

	/**
	 * Photo marks indexed by day of month. The photo pass clears all 35 entries before it reads
	 * the records, then sets 1 for each day that has a matching record.
	 */
	private int[] dayFlags = new int[35];

	/**
	 * Ten colors addressed by a single color digit taken from period records and memo line
	 * settings. The table is loaded from the store only while entry 0 is still 0, so it is loaded
	 * once per instance unless its first color is 0.
	 */
	private int[] colorTable = new int[10];

	/**
	 * Scratch calendar for the period pass. It is set to the 1st of the shown month to read that
	 * day's weekday and the month's length.
	 */
	private Calendar calendar;

	/**
	 * Zero-based weekday of the 1st of the shown month, 0 for Sunday. In the period fill, cell
	 * firstDayOffset + n holds day n + 1.
	 */
	private int firstDayOffset;

	private String entryExtra;

	/**
	 * Day text of the entry being placed. fillCellText compares it with "30" and "31" to decide
	 * whether the day moves onto a shared cell in the last week.
	 */
	private String eventCode;

	private int endOffset;
 
	/**
	 * Set to the start date of a period that ends in a later month, so that getActualMaximum
	 * returns the length of the start month.
	 */
	private Calendar endCalendar;

	private int hourIndex;

	/**
	 * buildMonthDates sets this to an entry's weekday letter just before each call to
	 * parseWeekStart, which reads it.
	 */
	private String weekdayCode;
 //요일 코드
	private int dayIndex;

	/**
	 * The broadcast that the midnight alarm fires. It is static so that cancelAlarm can reach the
	 * alarm set by an earlier onUpdate in the same process.
	 */
	private static PendingIntent alarmIntent;

	/**
	 * Static for the same reason as alarmIntent. onUpdate and onDisabled set it before they call
	 * cancelAlarm.
	 */
	private static AlarmManager alarmManager;

	/**
	 * Period records read from the store. Both scans shorten this string after each match, so the
	 * next indexOf call finds a later record.
	 */
	private String periodText = "";

	private int colCount2 = 0;

	private int displayMonth;

	private int flagValue = 0;

	private int pageIndex = 0;

	private String dateText = "";

	private String entryMonth;

	private int alarmCount;

	private String locationText = "";

	private int linkedDayValue;

	private int linkedYear;

	private String dayText = "";

	private String nameText = "";

	private String descriptionText = "";

	private int eventCount = 0;

	/**
	 * Period data per cell, indexed [field][cell]. Row 0 holds "1" for a covered cell, rows 1 and
	 * 2 hold the start and end date tokens, row 3 the color digit and row 4 the four-character
	 * title. The fill writes cell firstDayOffset + day - 1, and the drawing loop reads cell
	 * firstWeekday + day - 2, which is the same cell.
	 */
	private String[][] cellData = new String[5][42];

	/**
	 * Two-digit day text of the monthDates item being placed. appendExtraText parses it to decide
	 * whether the day moves to a shared cell.
	 */
	private String dayCountText;

	/**
	 * Calendar weekday value from 1 (Sunday) to 7 (Saturday), derived by parseWeekStart from
	 * weekdayCode. It keeps its previous value when the code is not one of the letters A to G.
	 */
	private int weekOffset;
 //주반복 시작요일
	private static int cellIndex;

	private int display;

	private int hourIndexValue = 0;

	private int ingModeValue = 0;
 
	private int eventIndex = 0;

	/**
	 * Day of month of the nth weekday computed in buildMonthDates. A value past the month's last
	 * day adds no item.
	 */
	private int cellIndex2;

	private int flagCount = 0;

	private String groupName = "";

	private int hitCount = 0;

	/**
	 * Created by onUpdate and filled by refreshWidget, so refreshWidget must only run after
	 * onUpdate has set it. The same object is passed to every instance in turn.
	 */
	RemoteViews remoteViews = null;

	/**
	 * Raw font color string for the personal or the work data set. refreshWidget searches it for
	 * the key of the shown month.
	 */
	private String fontColorData = "";

	private String bodyText = "";

	/**
	 * 31 characters, one for each day of the month. A "1" means that day has color and strike
	 * settings for each line in colorBlock.
	 */
	private String colorRow = "";

	/**
	 * Position of the shown month's key in fontColorData, or -1 when the key is absent. With -1 no
	 * per-line colors or strikes are read.
	 */
	private int colorIndex = 0;

	private String iconText = "";

	/**
	 * Flag character of the day being drawn in the memo pass. Line colors and strikes are applied
	 * only when it equals "1".
	 */
	private String enabledFlag = "";

	private int priorityLevel = 0;

	/**
	 * 0 for a month that fits in five weeks. 1 is for 30 days starting on a Saturday, 2 for 31
	 * days starting on a Saturday and 3 for 31 days starting on a Friday. In modes 1 to 3, days 30
	 * and 31 share the cell seven places earlier with day 23 or 24.
	 */
	private int layoutMode;

	private int hasEvent = 0;
 //이벤트가 있는지 저장
	private int isHoliday = 0;

	/**
	 * Cells whose day number is drawn in the holiday color. fillCellText sets them for entries
	 * with hasEvent 1, and so does the special-date pass.
	 */
	private int[] highlightFlags = new int[35];

	/**
	 * Text per cell for entries placed with eventType 1. Titles on the same cell are joined with
	 * newlines, and this block is drawn first in the cell's annotation view.
	 */
	private String[] line1 = new String[35];

	/**
	 * Text per cell for eventType 2 entries and for the names returned by getEventName. It is
	 * drawn as the second block.
	 */
	private String[] line2 = new String[35];

	/**
	 * Text per cell for entries of calendar type "T" (eventType 3). It is drawn as the third
	 * block.
	 */
	private String[] line3 = new String[35];

	/**
	 * Text per cell for type 7 items from monthDates, added by appendExtraText. It is drawn as the
	 * last block.
	 */
	private String[] line4 = new String[35];

	/**
	 * Chooses which of line1, line2 or line3 fillCellText writes to. refreshWidget sets it before
	 * each call.
	 */
	private int eventType = 0;

	/**
	 * The "ing_gbn" value from the "widget2" preferences, read on every refresh. A value of 30
	 * asks for the saved date to be shown once and is reset to 0 straight away.
	 */
	private int ingMode = 0;

	/**
	 * Set to 1 when the current broadcast moved or toggled the calendar, so that refreshWidget
	 * restores the saved date instead of today. Because it is an instance field, it only affects
	 * the onUpdate call made from the same onReceive.
	 */
	private int navMode;

	private int columnSpan;

	private int columnIndex = 0;

	/**
	 * Action strings of the six click broadcasts. onReceive matches on them, and refreshWidget
	 * compares actionName with the same literal strings to highlight the pressed control.
	 */
	private static String pendingMonthAction1 = "com.welvotec.scheduler.Pending_Month_Action1";

	private static String pendingMonthAction2 = "com.welvotec.scheduler.Pending_Month_Action2";

	private static String pendingMonthAction3 = "com.welvotec.scheduler.Pending_Month_Action3";

	private static String pendingMonthAction4 = "com.welvotec.scheduler.Pending_Month_Action4";

	private static String pendingMonthAction5 = "com.welvotec.scheduler.Pending_Month_Action5";

	private static String pendingMonthAction6 = "com.welvotec.scheduler.Pending_Month_Action6";

	private static int selectedMonth;

	/**
	 * Day of month of the shown date. Being static, it is shared by every instance in the process.
	 */
	private static int currentDay;

	private static int parsedMonth;

	/**
	 * The year being shown. buildMonthDates, the lunar pass and the type 6 pass all compute dates
	 * for this year.
	 */
	private static int currentYear;

	private static int displayIndex;

	private int cellPosition;

	private int hour;

	private int cellWidth;

	private int colIndex;
 //열
	private String backgroundHex;

	/**
	 * Builds a broadcast back to this provider for the previous-year button. viewId is used both
	 * as the request code and as an extra, so each button gets its own PendingIntent.
	 */
	private PendingIntent buildAction1Intent(Context context, int viewId) {
		Intent builtIntent = new Intent(context, Widget02.class);
		builtIntent.setAction(Widget02.pendingMonthAction1);
		builtIntent.putExtra("viewId", viewId);
		return PendingIntent.getBroadcast(context, viewId, builtIntent, PendingIntent.FLAG_IMMUTABLE);
	}

	
	/**
	 * Same as buildAction1Intent, but with the previous-month action.
	 */
	private PendingIntent buildAction2Intent(Context context, int viewId) {
		Intent builtIntent = new Intent(context, Widget02.class);
		builtIntent.setAction(Widget02.pendingMonthAction2);
		builtIntent.putExtra("viewId", viewId);
		return PendingIntent.getBroadcast(context, viewId, builtIntent, PendingIntent.FLAG_IMMUTABLE);
	}

	
	/**
	 * Same as buildAction1Intent, but with the next-month action. onReceive matches it through
	 * nextMonthAction, which holds the same string.
	 */
	private PendingIntent buildAction3Intent(Context context, int viewId) {
		Intent builtIntent = new Intent(context, Widget02.class);
		builtIntent.setAction(Widget02.pendingMonthAction3);
		builtIntent.putExtra("viewId", viewId);
		return PendingIntent.getBroadcast(context, viewId, builtIntent, PendingIntent.FLAG_IMMUTABLE);
	}

	
	/**
	 * Same as buildAction1Intent, but with the next-year action. onReceive matches it through
	 * nextYearAction, which holds the same string.
	 */
	private PendingIntent buildAction4Intent(Context context, int viewId) {
		Intent builtIntent = new Intent(context, Widget02.class);
		builtIntent.setAction(Widget02.pendingMonthAction4);
		builtIntent.putExtra("viewId", viewId);
		return PendingIntent.getBroadcast(context, viewId, builtIntent, PendingIntent.FLAG_IMMUTABLE);
	}

	
	/**
	 * Same as buildAction1Intent, but with the action that returns the widget to today's month. It
	 * is wired to the title only when no password is set.
	 */
	private PendingIntent buildAction5Intent(Context context, int viewId) {
		Intent builtIntent = new Intent(context, Widget02.class);
		builtIntent.setAction(Widget02.pendingMonthAction5);
		builtIntent.putExtra("viewId", viewId);
		return PendingIntent.getBroadcast(context, viewId, builtIntent, PendingIntent.FLAG_IMMUTABLE);
	}

	
	/**
	 * Same as buildAction1Intent, but with the action that switches between the personal and the
	 * work data sets.
	 */
	private PendingIntent buildAction6Intent(Context context, int viewId) {
		Intent builtIntent = new Intent(context, Widget02.class);
		builtIntent.setAction(Widget02.pendingMonthAction6);
		builtIntent.putExtra("viewId", viewId);
		return PendingIntent.getBroadcast(context, viewId, builtIntent, PendingIntent.FLAG_IMMUTABLE);
	}


	// 레이아웃과 일수에 따라 셀 위치를 보정한 뒤 해당 셀에 항목 제목을 추가
	public void fillCellText() {
	    // Any exception, such as a cell index outside 0 to 34 or an entry index past the list, is
	    // printed and the cell is left unchanged.
	    try {
	        // Day 30 or 31 of a month that does not fit five weeks shares the cell seven places
	        // earlier. Example: for 31 days starting on a Saturday (layoutMode 2), day 31 would be
	        // cell 36 and moves to cell 29, the cell of day 24.
	        if ((layoutMode == 1 || layoutMode == 2) && eventCode.equals("30")) cellPosition -= 7;
	        else if (layoutMode == 2 && eventCode.equals("31")) cellPosition -= 7;
	        else if (layoutMode == 3 && eventCode.equals("31")) cellPosition -= 7;

	        // Only entries flagged with hasEvent make the day number use the holiday color later.
	        // Entries of eventType 2 and 3 leave hasEvent at 0.
	        if (hasEvent == 1) highlightFlags[cellPosition] = 1;

	        // eventType chooses the text block. Any value other than 1, 2 or 3 adds nothing.
	        switch (eventType) {
	            case 1:
	                // The first title goes in as it is. Each later title is appended after a
	                // newline, and the existing text is trimmed first.
	                line1[cellPosition] = (line1[cellPosition].isEmpty()
	                        ? ((ScheduleEntry) entries.get(entryIndex)).getTitle().trim()
	                        : line1[cellPosition].trim() + "\n" + ((ScheduleEntry) entries.get(entryIndex)).getTitle().trim());
	                break;
	            case 2:
	                line2[cellPosition] = (line2[cellPosition].isEmpty()
	                        ? ((ScheduleEntry) entries.get(entryIndex)).getTitle().trim()
	                        : line2[cellPosition].trim() + "\n" + ((ScheduleEntry) entries.get(entryIndex)).getTitle().trim());
	                break;
	            case 3:
	                line3[cellPosition] = (line3[cellPosition].isEmpty()
	                        ? ((ScheduleEntry) entries.get(entryIndex)).getTitle().trim()
	                        : line3[cellPosition].trim() + "\n" + ((ScheduleEntry) entries.get(entryIndex)).getTitle().trim());
	                break;
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}

	
	// 반복 유형이 7인 항목의 날짜를 currentYear 기준으로 계산하여
	// "MMDD" + 제목 형식으로 monthDates 에 추가
	public void buildMonthDates() {
	    // Scans every entry and expands only those of type 7. Each expansion appends items to
	    // monthDates, which the caller must create beforehand.
	    try {
	        // entryIndex is a shared field, so any loop position the caller held in it is lost.
	        // refreshWidget calls this method before its own loops over the entries.
	        entryIndex = 0;
	        while (entryIndex < entries.size()) {
	            if (((ScheduleEntry) entries.get(entryIndex)).getType() != 7) {
	                entryIndex++;
	                continue;
	            }

	            // Each entry gets a new calendar that starts at the current time, and only its
	            // year is forced to currentYear.
	            Calendar cal = Calendar.getInstance();
	            cal.set(Calendar.YEAR, Widget02.currentYear);
	            // A month of 0 means the entry repeats in every month of the year. A month from 1
	            // to 12 limits it to that month.
	            int m = Integer.parseInt(((ScheduleEntry) entries.get(entryIndex)).getMonth());
	            // First character of the day field. 0 means every week on the given weekday, 1 to
	            // 4 mean the nth weekday of the month, and 5 means the last one.
	            int type = Integer.parseInt(((ScheduleEntry) entries.get(entryIndex)).getDay().substring(0, 1));

	            if (m == 0) {
	                // 연 전체 처리
	                if (type == 0) {
	                    // Whole-year weekly case. It starts on 1 January and moves forward to the
	                    // first day with the wanted weekday.
	                    cal.set(Calendar.MONTH, 0);
	                    cal.set(Calendar.DATE, 1);
	                    int weekday = cal.get(Calendar.DAY_OF_WEEK);
	                    this.weekdayCode = ((ScheduleEntry) entries.get(entryIndex)).getDay().substring(1);
	                    parseWeekStart();
	                    // Moves forward to the first wanted weekday. Example: the 1st is a
	                    // Wednesday (4) and the code is "A" (1), so 1 + 7 - 4 = 4 days are added,
	                    // reaching the 5th.
	                    if (weekday > this.weekOffset) cal.add(Calendar.DATE, this.weekOffset + 7 - weekday);
	                    if (weekday <= this.weekOffset) cal.add(Calendar.DATE, this.weekOffset - weekday);
	                    int day = cal.get(Calendar.DAY_OF_YEAR);
	                    // Gregorian leap-year test that gives the last day of the year as a stop
	                    // value: 366 for a year divisible by 4 but not by 100, or divisible by
	                    // 400, and 365 otherwise.
	                    int days = (Widget02.currentYear % 4 == 0 && Widget02.currentYear % 100 != 0)
	                            || (Widget02.currentYear % 400 == 0) ? 366 : 365;
	                    // day counts the day of the year separately from cal, so the loop stops
	                    // after the last matching weekday of the year even though cal itself moves
	                    // into the next year.
	                    while (day < days + 1) {
	                        int doyOfWeek = cal.get(Calendar.DAY_OF_YEAR);
	                        Calendar base = Calendar.getInstance();
	                        base.set(Calendar.YEAR, Widget02.currentYear);
	                        // Converts the day of the year back into a month and date of
	                        // currentYear for the four-digit prefix.
	                        base.set(Calendar.DAY_OF_YEAR, doyOfWeek);
	                        int month = base.get(Calendar.MONTH);
	                        int date = base.get(Calendar.DATE);
	                        // Calendar months are zero-based, hence + 1. padTwoDigits keeps the
	                        // prefix four characters long, which refreshWidget relies on when it
	                        // cuts each item at positions 2 and 4.
	                        String entry = padTwoDigits(month + 1) + padTwoDigits(date) +  ((ScheduleEntry) entries.get(entryIndex)).getTitle();
	                        this.monthDates.add(entry);
	                        cal.add(Calendar.DATE, 7);
	                        day += 7;
	                    }
	                } else { // 월별 처리
	                    // Every-month case. The nth or last weekday is computed once for each of
	                    // the 12 months.
	                    for (int month = 1; month < 13; month++) {
	                        cal.set(Calendar.MONTH, month - 1);
	                        cal.set(Calendar.DATE, 1);
	                        this.weekdayCode = ((ScheduleEntry) entries.get(entryIndex)).getDay();
	                        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
	                        // The occurrence digit is read before the letter is split off. A value
	                        // of 5 selects the last such weekday of the month.
	                        int occurrence = Integer.parseInt(this.weekdayCode.substring(0, 1));
	                        this.weekdayCode = this.weekdayCode.substring(1);
	                        // Last weekday: go to the month's last day and step back by the gap
	                        // between weekdays. Example: the last day is a Friday (6) and the code
	                        // is "C" (3), so the offset is 3 and the date is the last day minus 3.
	                        if (occurrence == 5) {
	                            parseWeekStart();
	                            cal.set(Widget02.currentYear, (month - 1),
	                                    cal.getActualMaximum(Calendar.DATE));
	                            int offset = cal.get(Calendar.DAY_OF_WEEK) - this.weekOffset;
	                            // A negative gap means the wanted weekday comes later in the week
	                            // than the last day. Example: last day on a Tuesday (3) and wanted
	                            // Friday (6) gives -3 + 7 = 4 days back.
	                            if (offset < 0) offset += 7;
	                            cal.set(Widget02.currentYear, 
	                                    (month - 1),
	                                    cal.getActualMaximum(Calendar.DATE) - offset);
	                            int doyOfWeek = cal.get(Calendar.DAY_OF_YEAR);
	                            Calendar base = Calendar.getInstance();
	                            base.set(Calendar.YEAR, Widget02.currentYear);
	                            base.set(Calendar.DAY_OF_YEAR, doyOfWeek);
	                            int monthValue = base.get(Calendar.MONTH);
	                            int date = base.get(Calendar.DATE);
	                            String entry = padTwoDigits(monthValue + 1) + padTwoDigits(date) +  ((ScheduleEntry) entries.get(entryIndex)).getTitle();
	                            this.monthDates.add(entry);
	                        } else {
	                            parseWeekStart();
	                            // The nth weekday is found from the weekday of the 1st. Example:
	                            // the 1st is a Thursday (5) and the entry asks for the second "C"
	                            // (3), so 3 + 14 - 4 = 13, which is the second Tuesday.
	                            if (dayOfWeek > this.weekOffset)
	                                this.cellIndex2 = this.weekOffset + (occurrence * 7) - (dayOfWeek - 1);
	                            // When the 1st falls on or before the wanted weekday, the first
	                            // occurrence is in the first week, so one week fewer is added.
	                            // Example: the 1st is a Monday (2) and the entry is the second
	                            // "C", so 3 + 7 - 1 = 9.
	                            if (dayOfWeek <= this.weekOffset)
	                                this.cellIndex2 = this.weekOffset + ((occurrence - 1) * 7) - (dayOfWeek - 1);
	                            // A result past the month's last day adds no item for that month.
	                            if (this.cellIndex2 <= cal.getActualMaximum(Calendar.DATE)) {
	                                cal.set(Widget02.currentYear, (month - 1),
	                                        this.cellIndex2);
	                                int doyOfWeek = cal.get(Calendar.DAY_OF_YEAR);
	                                Calendar base = Calendar.getInstance();
	                                base.set(Calendar.YEAR, Widget02.currentYear);
	                                base.set(Calendar.DAY_OF_YEAR, doyOfWeek);
	                                int monthValue = base.get(Calendar.MONTH);
	                                int date = base.get(Calendar.DATE);
	                                String entry = padTwoDigits(monthValue + 1) + padTwoDigits(date) +  ((ScheduleEntry) entries.get(entryIndex)).getTitle();
	                                this.monthDates.add(entry);
	                            }
	                        }
	                    }
	                }
	            } else {
	                // Single-month case. The same weekly, nth and last rules apply, limited to
	                // month m of currentYear.
	                cal.set(Calendar.MONTH, m - 1);
	                if (type == 0) {
	                    // 주간 반복
	                    cal.set(Calendar.DATE, 1);
	                    int weekday = cal.get(Calendar.DAY_OF_WEEK);
	                    this.weekdayCode = ((ScheduleEntry) entries.get(entryIndex)).getDay().substring(1);
	                    parseWeekStart();
	                    if (weekday > this.weekOffset) cal.add(Calendar.DATE, this.weekOffset + 7 - weekday);
	                    if (weekday <= this.weekOffset) cal.add(Calendar.DATE, this.weekOffset - weekday);
	                    // In this case the loop counts days of the month, so it stops inside month
	                    // m.
	                    int day = cal.get(Calendar.DATE);
	                    int max = cal.getActualMaximum(Calendar.DATE);
	                    while (day < max + 1) {
	                        int doyOfWeek = cal.get(Calendar.DAY_OF_YEAR);
	                        Calendar base = Calendar.getInstance();
	                        base.set(Calendar.YEAR, Widget02.currentYear);
	                        base.set(Calendar.DAY_OF_YEAR, doyOfWeek);
	                        int month = base.get(Calendar.MONTH);
	                        int date = base.get(Calendar.DATE);
	                        String entry = padTwoDigits(month + 1) + padTwoDigits(date) +  ((ScheduleEntry) entries.get(entryIndex)).getTitle();
	                        this.monthDates.add(entry);
	                        cal.add(Calendar.DATE, 7);
	                        day += 7;
	                    }
	                } else {
	                    // 해당 월의 n번째(5는 마지막) 요일
	                    cal.set(Calendar.DATE, 1);
	                    int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
	                    this.weekdayCode = ((ScheduleEntry) entries.get(entryIndex)).getDay();
	                    // Read before the letter is split off. A value of 5 asks for the last such
	                    // weekday in month m.
	                    int occurrence = Integer.parseInt(this.weekdayCode.substring(0, 1));
	                    this.weekdayCode = this.weekdayCode.substring(1);
	                    if (occurrence == 5) {
	                        parseWeekStart();
	                        cal.set(Widget02.currentYear, (m - 1),
	                                cal.getActualMaximum(Calendar.DATE));
	                        int offset = cal.get(Calendar.DAY_OF_WEEK) - this.weekOffset;
	                        if (offset < 0) offset += 7;
	                        cal.set(Widget02.currentYear, (m - 1),
	                                cal.getActualMaximum(Calendar.DATE) - offset);
	                        int doyOfWeek = cal.get(Calendar.DAY_OF_YEAR);
	                        Calendar base = Calendar.getInstance();
	                        base.set(Calendar.YEAR, Widget02.currentYear);
	                        base.set(Calendar.DAY_OF_YEAR, doyOfWeek);
	                        int month = base.get(Calendar.MONTH);
	                        int date = base.get(Calendar.DATE);
	                        String entry = padTwoDigits(month + 1) + padTwoDigits(date) +  ((ScheduleEntry) entries.get(entryIndex)).getTitle();
	                        this.monthDates.add(entry);
	                    } else {
	                        parseWeekStart();
	                        if (dayOfWeek > this.weekOffset)
	                            this.cellIndex2 = this.weekOffset + (occurrence * 7) - (dayOfWeek - 1);
	                        if (dayOfWeek <= this.weekOffset)
	                            this.cellIndex2 = this.weekOffset + ((occurrence - 1) * 7) - (dayOfWeek - 1);
	                        if (this.cellIndex2 <= cal.getActualMaximum(Calendar.DATE)) {
	                            cal.set(Widget02.currentYear, (m - 1),
	                                    this.cellIndex2);
	                            int doyOfWeek = cal.get(Calendar.DAY_OF_YEAR);
	                            Calendar base = Calendar.getInstance();
	                            base.set(Calendar.YEAR, Widget02.currentYear);
	                            base.set(Calendar.DAY_OF_YEAR, doyOfWeek);
	                            int month = base.get(Calendar.MONTH);
	                            int date = base.get(Calendar.DATE);
	                            String entry = padTwoDigits(month + 1) + padTwoDigits(date) +  ((ScheduleEntry) entries.get(entryIndex)).getTitle();
	                            this.monthDates.add(entry);
	                        }
	                    }
	                }
	            }
	            entryIndex++;
	        }
	    } catch (NullPointerException ex) {
	        ex.printStackTrace();
	    } catch (Exception ex) {
	        ex.printStackTrace();
	    }
	}


	//추가 텍스트 처리
	public void appendExtraText() {
	    // cellPosition must already point at the item's day. This method only moves day 30 or 31
	    // to its shared cell and appends entryExtra to line4.
	    try {
	        // Same moving rule as in fillCellText, but applied to the parsed day number. Example:
	        // for 30 days starting on a Saturday (layoutMode 1), day 30 would be cell 35 and moves
	        // to cell 28.
	        if ((layoutMode == 1 || layoutMode == 2) && Integer.parseInt(dayCountText) == 30) cellPosition -= 7;
	        else if (layoutMode == 2 && Integer.parseInt(dayCountText) == 31) cellPosition -= 7;
	        else if (layoutMode == 3 && Integer.parseInt(dayCountText) == 31) cellPosition -= 7;
	        // An empty cell takes the text as it is. Otherwise the text is appended on a new line.
	        if ("".equals(line4[cellPosition])) line4[cellPosition] = entryExtra;
	        else line4[cellPosition] = line4[cellPosition].trim() + "\n" + entryExtra;
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}

	
	/**
	 * Adds text to line2 of the cell held in the cellPosition field, which the caller sets first.
	 * The text ends up in the same block as eventType 2 entries.
	 */
	public void appendLine(int pos, String text) {
		  try {
		    if (line2[cellPosition].equals(""))
		      line2[cellPosition] = text;
		    else {
		      line2[cellPosition] = line2[cellPosition].trim() + "\n" + text;
		    }
		  }
		  catch (Exception e) {
		   e.printStackTrace(); 
		  }
	}

	
	// 요일 코드(A~G)를 Calendar 요일 값(1~7)으로 변환
	   public void parseWeekStart() {
	      // Maps the letters A to G to Calendar weekdays 1 to 7, Sunday to Saturday. Any other
	      // letter leaves weekOffset unchanged, and a null code is caught and printed.
	      try {
	          if(weekdayCode.equals("A")) this.weekOffset = 1;
	          else if(weekdayCode.equals("B")) this.weekOffset = 2;
	          else if(weekdayCode.equals("C")) this.weekOffset = 3;
	          else if(weekdayCode.equals("D")) this.weekOffset = 4;
	          else if(weekdayCode.equals("E")) this.weekOffset = 5;
	          else if(weekdayCode.equals("F")) this.weekOffset = 6;
	          else if(weekdayCode.equals("G")) this.weekOffset = 7;
	      } catch(Exception e) { e.printStackTrace(); }
	   }

	// ---- from Widget02.2.java ----


    private String whatPopup = "";


    private int colCount = 0;


    // 절기·복날·대보름 이름 (해당 날짜가 없으면 빈 문자열)
    public String getEventName(int year, int month, int day) {

        // Returned when the year has no table or no row matches.
        String result = "";
        // Three fixed tables, one for each year, each with 28 rows of year, month, day and label
        // text. They are rebuilt on every call.
        String[][] batchEvents2025 = new String[28][4];
        String[][] batchEvents2023 = new String[28][4];
        String[][] batchEvents2024 = new String[28][4];

        try {

            batchEvents2023[0][0] = "2023";
            batchEvents2023[0][1] = "1";
            batchEvents2023[0][2] = "6";
            batchEvents2023[0][3] = "<소한>";

            batchEvents2023[1][0] = "2023";
            batchEvents2023[1][1] = "1";
            batchEvents2023[1][2] = "20";
            batchEvents2023[1][3] = "<대한>";

            batchEvents2023[2][0] = "2023";
            batchEvents2023[2][1] = "2";
            batchEvents2023[2][2] = "4";
            batchEvents2023[2][3] = "<입춘>";

            batchEvents2023[3][0] = "2023";
            batchEvents2023[3][1] = "2";
            batchEvents2023[3][2] = "19";
            batchEvents2023[3][3] = "<우수>";

            batchEvents2023[4][0] = "2023";
            batchEvents2023[4][1] = "3";
            batchEvents2023[4][2] = "6";
            batchEvents2023[4][3] = "<경칩>";

            batchEvents2023[5][0] = "2023";
            batchEvents2023[5][1] = "3";
            batchEvents2023[5][2] = "21";
            batchEvents2023[5][3] = "<춘분>";

            batchEvents2023[6][0] = "2023";
            batchEvents2023[6][1] = "4";
            batchEvents2023[6][2] = "5";
            batchEvents2023[6][3] = "<청명>";

            batchEvents2023[7][0] = "2023";
            batchEvents2023[7][1] = "4";
            batchEvents2023[7][2] = "20";
            batchEvents2023[7][3] = "<곡우>";

            batchEvents2023[8][0] = "2023";
            batchEvents2023[8][1] = "5";
            batchEvents2023[8][2] = "6";
            batchEvents2023[8][3] = "<입하>";

            batchEvents2023[9][0] = "2023";
            batchEvents2023[9][1] = "5";
            batchEvents2023[9][2] = "21";
            batchEvents2023[9][3] = "<소만>";

            batchEvents2023[10][0] = "2023";
            batchEvents2023[10][1] = "6";
            batchEvents2023[10][2] = "6";
            batchEvents2023[10][3] = "<망종>";

            batchEvents2023[11][0] = "2023";
            batchEvents2023[11][1] = "6";
            batchEvents2023[11][2] = "21";
            batchEvents2023[11][3] = "<하지>";

            batchEvents2023[12][0] = "2023";
            batchEvents2023[12][1] = "7";
            batchEvents2023[12][2] = "7";
            batchEvents2023[12][3] = "<소서>";

            batchEvents2023[13][0] = "2023";
            batchEvents2023[13][1] = "7";
            batchEvents2023[13][2] = "23";
            batchEvents2023[13][3] = "<대서>";

            batchEvents2023[14][0] = "2023";
            batchEvents2023[14][1] = "8";
            batchEvents2023[14][2] = "8";
            batchEvents2023[14][3] = "<입추>";

            batchEvents2023[15][0] = "2023";
            batchEvents2023[15][1] = "8";
            batchEvents2023[15][2] = "23";
            batchEvents2023[15][3] = "<처서>";

            batchEvents2023[16][0] = "2023";
            batchEvents2023[16][1] = "9";
            batchEvents2023[16][2] = "8";
            batchEvents2023[16][3] = "<백로>";

            batchEvents2023[17][0] = "2023";
            batchEvents2023[17][1] = "9";
            batchEvents2023[17][2] = "23";
            batchEvents2023[17][3] = "<추분>";

            batchEvents2023[18][0] = "2023";
            batchEvents2023[18][1] = "10";
            batchEvents2023[18][2] = "8";
            batchEvents2023[18][3] = "<한로>";

            batchEvents2023[19][0] = "2023";
            batchEvents2023[19][1] = "10";
            batchEvents2023[19][2] = "24";
            batchEvents2023[19][3] = "<상강>";

            batchEvents2023[20][0] = "2023";
            batchEvents2023[20][1] = "11";
            batchEvents2023[20][2] = "8";
            batchEvents2023[20][3] = "<입동>";

            batchEvents2023[21][0] = "2023";
            batchEvents2023[21][1] = "11";
            batchEvents2023[21][2] = "22";
            batchEvents2023[21][3] = "<소설>";

            batchEvents2023[22][0] = "2023";
            batchEvents2023[22][1] = "12";
            batchEvents2023[22][2] = "7";
            batchEvents2023[22][3] = "<대설>";

            batchEvents2023[23][0] = "2023";
            batchEvents2023[23][1] = "12";
            batchEvents2023[23][2] = "22";
            batchEvents2023[23][3] = "<동지>";

            batchEvents2023[24][0] = "2023";
            batchEvents2023[24][1] = "7";
            batchEvents2023[24][2] = "11";
            batchEvents2023[24][3] = "<초복>";

            batchEvents2023[25][0] = "2023";
            batchEvents2023[25][1] = "7";
            batchEvents2023[25][2] = "21";
            batchEvents2023[25][3] = "<중복>";

            batchEvents2023[26][0] = "2023";
            batchEvents2023[26][1] = "8";
            batchEvents2023[26][2] = "10";
            batchEvents2023[26][3] = "<말복>";

            batchEvents2023[27][0] = "2023";
            batchEvents2023[27][1] = "2";
            batchEvents2023[27][2] = "5";
            batchEvents2023[27][3] = "·대보름";

            //--------------------------2024-----------------------------//

            batchEvents2024[0][0] = "2024";
            batchEvents2024[0][1] = "1";
            batchEvents2024[0][2] = "6";
            batchEvents2024[0][3] = "<소한>";

            batchEvents2024[1][0] = "2024";
            batchEvents2024[1][1] = "1";
            batchEvents2024[1][2] = "20";
            batchEvents2024[1][3] = "<대한>";

            batchEvents2024[2][0] = "2024";
            batchEvents2024[2][1] = "2";
            batchEvents2024[2][2] = "4";
            batchEvents2024[2][3] = "<입춘>";

            batchEvents2024[3][0] = "2024";
            batchEvents2024[3][1] = "2";
            batchEvents2024[3][2] = "19";
            batchEvents2024[3][3] = "<우수>";

            batchEvents2024[4][0] = "2024";
            batchEvents2024[4][1] = "3";
            batchEvents2024[4][2] = "5";
            batchEvents2024[4][3] = "<경칩>";

            batchEvents2024[5][0] = "2024";
            batchEvents2024[5][1] = "3";
            batchEvents2024[5][2] = "20";
            batchEvents2024[5][3] = "<춘분>";

            batchEvents2024[6][0] = "2024";
            batchEvents2024[6][1] = "4";
            batchEvents2024[6][2] = "4";
            batchEvents2024[6][3] = "<청명>";

            batchEvents2024[7][0] = "2024";
            batchEvents2024[7][1] = "4";
            batchEvents2024[7][2] = "19";
            batchEvents2024[7][3] = "<곡우>";

            batchEvents2024[8][0] = "2024";
            batchEvents2024[8][1] = "5";
            batchEvents2024[8][2] = "5";
            batchEvents2024[8][3] = "<입하>";

            batchEvents2024[9][0] = "2024";
            batchEvents2024[9][1] = "5";
            batchEvents2024[9][2] = "20";
            batchEvents2024[9][3] = "<소만>";

            batchEvents2024[10][0] = "2024";
            batchEvents2024[10][1] = "6";
            batchEvents2024[10][2] = "5";
            batchEvents2024[10][3] = "<망종>";

            batchEvents2024[11][0] = "2024";
            batchEvents2024[11][1] = "6";
            batchEvents2024[11][2] = "21";
            batchEvents2024[11][3] = "<하지>";

            batchEvents2024[12][0] = "2024";
            batchEvents2024[12][1] = "7";
            batchEvents2024[12][2] = "6";
            batchEvents2024[12][3] = "<소서>";

            batchEvents2024[13][0] = "2024";
            batchEvents2024[13][1] = "7";
            batchEvents2024[13][2] = "22";
            batchEvents2024[13][3] = "<대서>";

            batchEvents2024[14][0] = "2024";
            batchEvents2024[14][1] = "8";
            batchEvents2024[14][2] = "7";
            batchEvents2024[14][3] = "<입추>";

            batchEvents2024[15][0] = "2024";
            batchEvents2024[15][1] = "8";
            batchEvents2024[15][2] = "22";
            batchEvents2024[15][3] = "<처서>";

            batchEvents2024[16][0] = "2024";
            batchEvents2024[16][1] = "9";
            batchEvents2024[16][2] = "7";
            batchEvents2024[16][3] = "<백로>";

            batchEvents2024[17][0] = "2024";
            batchEvents2024[17][1] = "9";
            batchEvents2024[17][2] = "22";
            batchEvents2024[17][3] = "<추분>";

            batchEvents2024[18][0] = "2024";
            batchEvents2024[18][1] = "10";
            batchEvents2024[18][2] = "8";
            batchEvents2024[18][3] = "<한로>";

            batchEvents2024[19][0] = "2024";
            batchEvents2024[19][1] = "10";
            batchEvents2024[19][2] = "23";
            batchEvents2024[19][3] = "<상강>";

            batchEvents2024[20][0] = "2024";
            batchEvents2024[20][1] = "11";
            batchEvents2024[20][2] = "7";
            batchEvents2024[20][3] = "<입동>";

            batchEvents2024[21][0] = "2024";
            batchEvents2024[21][1] = "11";
            batchEvents2024[21][2] = "22";
            batchEvents2024[21][3] = "<소설>";

            batchEvents2024[22][0] = "2024";
            batchEvents2024[22][1] = "12";
            batchEvents2024[22][2] = "7";
            batchEvents2024[22][3] = "<대설>";

            batchEvents2024[23][0] = "2024";
            batchEvents2024[23][1] = "12";
            batchEvents2024[23][2] = "21";
            batchEvents2024[23][3] = "<동지>";

            batchEvents2024[24][0] = "2024";
            batchEvents2024[24][1] = "7";
            batchEvents2024[24][2] = "15";
            batchEvents2024[24][3] = "<초복>";

            batchEvents2024[25][0] = "2024";
            batchEvents2024[25][1] = "7";
            batchEvents2024[25][2] = "25";
            batchEvents2024[25][3] = "<중복>";

            batchEvents2024[26][0] = "2024";
            batchEvents2024[26][1] = "8";
            batchEvents2024[26][2] = "14";
            batchEvents2024[26][3] = "<말복>";

            batchEvents2024[27][0] = "2024";
            batchEvents2024[27][1] = "2";
            batchEvents2024[27][2] = "24";
            batchEvents2024[27][3] = "·대보름";

            //--------------------------2025-------------------------------//

            batchEvents2025[0][0] = "2025";
            batchEvents2025[0][1] = "1";
            batchEvents2025[0][2] = "5";
            batchEvents2025[0][3] = "<소한>";

            batchEvents2025[1][0] = "2025";
            batchEvents2025[1][1] = "1";
            batchEvents2025[1][2] = "20";
            batchEvents2025[1][3] = "<대한>";

            batchEvents2025[2][0] = "2025";
            batchEvents2025[2][1] = "2";
            batchEvents2025[2][2] = "3";
            batchEvents2025[2][3] = "<입춘>";

            batchEvents2025[3][0] = "2025";
            batchEvents2025[3][1] = "2";
            batchEvents2025[3][2] = "18";
            batchEvents2025[3][3] = "<우수>";

            batchEvents2025[4][0] = "2025";
            batchEvents2025[4][1] = "3";
            batchEvents2025[4][2] = "5";
            batchEvents2025[4][3] = "<경칩>";

            batchEvents2025[5][0] = "2025";
            batchEvents2025[5][1] = "3";
            batchEvents2025[5][2] = "20";
            batchEvents2025[5][3] = "<춘분>";

            batchEvents2025[6][0] = "2025";
            batchEvents2025[6][1] = "4";
            batchEvents2025[6][2] = "4";
            batchEvents2025[6][3] = "<청명>";

            batchEvents2025[7][0] = "2025";
            batchEvents2025[7][1] = "4";
            batchEvents2025[7][2] = "20";
            batchEvents2025[7][3] = "<곡우>";

            batchEvents2025[8][0] = "2025";
            batchEvents2025[8][1] = "5";
            batchEvents2025[8][2] = "5";
            batchEvents2025[8][3] = "<입하>";

            batchEvents2025[9][0] = "2025";
            batchEvents2025[9][1] = "5";
            batchEvents2025[9][2] = "21";
            batchEvents2025[9][3] = "<소만>";

            batchEvents2025[10][0] = "2025";
            batchEvents2025[10][1] = "6";
            batchEvents2025[10][2] = "5";
            batchEvents2025[10][3] = "<망종>";

            batchEvents2025[11][0] = "2025";
            batchEvents2025[11][1] = "6";
            batchEvents2025[11][2] = "21";
            batchEvents2025[11][3] = "<하지>";

            batchEvents2025[12][0] = "2025";
            batchEvents2025[12][1] = "7";
            batchEvents2025[12][2] = "7";
            batchEvents2025[12][3] = "<소서>";

            batchEvents2025[13][0] = "2025";
            batchEvents2025[13][1] = "7";
            batchEvents2025[13][2] = "22";
            batchEvents2025[13][3] = "<대서>";

            batchEvents2025[14][0] = "2025";
            batchEvents2025[14][1] = "8";
            batchEvents2025[14][2] = "7";
            batchEvents2025[14][3] = "<입추>";

            batchEvents2025[15][0] = "2025";
            batchEvents2025[15][1] = "8";
            batchEvents2025[15][2] = "23";
            batchEvents2025[15][3] = "<처서>";

            batchEvents2025[16][0] = "2025";
            batchEvents2025[16][1] = "9";
            batchEvents2025[16][2] = "7";
            batchEvents2025[16][3] = "<백로>";

            batchEvents2025[17][0] = "2025";
            batchEvents2025[17][1] = "9";
            batchEvents2025[17][2] = "23";
            batchEvents2025[17][3] = "<추분>";

            batchEvents2025[18][0] = "2025";
            batchEvents2025[18][1] = "10";
            batchEvents2025[18][2] = "8";
            batchEvents2025[18][3] = "<한로>";

            batchEvents2025[19][0] = "2025";
            batchEvents2025[19][1] = "10";
            batchEvents2025[19][2] = "23";
            batchEvents2025[19][3] = "<상강>";

            batchEvents2025[20][0] = "2025";
            batchEvents2025[20][1] = "11";
            batchEvents2025[20][2] = "7";
            batchEvents2025[20][3] = "<입동>";

            batchEvents2025[21][0] = "2025";
            batchEvents2025[21][1] = "11";
            batchEvents2025[21][2] = "22";
            batchEvents2025[21][3] = "<소설>";

            batchEvents2025[22][0] = "2025";
            batchEvents2025[22][1] = "12";
            batchEvents2025[22][2] = "7";
            batchEvents2025[22][3] = "<대설>";

            batchEvents2025[23][0] = "2025";
            batchEvents2025[23][1] = "12";
            batchEvents2025[23][2] = "22";
            batchEvents2025[23][3] = "<동지>";

            batchEvents2025[24][0] = "2025";
            batchEvents2025[24][1] = "7";
            batchEvents2025[24][2] = "20";
            batchEvents2025[24][3] = "<초복>";

            batchEvents2025[25][0] = "2025";
            batchEvents2025[25][1] = "7";
            batchEvents2025[25][2] = "30";
            batchEvents2025[25][3] = "<중복>";

            batchEvents2025[26][0] = "2025";
            batchEvents2025[26][1] = "8";
            batchEvents2025[26][2] = "9";
            batchEvents2025[26][3] = "<말복>";

            batchEvents2025[27][0] = "2025";
            batchEvents2025[27][1] = "2";
            batchEvents2025[27][2] = "12";
            batchEvents2025[27][3] = "·대보름";

            //--------------------------2025-------------------------------//
            if (year == Integer.parseInt(batchEvents2025[0][0])) {

                // Linear search by month and day. The first matching row wins, so if a date had
                // two rows only the earlier label would be returned.
                for (int i = 0; i < 28; i++) {
                    if (Integer.parseInt(batchEvents2025[i][1]) == month && Integer.parseInt(batchEvents2025[i][2]) == day) {
                        return batchEvents2025[i][3];
                    }
                }

            }

            //--------------------------2023-------------------------------//

            if (year == Integer.parseInt(batchEvents2023[0][0])) {

                for (int i = 0; i < 28; i++) {
                    if (Integer.parseInt(batchEvents2023[i][1]) == month && Integer.parseInt(batchEvents2023[i][2]) == day) {
                        return batchEvents2023[i][3];
                    }
                }

            }

            //--------------------------2024-----------------------------//

            if (year == Integer.parseInt(batchEvents2024[0][0])) {

                for (int i = 0; i < 28; i++) {
                    if (Integer.parseInt(batchEvents2024[i][1]) == month && Integer.parseInt(batchEvents2024[i][2]) == day) {
                        return batchEvents2024[i][3];
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both a year without a table and a date without a row give the empty string, which
        // callers test with equals("").
        return result;
    }


    // 연휴·대체공휴일 등 추가로 쉬는 날이면 1, 아니면 0
    public int isSpecialDate(int year, int month, int day) {
        // One long chain of OR over fixed year, month and day triples. The month is 1-based, as
        // refreshWidget passes currentMonth + 1. Any match returns 1; otherwise the result is 0,
        // so every year not listed always gives 0.
        return
                (year == 2017 && month == 10 && day == 3)
                        ||
                        (year == 2017 && month == 10 && day == 5)
                        ||
                        (year == 2017 && month == 10 && day == 6)
                        ||

                        // 어린이날 대체공휴일
                        (year == 2018 && month == 5 && day == 7)
                        ||
                        (year == 2018 && month == 6 && day == 13)
                        ||
                        // 음력설
                        (year == 2018 && month == 2 && day == 15)
                        ||
                        (year == 2018 && month == 2 && day == 17)
                        ||
                        // 추석
                        (year == 2018 && month == 9 && day == 23)
                        ||
                        (year == 2018 && month == 9 && day == 25)
                        ||
                        (year == 2018 && month == 9 && day == 26)
                        ||

                        // 음력설
                        (year == 2019 && month == 2 && day == 4)
                        ||
                        (year == 2019 && month == 2 && day == 6)
                        ||

                        // 어린이날 대체공휴일
                        (year == 2019 && month == 5 && day == 6)
                        ||
                        // 추석
                        (year == 2019 && month == 9 && day == 12)
                        ||
                        (year == 2019 && month == 9 && day == 14)
                        ||

                        // 설
                        (year == 2020 && month == 1 && day == 24)
                        ||
                        (year == 2020 && month == 1 && day == 27)
                        ||
                        // 추석
                        (year == 2020 && month == 9 && day == 30)
                        ||
                        (year == 2020 && month == 10 && day == 2)
                        ||

                        // 설
                        (year == 2021 && month == 2 && day == 11)
                        ||
                        (year == 2021 && month == 2 && day == 13)
                        ||
                        // 추석
                        (year == 2021 && month == 9 && day == 20)
                        ||
                        (year == 2021 && month == 9 && day == 22)
                        ||
                        (year == 2021 && month == 8 && day == 16)
                        ||
                        (year == 2021 && month == 10 && day == 4)
                        ||
                        (year == 2021 && month == 10 && day == 11)
                        ||

                        // 설
                        (year == 2022 && month == 1 && day == 31)
                        ||
                        (year == 2022 && month == 2 && day == 2)
                        ||
                        // 추석
                        (year == 2022 && month == 9 && day == 9)
                        ||
                        (year == 2022 && month == 9 && day == 11)
                        ||
                        (year == 2022 && month == 9 && day == 12)
                        ||
                        (year == 2022 && month == 3 && day == 9)
                        ||
                        (year == 2022 && month == 6 && day == 1)
                        ||
                        (year == 2022 && month == 10 && day == 10)
                        ||

                        // 설
                        (year == 2023 && month == 1 && day == 21)
                        ||
                        (year == 2023 && month == 1 && day == 23)
                        ||
                        (year == 2023 && month == 1 && day == 24)
                        ||
                        // 부처님오신날
                        (year == 2023 && month == 5 && day == 29)
                        ||
                        // 추석
                        (year == 2023 && month == 9 && day == 28)
                        ||
                        (year == 2023 && month == 9 && day == 30)
                        ||

                        // 설
                        (year == 2024 && month == 2 && day == 9)
                        ||
                        (year == 2024 && month == 2 && day == 11)
                        ||
                        (year == 2024 && month == 2 && day == 12)
                        ||
                        // 추석
                        (year == 2024 && month == 9 && day == 16)
                        ||
                        (year == 2024 && month == 9 && day == 18)
                        ||
                        // 총선
                        (year == 2024 && month == 4 && day == 10)
                        ||
                        // 어린이날 대체공휴일
                        (year == 2024 && month == 5 && day == 6)
                        ||

                        // 설연휴 추석연휴
                        (year == 2025 && month == 1 && day == 28)
                        ||
                        (year == 2025 && month == 1 && day == 30)
                        ||
                        (year == 2025 && month == 10 && day == 5)
                        ||
                        (year == 2025 && month == 10 && day == 7)
                        ||
                        (year == 2025 && month == 10 && day == 8)
                        ||

                        // 삼일절 & 어린이날 부처님오신날
                        (year == 2025 && month == 3 && day == 3)
                        ||
                        (year == 2025 && month == 5 && day == 6)
                        ||

                        //********************2026********************//

                        // 설연휴
                        (year == 2026 && month == 2 && day == 16)
                        ||
                        (year == 2026 && month == 2 && day == 18)
                        ||
                        // 추석연휴
                        (year == 2026 && month == 9 && day == 24)
                        ||
                        (year == 2026 && month == 9 && day == 26)
                        ||

                        // 삼일절
                        (year == 2026 && month == 3 && day == 2)
                        ||
                        (year == 2026 && month == 8 && day == 17)
                        ||
                        // 개천절
                        (year == 2026 && month == 10 && day == 5)
                        ||

                        //********************2027********************//

                        // 설연휴
                        (year == 2027 && month == 2 && day == 6)
                        ||
                        (year == 2027 && month == 2 && day == 8)
                        ||
                        (year == 2027 && month == 2 && day == 9)
                        ||
                        // 추석연휴
                        (year == 2027 && month == 9 && day == 14)
                        ||
                        (year == 2027 && month == 9 && day == 16)
                        ||

                        (year == 2027 && month == 8 && day == 16)
                        ||
                        (year == 2027 && month == 10 && day == 4)
                        ||
                        (year == 2027 && month == 10 && day == 11)
                        ?

                        1 : 0;
    }

	// ---- from Widget02.3.java ----

	private static String nextMonthAction = "com.welvotec.scheduler.Pending_Month_Action3";

	/**
	 * Holds the same string as pendingMonthAction4, so the button built by buildAction4Intent
	 * reaches the next-year branch of onReceive.
	 */
	private static String nextYearAction = "com.welvotec.scheduler.Pending_Month_Action4";


	// Result of the lunar date conversion (year, month, day)
	private int lineCount;


	private ArrayList eventList;


	/**
	 * Takes a 1-based lunar month and writes the solar result to lunarYear, lunarMonth (1-based
	 * month) and lunarDay. If the conversion throws, those fields keep their previous
	 * values.
	 */
	public void convertLunar(int year, int month, int date) { // Lunar date to solar date
		try {
			// For the listed year and month pairs, the lunar day is moved forward by one before
			// conversion. Every other pair uses the day as given.
			if ((year == 2018 && month == 10) || (year == 2019 && month == 11) || (year == 2020 && month == 2) ||
					(year == 2023 && month == 4) || (year == 2026 && month == 9) || (year == 2028 && month == 1) ||
					(year == 2029 && month == 6)|| (year == 2030 && month == 1) || (year == 2031 && month == 2) ||
					(year == 2034 && month == 12)|| (year == 2036 && month == 11)){
				date = date + 1;
			}

			// ICU's ChineseCalendar does the lunar arithmetic, and the result is read back as an
			// instant in milliseconds.
			android.icu.util.Calendar mLunarCalendar = new ChineseCalendar();
			Calendar cal = Calendar.getInstance();
			mLunarCalendar.set(ChineseCalendar.EXTENDED_YEAR, year + 2637);
			// Months in the ICU calendar are zero-based, so the 1-based lunar month is moved down
			// by one.
			mLunarCalendar.set(ChineseCalendar.MONTH, month - 1);
			mLunarCalendar.set(ChineseCalendar.DAY_OF_MONTH, date);
			// Always asks for the regular month with that number, never the leap month.
			mLunarCalendar.set(ChineseCalendar.IS_LEAP_MONTH, 0);
			// The instant is copied into a java.util.Calendar in the default time zone, so that
			// year, month and day come out as Gregorian fields.
			cal.setTimeInMillis(mLunarCalendar.getTimeInMillis());
			lunarYear = cal.get(Calendar.YEAR); //Reception of conversion value
			lunarMonth = cal.get(Calendar.MONTH) + 1; //Reception of conversion value
			lunarDay = cal.get(Calendar.DAY_OF_MONTH); // Get conversion values(Date and day)
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Puts a zero in front of values below 10, so 5 gives "05" and 12 gives "12". A value of 100
	 * or more keeps all its digits, and -3 gives "0-3".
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
		// Records in the "widget2" preferences that no instance of this widget remains. commit
		// writes the value before it returns.
		SharedPreferences.Editor editor = context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit();
		editor.putInt("onoff", 0);
		editor.commit();

		// cancel alarm; the statics are rebuilt first, since they are null after a process restart
		Intent alarmUpdate = new Intent(context, Widget02.class);
		alarmUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		// FLAG_NO_CREATE returns the existing matching PendingIntent or null. It matches the alarm
		// from onUpdate because the action, target class and request code 0 are the same.
		alarmIntent = PendingIntent.getBroadcast(context, 0, alarmUpdate, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// When no alarm was pending, alarmIntent is null here and cancelAlarm does nothing.
		cancelAlarm();

		super.onDisabled(context);
	}


	@Override
	public void onEnabled(Context context){ // mark the widget as on
		// Sets onoff to 1 when the first instance is added, the opposite of onDisabled.
		SharedPreferences.Editor editor = context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit();
		editor.putInt("onoff", 1);
		editor.commit();

		// The same long toast is queued twice in a row, so the hint stays on screen for two toast
		// periods.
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
		// actionName keeps the action for refreshWidget, which highlights the pressed control when
		// the action matches one of the six navigation strings.
		actionName = action;

		// Each navigation branch reads the saved date, moves it with Calendar.add, saves the
		// result and redraws every instance. Calendar.add clamps the day, so moving from the 31st
		// into a 30-day month lands on the 30th.
		if (pendingMonthAction1.equals(action)) {
			// navMode 1 makes refreshWidget restore the saved date instead of jumping to today's
			// month.
			navMode = 1;
			Calendar calendar = Calendar.getInstance();

			// Start from the stored date
			calendar.set(Calendar.YEAR, context.getSharedPreferences("widget2", Context.MODE_PRIVATE)
					.getInt("syear", 0));
			// The saved month is zero-based, as Calendar.MONTH expects. These three keys hold the
			// shown date between broadcasts, even after the process is restarted.
			calendar.set(Calendar.MONTH, context.getSharedPreferences("widget2", Context.MODE_PRIVATE)
					.getInt("smonth", 0));
			calendar.set(Calendar.DATE, context.getSharedPreferences("widget2", Context.MODE_PRIVATE)
					.getInt("sdate", 0));

			// Go to last year
			calendar.add(Calendar.YEAR, -1);

			// Reference Save (year , mon, date)
			currentYear = calendar.get(Calendar.YEAR);
			// The month is also kept in the static cellIndex. refreshWidget reads the month back
			// from the preferences, not from this field.
			cellIndex = calendar.get(Calendar.MONTH);
			currentDay = calendar.get(Calendar.DAY_OF_MONTH);

			// Persist the selected date
			context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("syear",
					currentYear).commit();
			context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("smonth",
					cellIndex).commit();
			context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("sdate",
					currentDay).commit();

			// Update the widget
			AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
			int[] widgetIds = widgetManager.getAppWidgetIds(new ComponentName(context,
					Widget02.class));
			// onUpdate is called directly on this instance, so the navMode set above still applies
			// to the redraw.
			onUpdate(context, widgetManager, widgetIds);
		}

		// Previous month: the same steps with MONTH - 1. January goes back to December of the year
		// before.
		if (pendingMonthAction2.equals(action)) {
			navMode = 1;
			Calendar calendar = Calendar.getInstance();

			// Start from the stored date
			calendar.set(Calendar.YEAR, context.getSharedPreferences("widget2", Context.MODE_PRIVATE)
					.getInt("syear", 0));
			calendar.set(Calendar.MONTH, context.getSharedPreferences("widget2", Context.MODE_PRIVATE)
					.getInt("smonth", 0));
			calendar.set(Calendar.DATE, context.getSharedPreferences("widget2", Context.MODE_PRIVATE)
					.getInt("sdate", 0));

			// Go to last Month
			calendar.add(Calendar.MONTH, -1);

			// Reference Save (year , mon, date)
			currentYear = calendar.get(Calendar.YEAR);
			cellIndex = calendar.get(Calendar.MONTH);
			currentDay = calendar.get(Calendar.DAY_OF_MONTH);

			// Persist the selected date
			context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("syear",
					currentYear).commit();
			context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("smonth",
					cellIndex).commit();
			context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("sdate",
					currentDay).commit();

			// Update the widget
			AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
			int[] widgetIds = widgetManager.getAppWidgetIds(new ComponentName(context,
					Widget02.class));
			onUpdate(context, widgetManager, widgetIds);
		}

		// Next month: the same steps with MONTH + 1. December goes on to January of the next year.
		if (nextMonthAction.equals(action)) {
			navMode = 1;
			Calendar calendar = Calendar.getInstance();

			// Start from the stored date
			calendar.set(Calendar.YEAR, context.getSharedPreferences("widget2", Context.MODE_PRIVATE)
					.getInt("syear", 0));
			calendar.set(Calendar.MONTH, context.getSharedPreferences("widget2", Context.MODE_PRIVATE)
					.getInt("smonth", 0));
			calendar.set(Calendar.DATE, context.getSharedPreferences("widget2", Context.MODE_PRIVATE)
					.getInt("sdate", 0));

			// Go to Next Month
			calendar.add(Calendar.MONTH, 1);

			// Reference Save (year , mon, date)
			currentYear = calendar.get(Calendar.YEAR);
			cellIndex = calendar.get(Calendar.MONTH);
			currentDay = calendar.get(Calendar.DAY_OF_MONTH);

			// Persist the selected date
			context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("syear",
					currentYear).commit();
			context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("smonth",
					cellIndex).commit();
			context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("sdate",
					currentDay).commit();

			// Update the widget
			AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
			int[] widgetIds = widgetManager.getAppWidgetIds(new ComponentName(context,
					Widget02.class));
			onUpdate(context, widgetManager, widgetIds);
		}

		// Next year: the same steps with YEAR + 1.
		if (nextYearAction.equals(action)) {
			navMode = 1;
			Calendar calendar = Calendar.getInstance();

			// Start from the stored date
			calendar.set(Calendar.YEAR, context.getSharedPreferences("widget2", Context.MODE_PRIVATE)
					.getInt("syear", 0));
			calendar.set(Calendar.MONTH, context.getSharedPreferences("widget2", Context.MODE_PRIVATE)
					.getInt("smonth", 0));
			calendar.set(Calendar.DATE, context.getSharedPreferences("widget2", Context.MODE_PRIVATE)
					.getInt("sdate", 0));

			// Go to next year
			calendar.add(Calendar.YEAR, 1);

			//Reference Save (year , mon, date)
			currentYear = calendar.get(Calendar.YEAR);
			cellIndex = calendar.get(Calendar.MONTH);
			currentDay = calendar.get(Calendar.DAY_OF_MONTH);

			// Persist the selected date
			context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("syear",
					currentYear).commit();
			context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("smonth",
					cellIndex).commit();
			context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("sdate",
					currentDay).commit();

			// widget update
			AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
			int[] widgetIds = widgetManager.getAppWidgetIds(new ComponentName(context,
					Widget02.class));
			onUpdate(context, widgetManager, widgetIds);
		}

		// Title tap: navMode 0 and ing_gbn 0 make refreshWidget show today's month. onUpdate wires
		// this action to the title only when no password is set.
		if (pendingMonthAction5.equals(action)) {
			navMode = 0;

			context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 0)
					.commit();

			// Update the widget
			AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
			int[] widgetIds = widgetManager.getAppWidgetIds(new ComponentName(context,
					Widget02.class));
			onUpdate(context, widgetManager, widgetIds);
		}

		// Switches disp_gbn between 0 and 1. With 1, refreshWidget reads the "Z"-prefixed work
		// keys and labels the button "업무"; otherwise it uses the personal keys and the label "개인".
		if (pendingMonthAction6.equals(action)) {
			navMode = 1;

			// Toggle the display mode
			if(context.getSharedPreferences("widget2", Context.MODE_PRIVATE).getInt("disp_gbn", 0) == 1) {
				context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("disp_gbn", 0).commit();
			}else{
				context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("disp_gbn", 1).commit();
			}

			// Update the widget
			AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
			int[] widgetIds = widgetManager.getAppWidgetIds(new ComponentName(context,
					Widget02.class));
			onUpdate(context, widgetManager, widgetIds);
		}

		// Day cell taps: one action for each cell index from 0 to 34, as refreshWidget builds them
		// with buildActionIntent.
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
			// widgetgbn 5 is stored in "MyPrefsFile" and the tapped index in widselpos of
			// "widget2", for other code to read.
			context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", 5).commit();
			// Cell position follows the "wdate_area_click" prefix
			String sPos = action.substring(16);
			// The stored value is the grid cell from 0 to 34, not the day of the month. The OR
			// list above ensures that the remaining text is a number.
			context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("widselpos",
					Integer.parseInt(sPos)).commit();

			// From API 34, the app is opened only when it may draw over other apps. Without that
			// permission, an alert tone plays and a toast asks for the permission.
			if (Build.VERSION.SDK_INT >= 34) {
				if (!Settings.canDrawOverlays(context)) {
					// Plays on the alarm stream at volume 70 of 100 for 800 ms.
					ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, 70);
					toneGenerator.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 800);
					// The generator is released on the main looper after the 800 ms tone, which
					// frees its resources.
					new android.os.Handler(Looper.getMainLooper()).postDelayed(toneGenerator::release, 800L);
					Toast.makeText(context, "● 좌측 상단 홈 버튼을 눌러\n다른 앱위에 표시 권한허용 필요", Toast.LENGTH_LONG).show();
				}else{
					// Explicit component intent for the main activity, started by sending a
					// PendingIntent. Failures are printed and ignored.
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

		// This branch also receives the midnight alarm. super.onReceive only calls onUpdate when
		// the intent carries widget ids, and the alarm intent carries none, so this branch does
		// the redraw. navMode is still 0, so today's month is shown.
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
		// The ids passed in are replaced by all current ids of this provider, so a call for one
		// instance redraws every instance.
		appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
		super.onUpdate(context, appWidgetManager, appWidgetIds);

		// Update and display widgets with 'main_month' layout
		remoteViews = new RemoteViews(context.getPackageName(),
				R.layout.main_month);

		// Construct an explicit intent with ScheduleMain Activity
		ComponentName scheduleMain = new ComponentName(context,
				Widget02.class);
		// pi opens the main activity with no data. pi2 and pi3 differ from it by data or
		// component, so the three getActivity calls with request code 0 give separate
		// PendingIntents.
		Intent intent = new Intent();
		intent.addCategory("android.intent.category.BROWSABLE");
		intent.setComponent(new ComponentName("com.welvotec.scheduler",
				"com.welvotec.scheduler.ScheduleMain"));
		PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

		// Widget settings screen
		Intent intentSetting = new Intent();
		intentSetting.setData(Uri.parse("2"));
		intentSetting.addCategory("android.intent.category.BROWSABLE");
		intentSetting.setComponent(new ComponentName("com.welvotec.scheduler",
				"com.welvotec.scheduler.WidSetting"));
		PendingIntent pi3 = PendingIntent.getActivity(context, 0, intentSetting, PendingIntent.FLAG_IMMUTABLE);

		Intent intent2 = new Intent();
		intent2.setData(Uri.parse("15"));
		intent2.addCategory("android.intent.category.BROWSABLE");
		intent2.setComponent(new ComponentName("com.welvotec.scheduler",
				"com.welvotec.scheduler.ScheduleMain"));
		PendingIntent pi2 = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_IMMUTABLE);

		// The weekday header row opens the alarm screen.
		Intent intent4 = new Intent(context, AlarmMain.class);
		PendingIntent pi4 = PendingIntent.getActivity(context, 0, intent4, PendingIntent.FLAG_IMMUTABLE);

		Intent intent5 = new Intent(context, PwdActivity.class);
		intent5.setData(Uri.parse("30"));
		PendingIntent pi5 = PendingIntent.getActivity(context, 0, intent5, PendingIntent.FLAG_IMMUTABLE);
		// lockEnabled and lockReleased come from "LastValFile". They decide the title's tap target
		// here and the locked display in refreshWidget.
		lockEnabled = context.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).getInt("pwdgbn", 0);
		lockReleased = context.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).getInt("pwdok", 0);

		// Set Click Event to Button View
		ComponentName widgetName = new ComponentName(context, Widget02.class);

		remoteViews.setOnClickPendingIntent(R.id.w30_layout_home1, pi3);
		remoteViews.setOnClickPendingIntent(R.id.w30_layout_home2, pi);
		remoteViews.setOnClickPendingIntent(R.id.w30_layout_month, pi2);
		remoteViews.setOnClickPendingIntent(R.id.layout_wyoil, pi4);

		// Respond to prev-year, prev-month, next-month, next-year
		remoteViews.setOnClickPendingIntent(R.id.button_wpyear,
				buildAction1Intent(context, R.id.button_wpyear));
		remoteViews.setOnClickPendingIntent(R.id.button_wpmonth,
				buildAction2Intent(context, R.id.button_wpmonth));
		remoteViews.setOnClickPendingIntent(R.id.button_wnmonth,
				buildAction3Intent(context, R.id.button_wnmonth));
		remoteViews.setOnClickPendingIntent(R.id.button_wnyear,
				buildAction4Intent(context, R.id.button_wnyear));

		// With a password set, tapping the title opens the password activity instead of returning
		// to today's month.
		if(lockEnabled == 1) { // Password is set
			remoteViews.setOnClickPendingIntent(R.id.text_wym, pi5);
		}else {
			remoteViews.setOnClickPendingIntent(R.id.text_wym,
					buildAction5Intent(context, R.id.text_wym));
		}
		remoteViews.setOnClickPendingIntent(R.id.w30_layout_bothsch,
				buildAction6Intent(context, R.id.w30_layout_bothsch));

		remoteViews.setTextViewText(R.id.button_wpyear, "<<");
		remoteViews.setTextViewText(R.id.button_wnyear, ">>");
		remoteViews.setTextViewText(R.id.button_wpmonth, "<");
		remoteViews.setTextViewText(R.id.button_wnmonth, ">");

		// IDs for Update
		appWidgetManager.updateAppWidget(widgetName, remoteViews);
		// Each instance is redrawn through the same remoteViews object. refreshWidget fills it and
		// pushes it to that instance's id.
		for (final int appWidgetId : appWidgetIds) {
			refreshWidget(context, appWidgetManager, appWidgetId);
		}

		// Cancel the pending midnight alarm before the next one is set, so only one stays queued.
		cancelAlarm();

		// Next midnight
		Calendar calendar = Calendar.getInstance();
		// Hour 24 on a lenient Calendar moves to 00:00 of the next day. Minute and second are
		// cleared, and the milliseconds keep their current value.
		calendar.set(Calendar.HOUR_OF_DAY, 24);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);

		// Broadcast that refreshes the widget
		Intent intent3 = new Intent(context, Widget02.class);
		intent3.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		// The update action and request code 0 match the intent that onDisabled rebuilds with
		// FLAG_NO_CREATE.
		alarmIntent = PendingIntent.getBroadcast(context, 0, intent3, PendingIntent.FLAG_IMMUTABLE);
		alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);

		// set alarm Exactly , if Doze Mode(Android 6.0), execute an alarm
		if (Build.VERSION.SDK_INT >= 23) {
			// From API 31, if exact alarms are not permitted, the system screen for granting that
			// permission is opened and an inexact alarm is set instead.
			if(Build.VERSION.SDK_INT >= 31) {
				// canScheduleExactAlarms exists from API 31. When it returns false, the settings
				// screen for that permission is started with FLAG_ACTIVITY_NEW_TASK, which is
				// required when starting an activity from a context that is not an activity.
				AlarmManager aManager = ContextCompat.getSystemService(context, AlarmManager.class);
				if (aManager != null) {
					if (!aManager.canScheduleExactAlarms()) {
						Intent intent2_ = new Intent();
						intent2_.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
						intent2_.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent2_);
						// The inexact alarm may still run in idle mode. The return skips the exact
						// call below, which needs the permission that is missing here.
						alarmManager.setAndAllowWhileIdle(AlarmManager.RTC,
								calendar.getTimeInMillis(), alarmIntent);
						return;
					}
				}
			}
			// An RTC alarm does not wake the device. The broadcast arrives at midnight, or at the
			// next wake after it if the device is asleep.
			alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC,
					calendar.getTimeInMillis(), alarmIntent);
		} else {
			// Below API 23 there is no variant that allows running in idle mode, so a plain exact
			// alarm is set.
			alarmManager.setExact(AlarmManager.RTC,
					calendar.getTimeInMillis(), alarmIntent);
		}
	}


	// Broadcast to this widget with the given action
	protected PendingIntent buildActionIntent(Context context, String action) {
		// All 35 cell intents share request code 0. They stay separate PendingIntents because each
		// one has its own action string.
		Intent intent = new Intent(context, getClass());
		intent.setAction(action);
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
	}



	public void cancelAlarm(){ // removal of alarm
		// Does nothing if either static is null, for example when onDisabled found no pending
		// alarm to rebuild.
		if (alarmManager != null && alarmIntent != null) {
			try{
				// Cancelling the PendingIntent voids it for every holder. The AlarmManager call
				// then removes the scheduled alarm.
				alarmIntent.cancel(); // remove PendingIntent
				alarmManager.cancel(alarmIntent); // remove AlarmManager
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// ---- from Widget02.4.java ----


	private static int currentMonth;

	/**
	 * Today's year, month and day, read on every refresh and compared with the shown month to
	 * place the today marker.
	 */
	private static int todayYear;

	private static int todayMonth;

	private static int todayDay;

	private int savedDate;

	/**
	 * Calendar weekday of the 1st of the shown month, from 1 (Sunday) to 7 (Saturday). Day d sits
	 * in cell firstWeekday + d - 2.
	 */
	private int firstWeekday;

	/**
	 * Full length of the shown month. Unlike visibleDays, it is never shortened when days share a
	 * cell.
	 */
	private int daysInMonth;

	private ArrayList entryList;

	private String entryDay;

	private int dayCounter;

	/**
	 * Output of convertLunar, read by refreshWidget right after each call.
	 */
	private int lunarYear;

	private int lunarMonth;

	private int lunarDay;

	private int weekdayIndex;

	private int weekdayDate;

	private int sundayColor;

	private int saturdayColor;

	/**
	 * Number of day cells drawn: daysInMonth minus the days that move to shared cells, so 29 or 30
	 * in layout modes 1 to 3.
	 */
	private int visibleDays;

	/**
	 * The entry's lunar month and day, saved before its fields are overwritten with solar values.
	 */
	private int lunarSourceMonth;

	private int lunarSourceDay;

	/**
	 * Length of the shown month, set by the F pass. The drawing loop uses it as the end day of a
	 * period that continues into the next month.
	 */
	private int periodMonthDays;

	private int restoreMode;

	private int savedYear;

	private int savedMonth;

	private String photoData = "";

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
	 * Set to 1 when the period string has at least ten characters. It controls both the period
	 * scans and the period coloring in the day loop.
	 */
	private int hasPeriod = 0;

	private int lockEnabled = 0;

	private int lockReleased = 0;

	/**
	 * The last action received by this instance. It stays empty when the system calls onUpdate
	 * directly.
	 */
	private String actionName = "";

	/**
	 * A value of 4 turns off the names from getEventName.
	 */
	private int seasonDisplay = 0;

	private String colorBlock = "";

	private String colorKey = "";

	/**
	 * Main text color of the current theme, used for day numbers, header labels and memo lines.
	 */
	private int textColor = 0;


	/**
	 * 잠금 상태, 표시할 달, 기간 일정, 색상 정보, 기념일과 일별 메모를 반영해 위젯을 다시 그립니다.
	 * @param context
	 * @param appWidgetManager
	 * @param appWidgetId
	 */
	@SuppressLint("ResourceType")
	public void refreshWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

		// Locked: the title shows "잠금중" and all 35 day cells are hidden. Nothing else is drawn,
		// and the updateAppWidget call at the end pushes this state.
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
			// actionName is set only by onReceive on this instance. A redraw started by the system
			// leaves it empty, so no control is highlighted.
			if (actionName.equals("com.welvotec.scheduler.Pending_Month_Action1")) {

				remoteViews.setInt(R.id.button_wpyear, "setBackgroundResource",
						R.drawable.button_widtouch_circle);
				new android.os.Handler(Looper.getMainLooper()).postDelayed(new YearButtonResetRunnable(this, appWidgetManager, appWidgetId), 400); // 0.4초 딜레이를 준 후 색 변경

			} else if (actionName.equals("com.welvotec.scheduler.Pending_Month_Action2")) {

				remoteViews.setInt(R.id.button_wpmonth, "setBackgroundResource",
						R.drawable.button_widtouch_circle);
				new android.os.Handler(Looper.getMainLooper()).postDelayed(new MonthButtonResetRunnable(this, appWidgetManager, appWidgetId), 400); // 0.4초 딜레이를 준 후 색 변경

			} else if (actionName.equals("com.welvotec.scheduler.Pending_Month_Action5")) {
				
				remoteViews.setInt(R.id.text_wym, "setBackgroundResource",
						R.drawable.button_widtouch_circle);
				new android.os.Handler(Looper.getMainLooper()).postDelayed(new WymWidgetResetTask(this, appWidgetManager, appWidgetId), 400); // 0.4초 딜레이를 준 후 색 변경

			} else if (actionName.equals("com.welvotec.scheduler.Pending_Month_Action3")) {

				remoteViews.setInt(R.id.button_wnmonth, "setBackgroundResource",
						R.drawable.button_widtouch_circle);
				new android.os.Handler(Looper.getMainLooper()).postDelayed(new MonthWidgetResetTask(this, appWidgetManager, appWidgetId), 400); // 0.4초 딜레이를 준 후 색 변경

			} else if (actionName.equals("com.welvotec.scheduler.Pending_Month_Action4")) {

				remoteViews.setInt(R.id.button_wnyear, "setBackgroundResource",
						R.drawable.button_widtouch_circle);
				new android.os.Handler(Looper.getMainLooper()).postDelayed(new YearWidgetResetTask(this, appWidgetManager, appWidgetId), 400); // 0.4초 딜레이를 준 후 색 변경

			} else if (actionName.equals("com.welvotec.scheduler.Pending_Month_Action6")) {

				remoteViews.setInt(R.id.w30_layout_bothsch, "setBackgroundResource",
						R.drawable.button_widtouch_circle);
				new android.os.Handler(Looper.getMainLooper()).postDelayed(new Widget02ClearBackgroundRunnable(this, appWidgetManager, appWidgetId), 400); // 0.4초 딜레이를 준 후 색 변경

			}

			// seasonDisplay comes from "SetValFile". A value of 4 turns off the event names
			// further down.
			seasonDisplay = context.getSharedPreferences("SetValFile",
					Context.MODE_PRIVATE).getInt("season_disp", 0);

			// disp_gbn chooses the data set for the whole refresh. With 1 the "Z"-prefixed keys
			// are read; with any other value the plain keys are read.
			int widgetPreference = context.getSharedPreferences("widget2",
					Context.MODE_PRIVATE).getInt("disp_gbn", 0);

			if (widgetPreference == 1) {
				remoteViews.setTextViewText(R.id.w30_text_bothsch, "업무");
			} else {
				remoteViews.setTextViewText(R.id.w30_text_bothsch, "개인");
			}

			// Each id array lists the 35 cells row by row, from Sunday to Saturday, so index =
			// week * 7 + weekday. Every array indexed per cell below depends on that order.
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

			// The annotation view of each cell, where the joined line1 to line4 text is shown.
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

			// The container of each cell. Its background carries the Sunday, Saturday, empty-cell,
			// holiday and today styles.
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

			// textIds1 to textIds9 are the nine memo line views of each cell, filled from the
			// month memo data.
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

			// font5 from the "FontSize" preferences sets the text size of every cell view. It is 0
			// when it was never set.
			int widgetFontSize = context.getSharedPreferences("FontSize",
					Context.MODE_PRIVATE).getInt("font5", 0);

			// A larger system font scale makes the title smaller. Example: font5 14 at scale 1.3
			// gives 12. Any font5 above 15 is fixed at 11, 13 or 15, depending on the scale.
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

			// Resets each cell's tap intent, visibility, text sizes and four text blocks, so
			// nothing from a previous month remains.
			for (int i = 0; i < 35; i++) {
				remoteViews
						.setOnClickPendingIntent(layoutIds[i], buildActionIntent(context,  "wdate_area_click"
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
				line1[i] = "";
				line2[i] = "";
				line3[i] = "";
				line4[i] = "";
			}

			// A value of 30 is a one-time request to show the saved date. It is cleared before it
			// is used, so a later redraw shows today's month again.
			ingMode = context.getSharedPreferences("widget2", Context.MODE_PRIVATE).getInt("ing_gbn", 0);

			if (ingMode == 30) {
				context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 0).commit();
			}

			// 저장된 날짜로 복원하거나 오늘 날짜를 표시합니다.
			if (ingMode == 30 || navMode == 1) {
				// The saved month is zero-based. Calendar.set accepts values out of range, and
				// reading the fields back normalizes them, so day 31 in a 30-day month becomes the
				// 1st of the next month.
				savedYear = context.getSharedPreferences("widget2",
						Context.MODE_PRIVATE).getInt("syear", 0);
				savedMonth = context.getSharedPreferences("widget2",
						Context.MODE_PRIVATE).getInt("smonth", 0);
				savedDate = context.getSharedPreferences("widget2",
						Context.MODE_PRIVATE).getInt("sdate", 0);

				Calendar cal = Calendar.getInstance();
				cal.set(savedYear, savedMonth, savedDate);
				currentYear = cal.get(Calendar.YEAR);
				currentMonth = cal.get(Calendar.MONTH);
				currentDay = cal.get(Calendar.DATE);
			} else {
				// Not navigating: show the month that contains today.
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
			todayDay = c1.get(Calendar.DATE);

			// The shown date is saved back, so the next navigation step starts from it.
			context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("syear", currentYear).commit();

			context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("smonth", currentMonth).commit();

			context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("sdate", currentDay).commit();

			try {

				// 기간 일정 표시 처리
				for (int month = 0; month < 5; month++) {
					// Clears all five rows of cellData across 42 columns before the period scans
					// fill them again.
					for (int day = 0; day < 42; day++)
						cellData[month][day] = "";
				}

				store = new ScheduleStore(context);

				// The table is loaded from the store only while its first color is still 0.
				if (colorTable[0] == 0) {
					colorTable = store.loadColors();
				}

				if (widgetPreference == 1) {
					// The work set stores its periods under "Zschperiod", and the personal set
					// under "schperiod".
					periodText = store.getString("Zschperiod");
				} else {
					periodText = store.getString("schperiod");
				}
				if (periodText == null)
					periodText = "";
				// A string shorter than ten characters is treated as having no periods.
				if (periodText.length() >= 10)
					hasPeriod = 1;
				else
					hasPeriod = 0;

				if (hasPeriod == 1) {
					periodYear = currentYear;
					periodMonth = currentMonth + 1;
					// The key is "T" followed by the year, "-" and the two-digit 1-based month. It
					// matches end tokens that fall in the shown month, which the code indexes as
					// period records.
					if (periodMonth >= 10)
						periodKey = "T" + String.valueOf(periodYear) + "-"
								+ String.valueOf(periodMonth);
					else
						periodKey = "T" + String.valueOf(periodYear) + "-0"
								+ String.valueOf(periodMonth);

					// 이번 달에 끝나는 기간(T): 시작 달이 다르면 1일부터 채웁니다.
					for (int count = 0; count < 10000; count++) {
						// Each pass finds the next end token in this month. The loop stops after
						// 10000 matches at most.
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

						// Records are laid out as an 11-character start token ("F" and
						// yyyy-MM-dd), an 11-character end token ("T" and yyyy-MM-dd), one color
						// digit and a four-character title, 27 characters in all. Counting from
						// the end token, the start month is at periodIndex - 5 to - 3.
						int startMonth = Integer.parseInt(periodText.substring(
								periodIndex - 5, periodIndex - 3));
						// Only periods whose start month differs from the end month are handled
						// here, drawn from day 1 to the end day. Periods that start and end in the
						// same month are left to the F pass.
						if (startMonth != Integer.parseInt(periodText.substring(
								periodIndex + 6, periodIndex + 8))) {
							// Built start token for the 1st of the shown month, in the same form,
							// so substring(9) later reads "01".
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
							// Example: when the 1st is a Tuesday, DAY_OF_WEEK is 3 and
							// firstDayOffset is 2, so day 1 is cell 2.
							firstDayOffset = calendar.get(Calendar.DAY_OF_WEEK) - 1;

							// Fills cells for days periodStart to periodEnd. Example: with offset
							// 2 and a period ending on the 4th, cells 2 to 5 are filled.
							for (int n = periodStart - 1; n < periodEnd; n++) {
								cellData[0][firstDayOffset + n] = "1";
								cellData[1][firstDayOffset + n] = startText;
								cellData[2][firstDayOffset + n] = endText;
								cellData[3][firstDayOffset + n] = colorCode;
								cellData[4][firstDayOffset + n] = titleText;
							}
						}
						// Cuts the string after this record's title, which ends 16 characters
						// after the end token, so the next search finds a later record.
						periodText = periodText.substring(periodIndex + 16);
					}

					// 이번 달에 시작하는 기간(F)
					if (widgetPreference == 1) {
						// Read again because the T pass consumed periodText.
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

					// Each pass finds the next record whose start token falls in the shown month.
					for (int count = 0; count < 10000; count++) {
						periodIndex = periodText.indexOf(periodKey);
						if (periodIndex == -1) {
							// When no more records remain, the weekday of the 1st and the month's
							// length are still set, because the drawing loop uses periodMonthDays
							// even when no period starts this month.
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

						// Start and end tokens are the two 11-character blocks. Their day fields
						// sit at +9 and +20.
						startText = periodText.substring(periodIndex,
								periodIndex + 11);
						endText = periodText.substring(periodIndex + 11,
								periodIndex + 22);
						periodStart = Integer.parseInt(periodText.substring(
								periodIndex + 9, periodIndex + 11));
						periodEnd = Integer.parseInt(periodText.substring(
								periodIndex + 20, periodIndex + 22));

						// 다음 달로 넘어가는 기간이면 시작 달의 일수를 더합니다.
						if (!periodText.substring(periodIndex + 6, periodIndex + 8).equals(
								periodText.substring(periodIndex + 17, periodIndex + 19))) {
							// Example: 28 March to 3 April ends in another month. Adding March's
							// 31 days to end 3 makes 34, so the fill covers March 28
							// to 31 and three cells beyond. The drawing code caps such a period at
							// periodMonthDays.
							String keyYear = periodText.substring(periodIndex + 1,
									periodIndex + 5);
							// These fields describe the start date, so endCalendar measures the
							// length of the start month.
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
							periodEnd = periodEnd + endCalendar
									.getActualMaximum(Calendar.DATE);
						}

						calendar = Calendar.getInstance();
						calendar.set(Calendar.YEAR, periodYear);
						calendar.set(Calendar.MONTH, periodMonth - 1);
						calendar.set(Calendar.DATE, 1);
						periodMonthDays = calendar.getActualMaximum(Calendar.DATE);
						firstDayOffset = calendar.get(Calendar.DAY_OF_WEEK) - 1;

						// The color digit at +22 and the four-character title at +23 are the last
						// fields of the 27-character record.
						colorCode = periodText.substring(periodIndex + 22,
								periodIndex + 23);
						titleText = periodText.substring(periodIndex + 23,
								periodIndex + 27);

						// Cells are filled through the same offset rule as in the T pass.
						for (int n = periodStart - 1; n < periodEnd; n++) {
							cellData[0][firstDayOffset + n] = "1";
							cellData[1][firstDayOffset + n] = startText;
							cellData[2][firstDayOffset + n] = endText;
							cellData[3][firstDayOffset + n] = colorCode;
							cellData[4][firstDayOffset + n] = titleText;
						}
						periodText = periodText.substring(periodIndex + 27);
					}
				}
			} catch (Exception e) {
				// A malformed record stops the period scans. Cells filled so far are kept.
				e.printStackTrace();
			}

			// 색상 테이블 정보 읽어오기
			try {
				store = new ScheduleStore(context);

				if (widgetPreference == 1) {
					// Per-day line colors for the work set are stored under "Zfontcolor", and
					// those for the personal set under "fontcolor".
					fontColorData = store.getString("Zfontcolor");
				} else {
					fontColorData = store.getString("fontcolor");
				}

				if (fontColorData == null) {
					fontColorData = "";
				}

				// The key is the year, then "-", then the zero-based month padded to two
				// characters with a space. Example: zero-based month 3 gives a key ending in "-
				// 3", and month 11 one ending in "-11".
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
			if (colorIndex != -1) {
				try {
					// The month block is 534 characters long: the 7-character key, 31 day flags at
					// 7 to 37, then 31 day records of 16 characters starting at 38, since 38 + 31
					// * 16 = 534.
					colorBlock = fontColorData.substring(colorIndex, colorIndex + 534);

					colorRow = colorBlock.substring(7, 38);

				} catch (Exception e) {

					// A block shorter than 534 characters throws here, and the toast asks the user
					// to make contact.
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
			
			// DAY_OF_WEEK of the 1st decides where day 1 sits and whether the month needs shared
			// cells.
			firstWeekday = monthCalendar.get(Calendar.DAY_OF_WEEK);

			// Trans2 is a percentage. It is scaled to 0 to 255 and written as a two-digit hex
			// alpha. Example: 40 gives 102, hex "66", and a background of "#66000000".
			int transparency = context.getSharedPreferences("FontSize",
					Context.MODE_PRIVATE).getInt("Trans2", 0);

			String transHex = Integer.toHexString(transparency * 255 / 100)
					.toUpperCase();

			if (transHex.length() == 1)
				transHex = "0" + transHex;

			// Above 75 percent the widget uses the opaque theme built from drawables. Otherwise it
			// uses the translucent color theme in the else branch further down.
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

				// Stores fontcolor 2, which the translucent theme reads later to choose gray icons
				// and black2 text.
				context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("fontcolor", 2).commit();
				textColor = ContextCompat.getColor(context, R.color.black2);
				
				// Every cell first gets the plain day background. The Sunday, Saturday and
				// empty-cell styles below then replace it.
				for (int i = 0; i < 35; i++) {
					remoteViews.setInt(layoutIds[i], "setBackgroundResource", R.drawable.backline_day);
					remoteViews.setViewPadding(textViewIds1[i], 10, 0, 0, 0);
					remoteViews.setTextColor(textViewIds1[i], textColor);
					remoteViews.setInt(textViewIds1[i], "setBackgroundResource",
							R.drawable.backline_date_rect); 
				}

				// Column 0 of each week is Sunday and column 6 is Saturday. The last row's corner
				// cells use backline_sunday here and, further down, backline_saturday or
				// backline_lastday.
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

				// Cells before the 1st are hidden. Example: firstWeekday 4 hides cells 0 to 2.
				for (int i = 1; i < firstWeekday; i++) {
					remoteViews.setViewVisibility(textViewIds1[i - 1], View.INVISIBLE);
					remoteViews.setInt(layoutIds[i - 1],
							"setBackgroundResource",
							R.drawable.backline_prevday); 
				}

				visibleDays = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
				daysInMonth = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
				// Cells after the last day are hidden. Example: with firstWeekday 4 and 30 days,
				// the loop runs for i = 34 and 35, hiding cells 33 and 34.
				for (int i = firstWeekday + visibleDays; i < 36; i++) {
					remoteViews.setViewVisibility(textViewIds1[i - 1], View.INVISIBLE);
					remoteViews.setInt(layoutIds[i - 1], "setBackgroundResource",
							R.drawable.backline_prevday); 
				}

				// When the month reaches cell 34, that cell shows a day, so it gets the Saturday
				// style and color.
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
				// Mode 1 example: 30 days from a Saturday would need cells 6 to 35, one more than
				// the grid has, so only 29 days are drawn and day 30 shares the cell of day 23.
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
				// Draws the day numbers. Cell i - 1 holds day dayCounter, and the shared cells
				// read "23/30" or "24/31".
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

							// Only cells marked by the period scans are checked. The day must lie
							// between the stored start and end days.
							if (cellData[0][i - 1].equals("1")) {

								// substring(9) of an "Fyyyy-MM-dd" or "Tyyyy-MM-dd" token is its
								// two-digit day. If the end month differs from the start month, the
								// period continues into the next month, so it is drawn up to the last
								// day of the shown month.
								int startDay = Integer
										.parseInt(cellData[1][i - 1]
												.substring(9));
								String endToken = cellData[2][i - 1];

								int endDay = Integer
										.parseInt(endToken
												.substring(9));
								if (!cellData[1][i - 1].substring(6, 8).equals(endToken.substring(6, 8))) {
									endDay = periodMonthDays;
								}
								if (dayCounter >= startDay
										&& dayCounter <= endDay) {
									colorCode = cellData[3][i - 1];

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

									// The color digit indexes colorTable, and store.getTextColor
									// gives a text color for that background.
									int periodColor = colorTable[Integer.parseInt(colorCode)];

									remoteViews
											.setInt(textViewIds1[i - 1],
													"setBackgroundColor",
													periodColor);

									remoteViews.setTextColor(
											textViewIds1[i - 1], store.getTextColor(periodColor));

								}

							}

						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// In the opaque theme the arrows and title are white and the weekday labels black.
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

				// Resets the annotation and memo views of all 35 cells: hidden, no background and
				// no strike-through. Later passes show only cells that have content.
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

					// Resetting to ANTI_ALIAS_FLAG alone removes a strike-through set for an
					// earlier month's memo in the same view.
					remoteViews.setInt(textIds1[i], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
					remoteViews.setInt(textIds2[i], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
					remoteViews.setInt(textIds3[i], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
					remoteViews.setInt(textIds4[i], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
					remoteViews.setInt(textIds5[i], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
					remoteViews.setInt(textIds6[i], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
					remoteViews.setInt(textIds7[i], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
					remoteViews.setInt(textIds8[i], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
					remoteViews.setInt(textIds9[i], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);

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
						// Photo marks are cleared before each read, so marks from another month do
						// not remain.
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
						// Walks through 100-character records. A trailing part shorter than 100
						// characters is ignored. Each record has the year at 0 to 3, the month at
						// 5 to 6 and the day at 8 to 9.
						for (int i = 0; i + 100 <= photoData.length(); i = i + 100) {
							String data2 = photoData
									.substring(i, i + 100);
							// Records made only of whitespace are skipped by the trim test.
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
						// i - 1 is the day of month, and its cell is firstWeekday - 2 + day, the
						// same cell the day loop used. Example: firstWeekday 4 and day 5 give cell
						// 7.
						for (int i = 2; i < 2 + visibleDays; i++) {
							if (dayFlags[i - 1] == 1) {
								int rgb;
								rgb = ContextCompat.getColor(context,
										R.color.green7);
								SpannableStringBuilder ssb = new SpannableStringBuilder(
										String.valueOf(i - 1));

								BackgroundColorSpan bs = new BackgroundColorSpan(
										rgb);

								// The background span covers the one or two digits of the day
								// number.
								if (i - 1 < 10) {
									ssb.setSpan(bs, 0, 1,
											Spanned.SPAN_INCLUSIVE_INCLUSIVE);
								} else {
									ssb.setSpan(bs, 0, 2,
											Spanned.SPAN_INCLUSIVE_INCLUSIVE);
								}
								remoteViews.setTextViewText(
										textViewIds1[firstWeekday - 2 + (i - 1)], ssb);

								remoteViews.setTextColor(
										textViewIds1[(i - 1) + (firstWeekday - 2)],
										ContextCompat.getColor(context, R.color.black));
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				// Translucent theme. fontcolor in "widget2" chooses the text color and icons, and
				// backgroundHex is black with the alpha computed above.
				int fontColorIntent = context.getSharedPreferences("widget2",
						Context.MODE_PRIVATE).getInt("fontcolor", 0);
				backgroundHex = "#" + transHex + "000000";
				// Above 50 percent alpha the root gets a solid gray of 170, 170, 170 instead of
				// translucent black.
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

				// A value of 2 gives black2, 3 gives green3, and any other value gives white2.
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

				// Cells before the 1st are hidden, the same as in the opaque theme, and keep the
				// translucent background.
				for (int i = 1; i < firstWeekday; i++) {
					remoteViews.setViewVisibility(textViewIds1[i - 1], View.INVISIBLE);
					remoteViews.setInt(layoutIds[i - 1], "setBackgroundColor",
							Color.parseColor(backgroundHex));
				}

				visibleDays = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
				daysInMonth = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
				// Cells after the last day are hidden, the same as in the opaque theme.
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
				// Same rules for shared cells as in the opaque theme. They must be recomputed
				// because visibleDays was reset two lines above.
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
				// Same day-number and period drawing as in the opaque theme.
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
								if (!cellData[1][i - 1].substring(6, 8).equals(endToken.substring(6, 8))) {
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

									remoteViews.setTextColor(
											textViewIds1[i - 1], store.getTextColor(periodColor));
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
				// Anniversary color: widget_aniversary for light text, scheduler_aniversary when
				// fontcolor is 2.
				if (fontColorIntent != 2) {
					tsaCol = ContextCompat.getColor(context,
							R.color.widget_aniversary);
				} else {
					tsaCol = ContextCompat.getColor(context,
							R.color.scheduler_aniversary);
				}

				// Same reset of annotation and memo views as in the opaque theme.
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

					remoteViews.setInt(textIds1[i], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
					remoteViews.setInt(textIds2[i], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
					remoteViews.setInt(textIds3[i], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
					remoteViews.setInt(textIds4[i], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
					remoteViews.setInt(textIds5[i], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
					remoteViews.setInt(textIds6[i], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
					remoteViews.setInt(textIds7[i], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
					remoteViews.setInt(textIds8[i], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
					remoteViews.setInt(textIds9[i], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);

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
						// Same 100-character photo records as in the opaque theme.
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
						// Same photo marking as in the opaque theme, with a green background and
						// white digits.
						for (int i = 2; i < 2 + visibleDays; i++) {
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

								remoteViews.setTextColor(
										textViewIds1[(i - 1) + (firstWeekday - 2)],
										ContextCompat.getColor(context, R.color.white));
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			// 일정 항목 읽어오기
			store = new ScheduleStore(context);
			// Entries are read from "Zdayset" or "dayset". With no data, only special dates, today
			// and memos are drawn below.
			String dataString = store
					.getString(widgetPreference == 1 ? "Zdayset" : "dayset");
			if (dataString == null)
				dataString = "";

			// A new list for every refresh, so buildMonthDates never adds items to a previous
			// month's list.
			monthDates = new ArrayList();

			// An empty string skips every entry pass, so line1 to line4 stay as they were cleared
			// at the top of this method.
			if (dataString != "" && dataString.length() != 0) {
				this.entries = store.parseEntries(dataString);

				for (int i = 0; i < 35; i++) {
					highlightFlags[i] = 0;
					line1[i] = "";
					line2[i] = "";
					line3[i] = "";
					line4[i] = "";
				}

				// Must run before the loop below, which reads monthDates.
				buildMonthDates();

				try {

					// Each item is the four-digit "MMDD" prefix followed by a title. Only items in
					// the shown month are placed, at cell firstWeekday - 1 + day - 1, and
					// appendExtraText moves day 30 or 31 to its shared cell.
					for (entryIndex = 0; entryIndex < monthDates.size(); entryIndex++) {

						entryMonth = ((String) monthDates.get(entryIndex))
								.substring(0, 2);
						dayCountText = ((String) monthDates.get(entryIndex))
								.substring(2, 4);
						entryExtra = ((String) monthDates.get(entryIndex))
								.substring(4);

						if (Integer.parseInt(entryMonth) == currentMonth + 1) {

							cellPosition = firstWeekday - 1
									+ Integer.parseInt(dayCountText) - 1;
							appendExtraText();
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

				try {

					if (seasonDisplay != 4) {
						dayCounter = 0;
						for (int i = firstWeekday; i < firstWeekday + visibleDays; i++) {

							int day = ++dayCounter;

							String aps = "";
							// currentMonth is zero-based, while getEventName expects 1 to 12.
							aps = getEventName(currentYear, currentMonth + 1,
									day);

							if (!aps.equals("")) {
								// The cell is firstWeekday - 1 + day - 1, and appendLine writes to
								// it.
								cellPosition = firstWeekday - 1 + dayCounter
										- 1;
								this.appendLine(dayCounter, aps);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					
					// The first entry pass rewrites lunar and type 6 entries to solar days of the
					// shown year, so the placement pass can treat them like solar dates.
					for (entryIndex = 0; entryIndex < this.entries.size(); entryIndex++) {
						if ("L".equals(((ScheduleEntry) entries.get(entryIndex)).getCalendarType())) {
							int masterYear = currentYear;

							// Converted for currentYear. A result in the same solar year is kept;
							// otherwise month and day become "00", which later checks treat as
							// having no date this year.
							convertLunar(masterYear, Integer.parseInt(((ScheduleEntry) entries.get(entryIndex)).getMonth()),
									Integer.parseInt(((ScheduleEntry) entries.get(entryIndex)).getDay()));

							// Read before the entry's fields are overwritten just below.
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

								// Months 11 and 12 of the previous lunar year can fall in the
								// shown solar year, so the same lunar date is also converted from
								// currentYear - 1.
								int prevYear = currentYear - 1;

								int masterMonth = lunarSourceMonth;
								int masterDay = lunarSourceDay;

								// 1. 변수 초기화
								lunarSourceMonth = 0;
								lunarSourceDay = 0;

								// 2. 이전 연도를 기준으로 변환
								convertLunar(prevYear, masterMonth, masterDay);

								// A hit from the previous year goes to the alt month and day when
								// the current-year conversion already gave a month, and to the
								// main fields otherwise.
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
							// Type 6: the day field holds a week-number digit and a weekday letter
							// from A to G. It is turned into a day of the entry's month in the
							// shown year.
							int masterYear = currentYear;

							// monthCalendar is reused here. firstWeekday was already read from it,
							// so later drawing is not affected.
							monthCalendar.set(Calendar.YEAR, masterYear);
							monthCalendar.set(Calendar.MONTH, Integer.parseInt
									(((ScheduleEntry) entries.get(entryIndex)).getMonth()) - 1);
							monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
							int firstDay = monthCalendar.get(Calendar.DAY_OF_WEEK);

							String dayToken = ((ScheduleEntry) entries.get(entryIndex)).getDay();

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

							// Same arithmetic as in buildMonthDates. Example: the month starts on
							// a Thursday (5) and "2C" asks for the second Tuesday, so 14 + 3 - 4 =
							// 13.
							if (firstDay > weekdayIndex) {
								weekdayDate = (weekNumber * 7) + weekdayIndex - (firstDay - 1);
							}

							// Example: the 1st is a Monday (2) and the entry is "2C", so
							// weekNumber becomes 1 and firstDay 1, giving 7 + 3 - 1 = 9.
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

					// Placement pass. Type 7 entries were already handled through monthDates. The
					// others are placed when their month is 0 (every month) or the shown month.
					for (entryIndex = 0; entryIndex < this.entries.size(); entryIndex++) {
						if (((ScheduleEntry) entries.get(entryIndex)).getType() == 7)
							continue;

						// Reset for each entry. Only the branches that choose eventType 1 set it.
						hasEvent = 0;
						if (Integer.parseInt(((ScheduleEntry) entries.get(entryIndex)).
								getMonth()) == 0|| Integer.parseInt(
										((ScheduleEntry) entries.get(entryIndex)).getMonth()) == currentMonth + 1) {
							
							// 일 일정 표시처리
							if (((ScheduleEntry) entries.get(entryIndex)).getType() == 1 &&
									((((ScheduleEntry) entries.get(entryIndex)).getCalendarType().equals("S")))) {
								
								// Solar and lunar type 1 entries and type 6 entries go to line1
								// with their day number highlighted.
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
								// Solar type 3 entries go to line2 without highlighting the day.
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
								// Entries of calendar type "T" go to line3. A day beyond the
								// month's length is skipped.
								eventCode = ((ScheduleEntry) entries
										.get(entryIndex)).getDay();

								cellPosition = firstWeekday
										- 1
										+ Integer
												.parseInt(((ScheduleEntry) entries
														.get(entryIndex))
														.getDay()) - 1;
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
								// A lunar type 3 entry with day "00" has no date in the shown year
								// and is skipped.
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
								// Any other combination of type and calendar type is not drawn.
								continue;
							}

							// cellPosition, eventCode, hasEvent and eventType set above are the
							// inputs of fillCellText.
							this.fillCellText();

						}
					}
				} catch (NullPointerException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					// Second pass for lunar type 3 entries whose previous-year conversion landed
					// in the shown month. They are placed in line2 using the alt day.
					for (entryIndex = 0; entryIndex < this.entries.size(); entryIndex++) {
						if (((ScheduleEntry) entries.get(entryIndex)).getType() == 7)
							continue;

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

				// Special dates highlight their day number. Days 30 and 31 move to shared cells in
				// the same way as elsewhere.
				for (int i = 1; i < daysInMonth + 1; i++) {

					isHoliday = isSpecialDate(currentYear,
							currentMonth + 1, i);
					if (isHoliday == 1) {
						int position = firstWeekday - 1 + i - 1;
						cellPosition = position;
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
						// The flag is read below to color the day number and its cell.
						highlightFlags[cellPosition] = 1;
					}
				}
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (transparency > 75) {

				// Opaque theme colors for the blocks: line1 uses holiday, line2 birthday, line3
				// scheduler_aniversary and line4 green5.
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

						// The day number gets the Sunday color and the cell the Sunday background.
						if (highlightFlags[i] == 1) {
							remoteViews.setTextColor(textViewIds1[i],
									ContextCompat.getColor(context, R.color.sunday));

							// 2022년 1월: 24/31 겹친 칸의 앞 날짜만 색 지정
							if (currentYear == 2022 && currentMonth == 0
									&& i == 29) {
								// Only the first three characters, "24/", are black. "31" keeps
								// the holiday color set on the view just above.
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

						// Cells with no text in any block keep their annotation view hidden.
						if ((line1[i] + line2[i] + line3[i] + line4[i])
								.equals("")) {
						} else {
							// Blocks are joined with newlines, and each block after the first
							// starts with a newline, so the span boundaries can be computed from
							// the four lengths.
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

							// Spans split the text by block: line1 from 0 to len1, then line2,
							// line3 and line4 in turn. Example: str1 "A" and str2 "\nB" give spans
							// 0–1 and 1–3, with the newline counted in the second block.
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

					// Today's cell is marked only when the shown month is today's month.
					if (currentYear == todayYear
							&& currentMonth == todayMonth) {
						if ((layoutMode == 1 && todayDay == 30)
								|| (layoutMode == 2 && todayDay == 30)
								|| (layoutMode == 2 && todayDay == 31)
								|| (layoutMode == 3 && todayDay == 31)) {

							// Today's cell is firstWeekday + day - 2, i.e. offset + day - 1, and a
							// folded day 30 or 31 moves back 7 cells. Only year and month are
							// compared with today; the day used is todayDay.
							remoteViews.setInt(layoutIds[firstWeekday + todayDay - 2 - 7],
									"setBackgroundResource",
									R.drawable.backline_today); 

						} else {
							// Today's cell is firstWeekday + todayDay - 2. Example: firstWeekday 4
							// and the 10th give cell 12.
							remoteViews.setInt(layoutIds[firstWeekday + todayDay - 2],
									"setBackgroundResource",
									R.drawable.backline_today); 

						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {

				// Translucent theme colors for the blocks: line1 uses sunday3, line2 widget_day,
				// line3 bora8 and line4 salgu8.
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

						// The day number of a highlighted day gets sunday3, and the cell keeps the
						// translucent background.
						if (highlightFlags[i] == 1) {
							int holidayCol = ContextCompat.getColor(context,
									R.color.sunday3);
							remoteViews.setTextColor(textViewIds1[i], holidayCol);

							// 2022년 1월: 24/31 겹친 칸의 앞 날짜만 색 지정
							if (currentYear == 2022 && currentMonth == 0
									&& i == 29) {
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
						if ((layoutMode == 1 && todayDay == 30)
								|| (layoutMode == 2 && todayDay == 30)
								|| (layoutMode == 2 && todayDay == 31)
								|| (layoutMode == 3 && todayDay == 31)) {

							// backline_widtoday2 is used above 50 percent alpha, when the root was
							// set to solid gray, and backline_widtoday otherwise.
							if (transparency > 50) {
								remoteViews.setInt(
										layoutIds[firstWeekday + todayDay - 2 - 7],
										"setBackgroundResource",
										R.drawable.backline_widtoday2); 
								
							} else {
								remoteViews.setInt(
										layoutIds[firstWeekday + todayDay - 2 - 7],
										"setBackgroundResource",
										R.drawable.backline_widtoday); 
								
							}
						} else {

							if (transparency > 50) {
								remoteViews.setInt(
										layoutIds[firstWeekday + todayDay - 2],
										"setBackgroundResource",
										R.drawable.backline_widtoday2);
							} else {
								remoteViews.setInt(
										layoutIds[firstWeekday + todayDay - 2],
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

				// The size of the month's backup file sets the memo slot width: over 50000 bytes
				// means 1500-character slots, otherwise 500.
				String fileDate = store.getMonthFileName(currentYear, currentMonth + 1);

				File exist = new File(StoragePaths.backupDir + fileDate + ".syn");

				if (exist.exists() && exist.length() > 50000) {
					chunkSize = 1500;
				} else {
					chunkSize = 500;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			String fileKey;
			if (widgetPreference == 1) {
				// The work and personal sets use different month file names, and the same name is
				// both the file name and the store key.
				fileKey = store.workFileName(currentYear, currentMonth + 1);
			} else {
				fileKey = store.personalFileName(currentYear, currentMonth + 1);
			}

			File syncFile = new File(StoragePaths.backupDir + fileKey + ".syn");
			// A file that is empty or absent has length 0 and skips the memo pass. The memo text
			// itself is read from the store under the same key.
			if (syncFile.length() != 0) {
				String memoData = store.getString(fileKey);

				if (memoData == null) {
					memoData = "";
				}

				if (memoData == "" || memoData.length() == 0) {

				} else {

					// Memo layout: one leading slot plus 7 characters, then one slot of chunkSize
					// characters for each grid cell from 0 to 34. Example with 500: cell 0 reads
					// characters 507 to 1006 and cell 1 reads 1007 to 1506.
					int dataLength = chunkSize;
					int offset = dataLength + 7;

					for (int i = 0; i < 35; i++) {

						int next = offset + dataLength;
						try {

							// A memo string too short for this cell throws here, and the catch
							// stops the loop, so later cells get no memo.
							String memo = memoData.substring(offset, next);
							// \p{Z} removes Unicode separator characters at both ends. Windows
							// line endings become plain newlines so that the split below works.
							memo = memo
									.replaceAll("(^\\p{Z}+|\\p{Z}+$)", "");
							memo = memo.replaceAll("\r\n", "\n");
							// Converts the grid cell into a day of month. Example: firstWeekday 4
							// and cell 3 give day 1.
							int dayPosition = i - (firstWeekday - 1) + 1;

							if (!memo.equals("")) {

								int[] lineColors = new int[9];
								int[] lineStrikes = new int[9];

								// 줄마다 색상 번호와 취소선 여부가 두 자리씩 들어 있습니다.
								if (colorIndex != -1) {
									enabledFlag = colorRow.substring(
											dayPosition - 1, dayPosition);
									if (enabledFlag.equals("1")) {
										// The record for day d starts at 38 + (d - 1) * 16.
										// Example: day 3 uses characters 70 to 85.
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

								// Splits the memo at newlines into up to nine views. The ninth
								// view gets its own line plus everything that remains, so no text
								// is lost.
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

											if (lineColors[token] <= 0 && lineStrikes[token] <= 0) {
												continue;
											}

											if (lineColors[token] > 0 && !lineText.trim().equals("")) {
												// The color digit indexes colorTable, and
												// store.getTextColor gives the text color for that
												// background.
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

											// A strike adds STRIKE_THRU_TEXT_FLAG to
											// ANTI_ALIAS_FLAG. The reset earlier removes it again
											// on the next refresh.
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
										// Text after the last newline always goes into the ninth
										// view, whatever its line number. It uses the settings of
										// the current line when that line is below 9.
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
							// Moves on to the next cell's slot only after a successful read.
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
		// Pushes the filled views to this instance. This also happens for the locked state.
		appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
	}
}
