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

@SuppressLint("DefaultLocale")
public class Widget02 extends AppWidgetProvider {
	
	private ScheduleStore store;
	private ArrayList entries = null;
	private ArrayList monthDates;
	private static int chunkSize = 500;
	private int repeatCount;
	private String label = "";
	private int entryPosition;
	private int entryIndex;
	private int[] dayFlags = new int[35];
	private int[] colorTable = new int[10];
	private Calendar calendar;
	private int firstDayOffset;
	private String entryExtra;
	private String eventCode;
	private int endOffset; 
	private Calendar endCalendar;
	private int hourIndex;
	private String weekdayCode; //요일 코드
	private int dayIndex;
	private static PendingIntent alarmIntent;
	private static AlarmManager alarmManager;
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
	private String[][] cellData = new String[5][42];
	private String dayCountText;
	private int weekOffset; //주반복 시작요일
	private int cellIndex;
	private int display;
	private int hourIndexValue = 0;
	private int ingModeValue = 0; 
	private int eventIndex = 0;
	private int cellIndex2;
	private int flagCount = 0;
	private String groupName = "";
	private int hitCount = 0;
	RemoteViews remoteViews = null;
	private String fontColorData = "";
	private String bodyText = "";
	private String colorRow = "";
	private int colorIndex = 0;
	private String iconText = "";
	private String enabledFlag = "";
	private int priorityLevel = 0;
	private int layoutMode;
	private int hasEvent = 0; //이벤트가 있는지 저장
	private int isHoliday = 0;
	private int[] highlightFlags = new int[35];
	/**
	 * There is one string per grid cell. Elements start as null and must be filled before the
	 * append methods read them.
	 */
	private String[] line1 = new String[35];
	private String[] line2 = new String[35];
	private String[] line3 = new String[35];
	private String[] line4 = new String[35];
	private int eventType = 0;
	private int ingMode;
	private int navMode;
	private int columnSpan;
	private int columnIndex = 0;
	private static String pendingMonthAction1 = "com.welvotec.scheduler.Pending_Month_Action1";
	private static String pendingMonthAction2 = "com.welvotec.scheduler.Pending_Month_Action2";
	private static String pendingMonthAction3 = "com.welvotec.scheduler.Pending_Month_Action3";
	private static String pendingMonthAction4 = "com.welvotec.scheduler.Pending_Month_Action4";
	private static String pendingMonthAction5 = "com.welvotec.scheduler.Pending_Month_Action5";
	private static String pendingMonthAction6 = "com.welvotec.scheduler.Pending_Month_Action6";
	/**
	 * A new AppWidgetProvider instance is created for each broadcast, so only static fields carry
	 * state between broadcasts, and only while the process lives.
	 */
	private static int selectedMonth;
	private static int currentDay;
	private static int parsedMonth;
	private static int currentYear;
	private static int displayIndex;
	private int cellPosition;
	private int hour;
	private int cellWidth;
	private int colIndex; //열
	private String backgroundHex;
	/**
	 * Extras are ignored when PendingIntents are matched, so the action string and the request
	 * code (viewId) are what keep these intents apart. Each view needs its own id, or two buttons
	 * would share one PendingIntent.
	 */
	private PendingIntent buildAction1Intent(Context context, int viewId) {
		Intent builtIntent = new Intent(context, Widget02.class);
		builtIntent.setAction(Widget02.pendingMonthAction1);
		builtIntent.putExtra("viewId", viewId);
		return PendingIntent.getBroadcast(context, viewId, builtIntent, PendingIntent.FLAG_IMMUTABLE);
	}
	
	private PendingIntent buildAction2Intent(Context context, int viewId) {
		Intent builtIntent = new Intent(context, Widget02.class);
		builtIntent.setAction(Widget02.pendingMonthAction2);
		builtIntent.putExtra("viewId", viewId);
		return PendingIntent.getBroadcast(context, viewId, builtIntent, PendingIntent.FLAG_IMMUTABLE);
	}
	
	private PendingIntent buildAction3Intent(Context context, int viewId) {
		Intent builtIntent = new Intent(context, Widget02.class);
		builtIntent.setAction(Widget02.pendingMonthAction3);
		builtIntent.putExtra("viewId", viewId);
		return PendingIntent.getBroadcast(context, viewId, builtIntent, PendingIntent.FLAG_IMMUTABLE);
	}
	
	private PendingIntent buildAction4Intent(Context context, int viewId) {
		Intent builtIntent = new Intent(context, Widget02.class);
		builtIntent.setAction(Widget02.pendingMonthAction4);
		builtIntent.putExtra("viewId", viewId);
		return PendingIntent.getBroadcast(context, viewId, builtIntent, PendingIntent.FLAG_IMMUTABLE);
	}
	
	private PendingIntent buildAction5Intent(Context context, int viewId) {
		Intent builtIntent = new Intent(context, Widget02.class);
		builtIntent.setAction(Widget02.pendingMonthAction5);
		builtIntent.putExtra("viewId", viewId);
		return PendingIntent.getBroadcast(context, viewId, builtIntent, PendingIntent.FLAG_IMMUTABLE);
	}
	
	private PendingIntent buildAction6Intent(Context context, int viewId) {
		Intent builtIntent = new Intent(context, Widget02.class);
		builtIntent.setAction(Widget02.pendingMonthAction6);
		builtIntent.putExtra("viewId", viewId);
		return PendingIntent.getBroadcast(context, viewId, builtIntent, PendingIntent.FLAG_IMMUTABLE);
	}

	// 레이아웃과 일수에 따라 셀 위치를 보정한 뒤 해당 셀에 항목 제목을 추가
	public void fillCellText() {
	    try {
	        // The grid arrays hold 35 cells, five rows of seven. Subtracting 7 moves the entry to
	        // the same column one row up, so position 35 becomes 28 instead of throwing.
	        if ((layoutMode == 1 || layoutMode == 2) && eventCode.equals("30")) cellPosition -= 7;
	        else if (layoutMode == 2 && eventCode.equals("31")) cellPosition -= 7;
	        else if (layoutMode == 3 && eventCode.equals("31")) cellPosition -= 7;

	        // This flag is only ever set here, never cleared. An eventType other than 1 to 3 still
	        // highlights the cell but adds no text.
	        if (hasEvent == 1) highlightFlags[cellPosition] = 1;

	        switch (eventType) {
	            case 1:
	                // The arrays are created with null elements. Each cell must be set to ""
	                // before this runs, or isEmpty throws and the catch silently drops the title.
	                line1[cellPosition] = (line1[cellPosition].isEmpty()
	                        ? ((ScheduleEntry) entries.get(entryPosition)).getTitle().trim()
	                        : line1[cellPosition].trim() + "\n" + ((ScheduleEntry) entries.get(entryPosition)).getTitle().trim());
	                break;
	            case 2:
	                line2[cellPosition] = (line2[cellPosition].isEmpty()
	                        ? ((ScheduleEntry) entries.get(entryPosition)).getTitle().trim()
	                        : line2[cellPosition].trim() + "\n" + ((ScheduleEntry) entries.get(entryPosition)).getTitle().trim());
	                break;
	            case 3:
	                line3[cellPosition] = (line3[cellPosition].isEmpty()
	                        ? ((ScheduleEntry) entries.get(entryPosition)).getTitle().trim()
	                        : line3[cellPosition].trim() + "\n" + ((ScheduleEntry) entries.get(entryPosition)).getTitle().trim());
	                break;
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}
	
	// 반복 유형이 7인 항목의 날짜를 currentYear 기준으로 계산하여
	// "MMDD" + 제목 형식으로 monthDates 에 추가
	public void buildMonthDates() {
	    try {
	        entryIndex = 0;
	        while (entryIndex < entries.size()) {
	            if (((ScheduleEntry) entries.get(entryIndex)).getType() != 7) {
	                entryIndex++;
	                continue;
	            }

	            Calendar cal = Calendar.getInstance();
	            cal.set(Calendar.YEAR, Widget02.currentYear);
	            // A non-numeric month or weekRule makes parseInt throw. The outer catch then
	            // abandons every remaining entry, not just this one.
	            int m = Integer.parseInt(((ScheduleEntry) entries.get(entryIndex)).getMonth());
	            int type = Integer.parseInt(((ScheduleEntry) entries.get(entryIndex)).getDay().substring(0, 1));

	            // A month of 0 means the rule applies to every month of currentYear. 1 to 12 is a
	            // one-based month.
	            if (m == 0) {
	                // 연 전체 처리
	                if (type == 0) {
	                    cal.set(Calendar.MONTH, 0);
	                    cal.set(Calendar.DATE, 1);
	                    int weekday = cal.get(Calendar.DAY_OF_WEEK);
	                    this.weekdayCode = ((ScheduleEntry) entries.get(entryIndex)).getDay().substring(1);
	                    parseWeekStart();
	                    // This moves Jan 1 forward to the first target weekday on or after it. If
	                    // Jan 1 is a Tuesday (3) and the target is "B" (2), then 2+7-3 = 6 days
	                    // gives Monday Jan 7.
	                    if (weekday > this.weekOffset) cal.add(Calendar.DATE, this.weekOffset + 7 - weekday);
	                    if (weekday <= this.weekOffset) cal.add(Calendar.DATE, this.weekOffset - weekday);
	                    int day = cal.get(Calendar.DAY_OF_YEAR);
	                    // This is the Gregorian leap rule: 2024 and 2000 give 366, and 1900 gives
	                    // 365.
	                    int days = (Widget02.currentYear % 4 == 0 && Widget02.currentYear % 100 != 0)
	                            || (Widget02.currentYear % 400 == 0) ? 366 : 365;
	                    // day tracks day-of-year in steps of 7, so the loop ends after the last
	                    // matching day of the year.
	                    while (day < days + 1) {
	                        int doyOfWeek = cal.get(Calendar.DAY_OF_YEAR);
	                        Calendar base = Calendar.getInstance();
	                        base.set(Calendar.YEAR, Widget02.currentYear);
	                        // Month and date are re-derived from day-of-year in currentYear. The
	                        // other fields of base come from the current time, but only MONTH and
	                        // DATE are read.
	                        base.set(Calendar.DAY_OF_YEAR, doyOfWeek);
	                        int month = base.get(Calendar.MONTH);
	                        int date = base.get(Calendar.DATE);
	                        String entry = padTwoDigits(month + 1) + padTwoDigits(date) +  ((ScheduleEntry) entries.get(entryIndex)).getTitle();
	                        this.monthDates.add(entry);
	                        cal.add(Calendar.DATE, 7);
	                        day += 7;
	                    }
	                } else { // 월별 처리
	                    for (int month = 1; month < 13; month++) {
	                        cal.set(Calendar.MONTH, month - 1);
	                        cal.set(Calendar.DATE, 1);
	                        this.weekdayCode = ((ScheduleEntry) entries.get(entryIndex)).getDay();
	                        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
	                        int occurrence = Integer.parseInt(this.weekdayCode.substring(0, 1));
	                        this.weekdayCode = this.weekdayCode.substring(1);
	                        // Occurrence 5 means the last such weekday of the month.
	                        if (occurrence == 5) {
	                            parseWeekStart();
	                            // getActualMaximum is evaluated while cal still holds this month,
	                            // so it returns this month's length.
	                            cal.set(Widget02.currentYear, (month - 1),
	                                    cal.getActualMaximum(Calendar.DATE));
	                            // This is the number of days to step back from the last day. If
	                            // the last day is a Sunday (1) and the target is "G" (7), then -6
	                            // becomes 1, giving the day before.
	                            int offset = cal.get(Calendar.DAY_OF_WEEK) - this.weekOffset;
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
	                            // This is the date of the n-th target weekday. If the month starts
	                            // on a Wednesday (4) and the target is the 2nd "B" (2), then
	                            // 2+14-3 = 13.
	                            if (dayOfWeek > this.weekOffset)
	                                this.cellIndex2 = this.weekOffset + (occurrence * 7) - (dayOfWeek - 1);
	                            if (dayOfWeek <= this.weekOffset)
	                                this.cellIndex2 = this.weekOffset + ((occurrence - 1) * 7) - (dayOfWeek - 1);
	                            // A 4th occurrence can fall past the month's end. Such dates are
	                            // skipped rather than rolled into the next month.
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
	                cal.set(Calendar.MONTH, m - 1);
	                if (type == 0) {
	                    // 주간 반복
	                    cal.set(Calendar.DATE, 1);
	                    int weekday = cal.get(Calendar.DAY_OF_WEEK);
	                    this.weekdayCode = ((ScheduleEntry) entries.get(entryIndex)).getDay().substring(1);
	                    parseWeekStart();
	                    // This is the same alignment as the yearly case, but within month m.
	                    if (weekday > this.weekOffset) cal.add(Calendar.DATE, this.weekOffset + 7 - weekday);
	                    if (weekday <= this.weekOffset) cal.add(Calendar.DATE, this.weekOffset - weekday);
	                    int day = cal.get(Calendar.DATE);
	                    int max = cal.getActualMaximum(Calendar.DATE);
	                    // The loop stops once stepping by 7 passes the month's last date.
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
	                    int occurrence = Integer.parseInt(this.weekdayCode.substring(0, 1));
	                    this.weekdayCode = this.weekdayCode.substring(1);
	                    // The same last-weekday rule applies here for a single month.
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
	                        // A computed date beyond the month's length produces no entry.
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
	    try {
	        // dayCountText is parsed as a number. Non-numeric text throws, and nothing is appended
	        // for this call. The row shift matches fillCellText.
	        if ((layoutMode == 1 || layoutMode == 2) && Integer.parseInt(dayCountText) == 30) cellPosition -= 7;
	        else if (layoutMode == 2 && Integer.parseInt(dayCountText) == 31) cellPosition -= 7;
	        else if (layoutMode == 3 && Integer.parseInt(dayCountText) == 31) cellPosition -= 7;
	        // Only an exact "" counts as empty. A null cell falls into the else branch, and its
	        // trim throws.
	        if ("".equals(line4[cellPosition])) line4[cellPosition] = entryExtra;
	        else line4[cellPosition] = line4[cellPosition].trim() + "\n" + entryExtra;
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}
	
	/**
	 * This appends text to line2 of the cell at the field cellPosition. Existing text is trimmed
	 * and joined with a newline.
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

}
