/*
 * Draws one day of a schedule in a home-screen widget: the chosen date, up to nine lines of that
 * day's stored text with per-line background and strike-through codes, and a colored block of
 * titles taken from typed records and repeating rules. onReceive turns each tap into state
 * (dispMode, offsetMode, the disp_gbn toggle, or SyncClick values copied into preferences) and
 * then calls onUpdate. onUpdate builds one shared RemoteViews with the click intents, calls
 * drawWidget for every widget id, and re-arms a midnight alarm whose broadcast returns here as an
 * update. The drawn date is kept in the widget4 preferences (byear, bmonth, bdate), so each redraw
 * reads the last saved date, applies any offset and writes the result back. drawWidget fills
 * scratch fields such as records, intCount2 and eventKind before it calls loadEntries,
 * appendEventText and appendMemo, so those helpers only work inside that sequence.
 */
package com.welvotec.scheduler;

import app.model.ScheduleEntry;
import app.model.ScheduleStore;


import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * A manifest receiver normally gets a new instance for each broadcast, so instance fields start
 * fresh on every onReceive. Only the static fields below carry over between broadcasts while the
 * process lives.
 */
public class Widget04 extends AppWidgetProvider {
	/**
	 * curYear, curMonth and curDay hold the date being drawn, with curMonth 0-based as in
	 * Calendar.MONTH. todayYear, todayMonth and todayDay are set only when drawWidget falls back
	 * to the current date. cellSize is the width of a day's slice in the month text: 500, or 1500
	 * for large files.
	 */
	private static int curYear, curMonth, curDay, cellSize = 500, todayYear, todayMonth, todayDay;
	/**
	 * Handles to the midnight update alarm, so that cancelAlarm can remove it. onDisabled rebuilds
	 * both fields when the process has lost them.
	 */
	private static PendingIntent alarmIntent;
	private static AlarmManager alarmManager;
	/**
	 * These are the actions for the previous-day, next-day, year-month and disp_gbn toggle
	 * buttons. drawWidget compares lastAction with the same literal strings to pick which button
	 * gets the pressed background.
	 */
	private static String prevAction = "com.welvotec.scheduler.Pending_Day_ActionT7";
	private static String nextAction = "com.welvotec.scheduler.Pending_Day_ActionT8";
	private static String ymAction = "com.welvotec.scheduler.Pending_Day_ActionT9";
	private static String bothSchAction = "com.welvotec.scheduler.Pending_Day_ActionT10";
	/**
	 * These buffers hold one redraw. scheduleText, eventText2 and eventText3 collect titles for
	 * eventKind 1, 2 and 3, and eventText4 collects expanded repeating-rule titles. drawWidget
	 * clears all four to empty strings before filling them.
	 */
	private String eventText2, eventText3, eventText4;
	/**
	 * recordMonth and recordDay keep a lunar record's own month and day while its fields are
	 * overwritten. lunarYear, lunarMonth and lunarDay receive convertLunar's solar result.
	 * intCount2 is the record index shared with appendEventText. totalCells is the day's 1-based
	 * grid position and textOffset is its character offset.
	 */
	private int recordMonth, recordDay, intCount2, lunarYear, lunarMonth, lunarDay, totalCells, textOffset;
	private String dayText;
	private int weekday;
	private String weekdayLabel;
	/**
	 * monthNum and selMonth are 1-based month numbers. firstWeekday is the Calendar.DAY_OF_WEEK of
	 * the month's first day, from 1 for Sunday to 7 for Saturday. gridCells is monthDays plus
	 * firstWeekday.
	 */
	private int monthDays, gridCells, selDay, firstWeekday, monthNum, selMonth, selYear;
	private ScheduleStore store;
	/**
	 * startWeekday is the target weekday, 1 to 7, set from a letter code.
	 */
	private int startWeekday;
	private String weekCode;
	/**
	 * dayCursor is the day of month computed for an nth-weekday rule. It is a field, so it keeps
	 * its last value between records.
	 */
	private int dayCursor;
	/**
	 * dispMode 1 means redraw the saved date shifted by offsetMode days, and 0 means show today.
	 * onReceive sets both and drawWidget reads them in the same instance. fYear, fMonth and fDate
	 * hold a fixed date that is used while ing_gbn is 1.
	 */
	private int intCount1, keyMonth, dispMode, offsetMode, fYear, fMonth, fDate, ruleIndex;
	/**
	 * Holds strings made of MMdd followed by a title. loadEntries produces them and drawWidget
	 * splits them back by position.
	 */
	private ArrayList entries;
	private String entryMonth, entryDay, entryText, scheduleText;
	/**
	 * pwdType and pwdOk come from LastValFile. Content is drawn unless pwdType is 1 and pwdOk is
	 * not 1.
	 */
	private int pwdType = 0, pwdOk = 0;
	private String lastAction = "";
	RemoteViews views = null;
	/**
	 * colorData is the whole color store string. entryData is the 534-character block for the
	 * shown month, and colorFlags holds its 31 per-day flag characters.
	 */
	private String colorData = "", entryData = "", colorFlags = "";
	private int matchIndex = 0;
	private String dateKey = "", flagCode = "";
	private int textColor = 0, lockState = 0, eventKind = 0;
	private String photoData = "";
	/**
	 * Has one slot per day number. drawWidget sets a slot to 1 when a photo record falls on that
	 * day of the shown month.
	 */
	private int[] PhotoListDay = new int[35];
	/**
	 * A palette indexed by the single-digit background codes of a day's lines. It is loaded from
	 * the store while element 0 is still 0.
	 */
	private int[] colorCodes = new int[10];
	private int holidayFlag = 0;
	private ArrayList records = null;

	/**
	 * All four button intents target this provider with their own action and use the view id as
	 * the request code. This gives each button its own PendingIntent.
	 */
	private PendingIntent bothSchIntent(Context context, int viewId) {
		Intent intent = new Intent(context, Widget04.class);
		intent.setAction(bothSchAction);
		intent.putExtra("viewId", viewId);
		return PendingIntent.getBroadcast(context, viewId, intent, PendingIntent.FLAG_IMMUTABLE);
	}

	private PendingIntent prevIntent(Context context, int viewId) {
		Intent intent = new Intent(context, Widget04.class);
		intent.setAction(prevAction);
		intent.putExtra("viewId", viewId);
		return PendingIntent.getBroadcast(context, viewId, intent, PendingIntent.FLAG_IMMUTABLE);
	}

	private PendingIntent nextIntent(Context context, int viewId) {
		Intent intent = new Intent(context, Widget04.class);
		intent.setAction(nextAction);
		intent.putExtra("viewId", viewId);
		return PendingIntent.getBroadcast(context, viewId, intent, PendingIntent.FLAG_IMMUTABLE);
	}

	private PendingIntent ymIntent(Context context, int viewId) {
		Intent intent = new Intent(context, Widget04.class);
		intent.setAction(ymAction);
		intent.putExtra("viewId", viewId);
		return PendingIntent.getBroadcast(context, viewId, intent, PendingIntent.FLAG_IMMUTABLE);
	}

	/**
	 * Appends the title of records[intCount2] to the buffer chosen by eventKind: 1 goes to
	 * scheduleText, 2 to eventText2, 3 to eventText3, and any other value adds nothing. The first
	 * title is stored alone and each later one follows a newline, all trimmed, so titles X then Y
	 * give X\nY. Callers must set records, intCount2 and eventKind first. Any exception, such as
	 * an index past the list, is printed and the buffer stays as it was.
	 */
	public void appendEventText() {
		try {
			int kind = eventKind;
			if (kind == 1) {
				scheduleText =
						"".equals(scheduleText) ? ((ScheduleEntry) records.get(intCount2)).getTitle().trim() :
								scheduleText.trim() + "\n" + ((ScheduleEntry) records.get(intCount2)).getTitle().trim();
			} else if (kind == 2) {
				eventText2 =
						"".equals(eventText2) ? ((ScheduleEntry) records.get(intCount2)).getTitle().trim() :
								eventText2.trim() + "\n" + ((ScheduleEntry) records.get(intCount2)).getTitle().trim();
			} else if (kind == 3) {
				eventText3 =
						"".equals(eventText3) ? ((ScheduleEntry) records.get(intCount2)).getTitle().trim() :
								eventText3.trim() + "\n" + ((ScheduleEntry) records.get(intCount2)).getTitle().trim();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Expands the weekly/monthly repeating rules (type 7) into "MMdd" + title entries for the current year.
	public void loadEntries() {
		// ruleIndex is a field, not a local, and records are read without change here. A type 7
		// record has a month (0 for every month) and a day code. The first digit of the code is
		// the week number: 0 for every week, 1 to 4 for the nth, 5 for the last. The letter after
		// it is the weekday.
		try {
			for (ruleIndex = 0; ruleIndex < records.size(); ruleIndex++) {
				if (((ScheduleEntry) records.get(ruleIndex)).getType() == 7) {
					// A fresh Calendar carries the current time of day. Only the year, month and
					// day fields are set, so the time part does not change the dates produced.
					Calendar calendar = Calendar.getInstance();
					calendar.set(Calendar.YEAR, curYear);
					int month = Integer.parseInt(((ScheduleEntry) records.get(ruleIndex)).getMonth());
					int week = Integer.parseInt(((ScheduleEntry) records.get(ruleIndex)).getDay().substring(0, 1));
					// Month 0 with week 0 means every occurrence of the weekday in the whole year.
					if (month == 0) {
						if (week == 0) {
							calendar.set(Calendar.MONTH, 0);
							calendar.set(Calendar.DAY_OF_MONTH, 1);
							int firstDay = calendar.get(Calendar.DAY_OF_WEEK);
							weekCode = ((ScheduleEntry) records.get(ruleIndex)).getDay().substring(1);
							this.setStartWeekday();
							// Moves from the 1st of the first month to the first target weekday.
							// Example: the year starts on a Thursday (firstDay 5) and the code is
							// B (Monday, 2). Since 5 > 2, it adds 7 + 2 - 5 = 4 days and lands on
							// day 5, a Monday.
							if (firstDay > startWeekday) {
								calendar.add(Calendar.DAY_OF_MONTH, 7 + startWeekday - firstDay);
							}

							if (firstDay <= startWeekday) {
								calendar.add(Calendar.DAY_OF_MONTH, startWeekday - firstDay);
							}

							// dayOfYear only counts the weekly steps. The date actually written
							// comes from calendar, which advances by 7 in step. With a first hit
							// on day 5 of a 365-day year, the last one written is day 362.
							int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
							// Gregorian leap rule: the year has 366 days when it is divisible by 4
							// and not by 100, or divisible by 400.
							int yearDays = curYear % 4 == 0 && curYear % 100 != 0 || curYear % 400 == 0 ? 366 : 365;
							for (; dayOfYear < yearDays + 1; dayOfYear += 7) {
								int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
								Calendar date = Calendar.getInstance();
								date.set(Calendar.YEAR, curYear);
								// Setting DAY_OF_YEAR on a new calendar in curYear turns the
								// running date back into a 0-based month and a day of month.
								// padTwo then forms the MMdd prefix; for example, month index 2
								// and day 9 give 0309 followed by the title.
								date.set(Calendar.DAY_OF_YEAR, currentDay);
								int dateMonth = date.get(Calendar.MONTH);
								int dateDay = date.get(Calendar.DAY_OF_MONTH);
								entries.add(this.padTwo(dateMonth + 1) + this.padTwo(dateDay) + ((ScheduleEntry) records.get(ruleIndex)).getTitle());
								calendar.add(Calendar.DAY_OF_MONTH, 7);
							}
						} else {
							// Month 0 with week 1 to 5 gives one date in each of the twelve
							// months.
							for (int monthNo = 1; monthNo < 13; ++monthNo) {
								int monthIndex = monthNo - 1;
								calendar.set(Calendar.MONTH, monthIndex);
								calendar.set(Calendar.DAY_OF_MONTH, 1);
								int firstDay = calendar.get(Calendar.DAY_OF_WEEK);
								weekCode = ((ScheduleEntry) records.get(ruleIndex)).getDay();
								int weekNo = Integer.parseInt(weekCode.substring(0, 1));
								weekCode = weekCode.substring(1);
								this.setStartWeekday();
								// weekNo 5 stands for the last such weekday in the month.
								if (weekNo == 5) {
									// last given weekday of the month
									int year = curYear;
									int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
									calendar.set(year, monthIndex, lastDay);
									// back counts how many days the last day lies after the target
									// weekday. Example: a 31-day month ending on a Friday (6) with
									// target Monday (2) gives back 4, so day 27. Ending on a
									// Sunday (1) gives -1, which is raised to 6, so day 25.
									int back = calendar.get(Calendar.DAY_OF_WEEK) - startWeekday;
									if (back < 0) {
										back += 7;
									}

									calendar.set(year, monthIndex, lastDay - back);
									int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
									Calendar date = Calendar.getInstance();
									date.set(Calendar.YEAR, curYear);
									date.set(Calendar.DAY_OF_YEAR, currentDay);
									int dateMonth = date.get(Calendar.MONTH);
									int dateDay = date.get(Calendar.DAY_OF_MONTH);
									entries.add(this.padTwo(dateMonth + 1) + this.padTwo(dateDay) + ((ScheduleEntry) records.get(ruleIndex)).getTitle());
								} else {
									// Finds the nth weekday from the weekday of the 1st. Example:
									// the 1st is a Wednesday (firstDay 4) and the code is 2B
									// (second Monday). Since 4 > 2, the day is 7*2 + 2 - 3 = 13.
									// With 2F (second Friday), 4 <= 6 applies instead: 7*1 + 6 - 3
									// = 10.
									if (firstDay > startWeekday) {
										dayCursor = 7 * weekNo + startWeekday - (firstDay - 1);
									}

									if (firstDay <= startWeekday) {
										dayCursor = 7 * (weekNo - 1) + startWeekday - (firstDay - 1);
									}

									// A computed day past the month's length is skipped for that
									// month, not rolled into the next one.
									if (dayCursor > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
										continue;
									}

									calendar.set(curYear, monthIndex, dayCursor);
									int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
									Calendar date = Calendar.getInstance();
									date.set(Calendar.YEAR, curYear);
									date.set(Calendar.DAY_OF_YEAR, currentDay);
									int dateMonth = date.get(Calendar.MONTH);
									int dateDay = date.get(Calendar.DAY_OF_MONTH);
									entries.add(this.padTwo(dateMonth + 1) + this.padTwo(dateDay) + ((ScheduleEntry) records.get(ruleIndex)).getTitle());
								}
							}
						}
					} else {
						// A non-zero month is 1-based in the record and becomes the 0-based
						// Calendar month here. The same three cases then run for that single month
						// only.
						month -= 1;
						if (week == 0) {
							calendar.set(Calendar.MONTH, month);
							calendar.set(Calendar.DAY_OF_MONTH, 1);
							int firstDay = calendar.get(Calendar.DAY_OF_WEEK);
							weekCode = ((ScheduleEntry) records.get(ruleIndex)).getDay().substring(1);
							this.setStartWeekday();
							if (firstDay > startWeekday) {
								calendar.add(Calendar.DAY_OF_MONTH, 7 + startWeekday - firstDay);
							}

							if (firstDay <= startWeekday) {
								calendar.add(Calendar.DAY_OF_MONTH, startWeekday - firstDay);
							}

							// Every week in one month: steps by 7 from the first hit while the day
							// stays within the month. A first hit on day 6 of a 30-day month
							// yields days 6, 13, 20 and 27.
							int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
							int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
							for (; dayOfMonth < lastDay + 1; dayOfMonth += 7) {
								int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
								Calendar date = Calendar.getInstance();
								date.set(Calendar.YEAR, curYear);
								date.set(Calendar.DAY_OF_YEAR, currentDay);
								int dateMonth = date.get(Calendar.MONTH);
								int dateDay = date.get(Calendar.DAY_OF_MONTH);
								entries.add(this.padTwo(dateMonth + 1) + this.padTwo(dateDay) + ((ScheduleEntry) records.get(ruleIndex)).getTitle());
								calendar.add(Calendar.DAY_OF_MONTH, 7);
							}
						} else {
							calendar.set(Calendar.MONTH, month);
							calendar.set(Calendar.DAY_OF_MONTH, 1);
							int firstDay = calendar.get(Calendar.DAY_OF_WEEK);
							weekCode = ((ScheduleEntry) records.get(ruleIndex)).getDay();
							int weekNo = Integer.parseInt(weekCode.substring(0, 1));
							weekCode = weekCode.substring(1);
							this.setStartWeekday();
							if (weekNo == 5) {
								int year = curYear;
								int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
								calendar.set(year, month, lastDay);
								int back = calendar.get(Calendar.DAY_OF_WEEK) - startWeekday;
								if (back < 0) {
									back += 7;
								}

								calendar.set(year, month, lastDay - back);
								int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
								Calendar date = Calendar.getInstance();
								date.set(Calendar.YEAR, curYear);
								date.set(Calendar.DAY_OF_YEAR, currentDay);
								int dateMonth = date.get(Calendar.MONTH);
								int dateDay = date.get(Calendar.DAY_OF_MONTH);
								entries.add(this.padTwo(dateMonth + 1) + this.padTwo(dateDay) + ((ScheduleEntry) records.get(ruleIndex)).getTitle());
							} else {
								if (firstDay > startWeekday) {
									dayCursor = 7 * weekNo + startWeekday - (firstDay - 1);
								}

								if (firstDay <= startWeekday) {
									dayCursor = 7 * (weekNo - 1) + startWeekday - (firstDay - 1);
								}

								// Only a day inside the month is added. A larger value adds
								// nothing for this record.
								if (dayCursor <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
									calendar.set(curYear, month, dayCursor);
									int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
									Calendar date = Calendar.getInstance();
									date.set(Calendar.YEAR, curYear);
									date.set(Calendar.DAY_OF_YEAR, currentDay);
									int dateMonth = date.get(Calendar.MONTH);
									int dateDay = date.get(Calendar.DAY_OF_MONTH);
									entries.add(this.padTwo(dateMonth + 1) + this.padTwo(dateDay) + ((ScheduleEntry) records.get(ruleIndex)).getTitle());
								}
							}
						}
					}
				}
			}
		} catch (NullPointerException e) {
			// Any parse or index failure ends expansion for all later rules. entries keeps the
			// items added before the failure.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds entryText, which drawWidget sets from an expanded entry, to eventText4, with a newline
	 * between items. eventText4 must not be null; drawWidget ensures this by clearing it to an
	 * empty string first.
	 */
	public void appendMemo() {
		try {
			eventText4 = eventText4.equals("") ? entryText : eventText4 + "\n" + entryText;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps the weekCode letters A to G onto 1 to 7, the same numbering as Calendar.DAY_OF_WEEK
	 * starting at Sunday. Any other code leaves startWeekday at its previous value. A null
	 * weekCode throws.
	 */
	public void setStartWeekday() {
		if (weekCode.equals("A")) {
			startWeekday = 1;
		} else if (weekCode.equals("B")) {
			startWeekday = 2;
		} else if (weekCode.equals("C")) {
			startWeekday = 3;
		} else if (weekCode.equals("D")) {
			startWeekday = 4;
		} else if (weekCode.equals("E")) {
			startWeekday = 5;
		} else if (weekCode.equals("F")) {
			startWeekday = 6;
		} else if (weekCode.equals("G")) {
			startWeekday = 7;
		}

	}

	/**
	 * Returns 1 when the year, the 1-based month and the day match one entry of this fixed table,
	 * otherwise 0. Years with no entries always give 0. drawWidget uses the result only to color
	 * the date number.
	 */
	public int isHoliday(int y, int m, int d) {
		return (y == 2017 && m == 10 && d == 3) || (y == 2017 && m == 10 && d == 5)
				|| (y == 2017 && m == 10 && d == 6) || (y == 2018 && m == 5 && d == 7)
				|| (y == 2018 && m == 6 && d == 13) || (y == 2018 && m == 2 && d == 15)
				|| (y == 2018 && m == 2 && d == 17) || (y == 2018 && m == 9 && d == 23)
				|| (y == 2018 && m == 9 && d == 25) || (y == 2018 && m == 9 && d == 26)
				|| (y == 2019 && m == 2 && d == 4) || (y == 2019 && m == 2 && d == 6)
				|| (y == 2019 && m == 5 && d == 6) || (y == 2019 && m == 9 && d == 12)
				|| (y == 2019 && m == 9 && d == 14) || (y == 2020 && m == 1 && d == 24)
				|| (y == 2020 && m == 1 && d == 27) || (y == 2020 && m == 9 && d == 30)
				|| (y == 2020 && m == 10 && d == 2) || (y == 2021 && m == 2 && d == 11)
				|| (y == 2021 && m == 2 && d == 13) || (y == 2021 && m == 9 && d == 20)
				|| (y == 2021 && m == 9 && d == 22) || (y == 2021 && m == 8 && d == 16)
				|| (y == 2021 && m == 10 && d == 4) || (y == 2021 && m == 10 && d == 11)
				|| (y == 2022 && m == 1 && d == 31) || (y == 2022 && m == 2 && d == 2)
				|| (y == 2022 && m == 9 && d == 9) || (y == 2022 && m == 9 && d == 11)
				|| (y == 2022 && m == 9 && d == 12) || (y == 2022 && m == 3 && d == 9)
				|| (y == 2022 && m == 6 && d == 1) || (y == 2022 && m == 10 && d == 10)
				|| (y == 2023 && m == 1 && d == 21) || (y == 2023 && m == 1 && d == 23)
				|| (y == 2023 && m == 1 && d == 24) || (y == 2023 && m == 5 && d == 29)
				|| (y == 2023 && m == 9 && d == 28) || (y == 2023 && m == 9 && d == 30)
				|| (y == 2024 && m == 2 && d == 9) || (y == 2024 && m == 2 && d == 11)
				|| (y == 2024 && m == 2 && d == 12) || (y == 2024 && m == 9 && d == 16)
				|| (y == 2024 && m == 9 && d == 18) || (y == 2024 && m == 4 && d == 10)
				|| (y == 2024 && m == 5 && d == 6) || (y == 2025 && m == 1 && d == 28)
				|| (y == 2025 && m == 1 && d == 30) || (y == 2025 && m == 10 && d == 5)
				|| (y == 2025 && m == 10 && d == 7) || (y == 2025 && m == 10 && d == 8)
				|| (y == 2025 && m == 3 && d == 3) || (y == 2025 && m == 5 && d == 6)
				|| (y == 2026 && m == 2 && d == 16) || (y == 2026 && m == 2 && d == 18)
				|| (y == 2026 && m == 9 && d == 24) || (y == 2026 && m == 9 && d == 26)
				|| (y == 2026 && m == 3 && d == 2) || (y == 2026 && m == 8 && d == 17)
				|| (y == 2026 && m == 10 && d == 5) || (y == 2027 && m == 2 && d == 6)
				|| (y == 2027 && m == 2 && d == 8) || (y == 2027 && m == 2 && d == 9)
				|| (y == 2027 && m == 9 && d == 14) || (y == 2027 && m == 9 && d == 16)
				|| (y == 2027 && m == 8 && d == 16) || (y == 2027 && m == 10 && d == 4)
				|| (y == 2027 && m == 10 && d == 11) ? 1 : 0;
	}

	// Converts a lunar date to the solar calendar; the listed year/month pairs shift the day by one.
	public void convertLunar(int y, int m, int d) {
		int day = (y == 2018 && m == 10 || y == 2019 && m == 11 || y == 2020 && m == 2 || y == 2023 && m == 4 || y == 2026 && m == 9 || y == 2028 && m == 1 || y == 2029 && m == 6 || y == 2030 && m == 1 || y == 2031 && m == 2 || y == 2034 && m
				== 12 || y == 2036 && m == 11) ? d + 1 : d;

		android.icu.util.Calendar lunarCalendar = new android.icu.util.ChineseCalendar();
		Calendar solarCalendar = Calendar.getInstance();
		// ICU's ChineseCalendar receives the Gregorian year plus 2637 as its extended year and the
		// 1-based month as a 0-based month. The leap-month flag is always 0, so only the regular
		// month of that number is converted.
		lunarCalendar.set(android.icu.util.ChineseCalendar.EXTENDED_YEAR, y + 2637);
		lunarCalendar.set(android.icu.util.ChineseCalendar.MONTH, m - 1);
		lunarCalendar.set(android.icu.util.ChineseCalendar.DAY_OF_MONTH, day);
		lunarCalendar.set(android.icu.util.ChineseCalendar.IS_LEAP_MONTH, 0);
		// The lunar date is converted to a solar date through its millisecond instant. Year,
		// 1-based month and day are copied into lunarYear, lunarMonth and lunarDay, replacing the
		// previous call's values.
		solarCalendar.setTimeInMillis(lunarCalendar.getTimeInMillis());
		lunarYear = solarCalendar.get(Calendar.YEAR);
		lunarMonth = solarCalendar.get(Calendar.MONTH) + 1;
		lunarDay = solarCalendar.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Returns a one-character label for Calendar.DAY_OF_WEEK values 1 to 7 and an empty string for
	 * any other value. drawWidget shows it in parentheses after the date number.
	 */
	public String weekdayName(int i) {
		String name;
		switch (i) {
			case 1:
				name = "\uc77c";
				break;
			case 2:
				name = "\uc6d4";
				break;
			case 3:
				name = "\ud654";
				break;
			case 4:
				name = "\uc218";
				break;
			case 5:
				name = "\ubaa9";
				break;
			case 6:
				name = "\uae08";
				break;
			case 7:
				name = "\ud1a0";
				break;
			default:
				name = "";
				break;
		}

		return name;
	}

	/**
	 * Left-pads a number to two digits for the MMdd keys: 7 gives 07, and 12 stays 12. drawWidget
	 * relies on this fixed width when it reads the month at 0-2 and the day at 2-4.
	 */
	public String padTwo(int num) {
		String numStr = "";
		try {
			if (num < 10) {
				numStr = "0";
				numStr = numStr + String.valueOf(num);
			} else {
				numStr = String.valueOf(num);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return numStr;
	}

	/**
	 * Both helpers build a broadcast to this class with request code 0. They stay separate
	 * PendingIntents because their actions differ. onReceive handles SyncClick1 and SyncClick2
	 * alike except for the ev_code it writes.
	 */
	protected PendingIntent selfBroadcast(Context context, String action) {
		Intent intent = new Intent(context, this.getClass());
		intent.setAction(action);
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
	}

	protected PendingIntent clickBroadcast(Context context, String action) {
		Intent intent = new Intent(context, this.getClass());
		intent.setAction(action);
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
	}

	@Override
	public void onDisabled(Context context) {
		// "onoff" is 1 while at least one instance of this widget exists and 0 after the last one
		// is removed.
		context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit().putInt("onoff", 0).commit();
		// Uses the static alarm fields. If the process was restarted they are null, so they are
		// rebuilt first; NO_CREATE gives null when no alarm is pending.
		Intent updateIntent = new Intent(context, Widget04.class);
		// This must match the action and component used when onUpdate set the alarm. A lookup with
		// FLAG_NO_CREATE finds only an equal intent.
		updateIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
		alarmIntent = PendingIntent.getBroadcast(context, 0, updateIntent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		this.cancelAlarm();
		super.onDisabled(context);
	}

	@Override
	public void onEnabled(Context context) {
		// Marks in widget4 that an instance exists. onDisabled sets the flag back to 0.
		context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit().putInt("onoff", 1).commit();
		Toast.makeText(context, "\uc704\uc82f \ube44\uc815\uc0c1\uc2dc, \uc571 \uc0c1\ub2e8\n\ubb38\uc81c\ud574\uacb0\uc744 \ucc38\uc870\ud558\uc138\uc694 !", Toast.LENGTH_LONG).show();
		Toast.makeText(context, "\uc704\uc82f \ube44\uc815\uc0c1\uc2dc, \uc571 \uc0c1\ub2e8\n\ubb38\uc81c\ud574\uacb0\uc744 \ucc38\uc870\ud558\uc138\uc694 !", Toast.LENGTH_LONG).show();
		super.onEnabled(context);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// super.onReceive forwards a standard update to onUpdate only when the intent carries
		// widget ids. The midnight alarm intent carries none, so the explicit onUpdate call below
		// is what redraws the widget then.
		super.onReceive(context, intent);
		String action = intent.getAction();
		// Kept so that drawWidget can tell which button, if any, started this redraw.
		lastAction = action;
		if ("android.appwidget.action.APPWIDGET_UPDATE".equals(action)) {
			// widgetgbn in MyPrefsFile is set to 0 for an update broadcast and to 9 for the two
			// SyncClick taps.
			context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", 0).commit();
			AppWidgetManager manager = AppWidgetManager.getInstance(context);
			this.onUpdate(context, manager, manager.getAppWidgetIds(new ComponentName(context, Widget04.class)));
		} else if ("SyncClick1".equals(action)) {
			context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", 9).commit();
			// Copies the last drawn date (byear, bmonth, bdate, with a 0-based month) into both
			// the s* and f* keys, then writes ev_code. Each commit finishes its write before the
			// next read of the same file.
			context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit()
					.putInt("syear", context.getSharedPreferences("widget4", Context.MODE_PRIVATE).getInt("byear", 0)).commit();
			context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit()
					.putInt("smonth", context.getSharedPreferences("widget4", Context.MODE_PRIVATE).getInt("bmonth", 0)).commit();
			context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit()
					.putInt("sdate", context.getSharedPreferences("widget4", Context.MODE_PRIVATE).getInt("bdate", 0)).commit();
			context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit().putInt("ev_code", 0).commit();
			context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit()
					.putInt("fyear", context.getSharedPreferences("widget4", Context.MODE_PRIVATE).getInt("byear", 0)).commit();
			context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit()
					.putInt("fmonth", context.getSharedPreferences("widget4", Context.MODE_PRIVATE).getInt("bmonth", 0)).commit();
			context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit()
					.putInt("fdate", context.getSharedPreferences("widget4", Context.MODE_PRIVATE).getInt("bdate", 0)).commit();
			// On API 34 and above, without the draw-over-other-apps permission, it plays a tone on
			// the alarm stream at volume 70 and shows a toast instead of launching.
			if (Build.VERSION.SDK_INT >= 34 && !Settings.canDrawOverlays(context)) {
				// The generator is released on the main looper once the 800 ms tone has had time
				// to play.
				ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, 70);
				toneGenerator.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 800);
				new Handler(Looper.getMainLooper()).postDelayed(toneGenerator::release, 800L);
				Toast.makeText(context, "\u25cf \uc88c\uce21 \uc0c1\ub2e8 \ud648 \ubc84\ud2bc\uc744 \ub20c\ub7ec\n\ub2e4\ub978 \uc571\uc704\uc5d0 \ud45c\uc2dc \uad8c\ud55c\ud5c8\uc6a9 \ud544\uc694", Toast.LENGTH_LONG).show();
			} else {
				// Opens the app's main screen by sending an activity PendingIntent. A cancelled or
				// failing send is only logged.
				Intent launchIntent = new Intent();
				launchIntent.addCategory("android.intent.category.BROWSABLE");
				launchIntent.setComponent(new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.ScheduleMain"));
				PendingIntent launchPending = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);

				try {
					launchPending.send();
				} catch (PendingIntent.CanceledException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if ("SyncClick2".equals(action)) {
			// Same steps as SyncClick1, except that ev_code is set to 1.
			context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", 9).commit();
			context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit()
					.putInt("syear", context.getSharedPreferences("widget4", Context.MODE_PRIVATE).getInt("byear", 0)).commit();
			context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit()
					.putInt("smonth", context.getSharedPreferences("widget4", Context.MODE_PRIVATE).getInt("bmonth", 0)).commit();
			context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit()
					.putInt("sdate", context.getSharedPreferences("widget4", Context.MODE_PRIVATE).getInt("bdate", 0)).commit();
			context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit().putInt("ev_code", 1).commit();
			context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit()
					.putInt("fyear", context.getSharedPreferences("widget4", Context.MODE_PRIVATE).getInt("byear", 0)).commit();
			context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit()
					.putInt("fmonth", context.getSharedPreferences("widget4", Context.MODE_PRIVATE).getInt("bmonth", 0)).commit();
			context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit()
					.putInt("fdate", context.getSharedPreferences("widget4", Context.MODE_PRIVATE).getInt("bdate", 0)).commit();
			if (Build.VERSION.SDK_INT >= 34 && !Settings.canDrawOverlays(context)) {
				ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, 70);
				toneGenerator.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 800);
				new Handler(Looper.getMainLooper()).postDelayed(toneGenerator::release, 800L);
				Toast.makeText(context, "\u25cf \uc88c\uce21 \uc0c1\ub2e8 \ud648 \ubc84\ud2bc\uc744 \ub20c\ub7ec\n\ub2e4\ub978 \uc571\uc704\uc5d0 \ud45c\uc2dc \uad8c\ud55c\ud5c8\uc6a9 \ud544\uc694", Toast.LENGTH_LONG).show();
			} else {
				Intent launchIntent = new Intent();
				launchIntent.addCategory("android.intent.category.BROWSABLE");
				launchIntent.setComponent(new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.ScheduleMain"));
				PendingIntent launchPending = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);

				try {
					launchPending.send();
				} catch (PendingIntent.CanceledException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (prevAction.equals(action)) {
			// Previous and next day: dispMode 1 makes drawWidget start from the saved date and add
			// offsetMode, which is -1 or +1 day here.
			dispMode = 1;
			offsetMode = -1;
			AppWidgetManager manager = AppWidgetManager.getInstance(context);
			this.onUpdate(context, manager, manager.getAppWidgetIds(new ComponentName(context, Widget04.class)));
		} else if (nextAction.equals(action)) {
			dispMode = 1;
			offsetMode = 1;
			AppWidgetManager manager = AppWidgetManager.getInstance(context);
			this.onUpdate(context, manager, manager.getAppWidgetIds(new ComponentName(context, Widget04.class)));
		} else if (ymAction.equals(action)) {
			// dispMode 0 makes drawWidget show the current date and refresh the today fields.
			dispMode = 0;
			AppWidgetManager manager = AppWidgetManager.getInstance(context);
			this.onUpdate(context, manager, manager.getAppWidgetIds(new ComponentName(context, Widget04.class)));
		} else if (bothSchAction.equals(action)) {
			// Toggles disp_gbn between 0 and 1. This switches the preference keys and month file
			// that drawWidget reads to the other set: the Z-prefixed keys and the work file. The
			// saved date stays because offsetMode is still 0 in this instance.
			dispMode = 1;
			if (context.getSharedPreferences("widget4", Context.MODE_PRIVATE).getInt("disp_gbn", 0) == 1) {
				context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit().putInt("disp_gbn", 0).commit();
			} else {
				context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit().putInt("disp_gbn", 1).commit();
			}
			AppWidgetManager manager = AppWidgetManager.getInstance(context);
			this.onUpdate(context, manager, manager.getAppWidgetIds(new ComponentName(context, Widget04.class)));
		}
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// The ids passed in are not used. Every instance of this provider is redrawn, even when
		// the broadcast named only some of them.
		int[] widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, this.getClass()));
		super.onUpdate(context, appWidgetManager, widgetIds);
		// One RemoteViews is built per call and shared by drawWidget for every widget id, so
		// drawWidget must not run before this assignment.
		views = new RemoteViews(context.getPackageName(), R.layout.main_day);
		Intent homeIntent = new Intent();
		homeIntent.addCategory("android.intent.category.BROWSABLE");
		homeIntent.setComponent(new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.ScheduleMain"));
		PendingIntent homePending = PendingIntent.getActivity(context, 0, homeIntent, PendingIntent.FLAG_IMMUTABLE);
		Intent settingIntent = new Intent();
		// Their data URIs and components keep these three activity PendingIntents apart, even
		// though all use request code 0.
		settingIntent.setData(Uri.parse("5"));
		settingIntent.addCategory("android.intent.category.BROWSABLE");
		settingIntent.setComponent(new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.WidSetting"));
		PendingIntent settingPending = PendingIntent.getActivity(context, 0, settingIntent, PendingIntent.FLAG_IMMUTABLE);
		Intent monthIntent = new Intent();
		monthIntent.setData(Uri.parse("15"));
		monthIntent.addCategory("android.intent.category.BROWSABLE");
		monthIntent.setComponent(new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.ScheduleMain"));
		PendingIntent monthPending = PendingIntent.getActivity(context, 0, monthIntent, PendingIntent.FLAG_IMMUTABLE);
		Intent pwdIntent = new Intent(context, PwdActivity.class);
		pwdIntent.setData(Uri.parse("1"));
		PendingIntent pwdPending = PendingIntent.getActivity(context, 0, pwdIntent, PendingIntent.FLAG_IMMUTABLE);
		pwdType = context.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).getInt("pwdgbn", 0);
		pwdOk = context.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).getInt("pwdok", 0);
		ComponentName widgetName = new ComponentName(context, Widget04.class);
		views.setOnClickPendingIntent(R.id.w1_layout_home1, settingPending);
		views.setOnClickPendingIntent(R.id.w1_layout_home2, homePending);
		views.setOnClickPendingIntent(R.id.w1_layout_month, monthPending);
		views.setOnClickPendingIntent(R.id.w1_txt_prev, prevIntent(context, R.id.w1_txt_prev));
		views.setOnClickPendingIntent(R.id.w1_txt_next, nextIntent(context, R.id.w1_txt_next));
		views.setOnClickPendingIntent(R.id.w1_layout_bothsch, bothSchIntent(context, R.id.w1_layout_bothsch));
		// With pwdType 1, the year-month text opens the password screen instead of jumping back to
		// today.
		if (pwdType == 1) {
			views.setOnClickPendingIntent(R.id.w1_txt_ym, pwdPending);
		} else {
			views.setOnClickPendingIntent(R.id.w1_txt_ym, ymIntent(context, R.id.w1_txt_ym));
		}

		views.setOnClickPendingIntent(R.id.w1_layout_dhead, selfBroadcast(context, "SyncClick1"));
		views.setOnClickPendingIntent(R.id.w1_layout_dbody, clickBroadcast(context, "SyncClick2"));
		// Pushes the click wiring to all instances first. drawWidget then adds the content and
		// updates each id.
		appWidgetManager.updateAppWidget(widgetName, views);

		// offsetMode is cleared after the first widget. That widget saves the shifted date, and
		// every later one reads it back with offset 0, so all instances show the same day.
		// Example: saved day 10 and next pressed gives day 11 on every instance, not 11, 12, 13.
		for (int widgetId : widgetIds) {
			this.drawWidget(context, appWidgetManager, widgetId);
			offsetMode = 0;
		}

		// lockState is the ing_gbn value read in drawWidget. Resetting ing_gbn means a fixed f*
		// date is drawn for one redraw only.
		if (lockState == 1) {
			context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 0).commit();
		}

		// Removes the previous alarm before arming a new one, so that a single midnight update
		// stays pending.
		this.cancelAlarm();
		// schedule a refresh at the next midnight
		Calendar midnight = Calendar.getInstance();
		// HOUR_OF_DAY 24 rolls the lenient calendar to 00:00 of the next day. Milliseconds keep
		// their current value, so the trigger falls within one second after midnight.
		midnight.set(Calendar.HOUR_OF_DAY, 24);
		midnight.set(Calendar.MINUTE, 0);
		midnight.set(Calendar.SECOND, 0);
		Intent updateIntent = new Intent(context, Widget04.class);
		updateIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
		// Uses the same component and action as onDisabled's lookup. The broadcast returns to
		// onReceive as an update.
		alarmIntent = PendingIntent.getBroadcast(context, 0, updateIntent, PendingIntent.FLAG_IMMUTABLE);
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		int sdk = Build.VERSION.SDK_INT;
		if (sdk >= 23) {
			if (sdk >= 31) {
				AlarmManager exactAlarmManager = ContextCompat.getSystemService(context, AlarmManager.class);
				// On API 31 and above, when exact alarms are not allowed, the settings screen for
				// that permission is opened from here. Scheduling still goes ahead below.
				if (exactAlarmManager != null && !exactAlarmManager.canScheduleExactAlarms()) {
					Intent permissionIntent = new Intent();
					permissionIntent.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
					permissionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(permissionIntent);
				}
			}

			// RTC uses wall-clock time.
			try {
				// If exact alarms are not permitted, this call throws SecurityException. The
				// inexact variant then still delivers near midnight, also in idle mode.
				alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC, midnight.getTimeInMillis(), alarmIntent);
			} catch (SecurityException e) {
				alarmManager.setAndAllowWhileIdle(AlarmManager.RTC, midnight.getTimeInMillis(), alarmIntent);
			}
		} else {
			alarmManager.setExact(AlarmManager.RTC, midnight.getTimeInMillis(), alarmIntent);
		}

	}

	/**
	 * Does nothing until both static fields are set, which happens in onUpdate or onDisabled. It
	 * cancels the PendingIntent and the alarm, and only logs a failure.
	 */
	public void cancelAlarm() {
		if (alarmManager != null && alarmIntent != null) {
			try {
				alarmIntent.cancel();
				alarmManager.cancel(alarmIntent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Draws one widget id into the shared views. It picks the date and saves it as byear, bmonth
	 * and bdate, collects event titles and the day's text lines, then applies colors and sizes and
	 * pushes the result. It needs views from onUpdate, and dispMode and offsetMode from onReceive.
	 */
	public void drawWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
		// Content is hidden only when pwdType is 1 and pwdOk is not 1; the else branch at the end
		// handles that case.
		if (pwdType != 1 || pwdOk == 1) {
			// Gives the button whose action caused this redraw a pressed background. It then posts
			// a task to run 400 ms later on the main looper, with this provider, the manager and
			// the widget id.
			if (lastAction.equals("com.welvotec.scheduler.Pending_Day_ActionT7")) {
				views.setInt(R.id.w1_txt_prev, "setBackgroundResource", R.drawable.button_widtouch_circle);
				Handler handler = new Handler(Looper.getMainLooper());
				handler.postDelayed(new Widget04PrevColorTask(this, appWidgetManager, appWidgetId), 400L);
			} else if (lastAction.equals("com.welvotec.scheduler.Pending_Day_ActionT8")) {
				views.setInt(R.id.w1_txt_next, "setBackgroundResource", R.drawable.button_widtouch_circle);
				Handler handler = new Handler(Looper.getMainLooper());
				handler.postDelayed(new Widget04NextColorTask(this, appWidgetManager, appWidgetId), 400L);
			} else if (lastAction.equals("com.welvotec.scheduler.Pending_Day_ActionT9")) {
				views.setInt(R.id.w1_txt_ym, "setBackgroundResource", R.drawable.button_widtouch_circle);
				Handler handler = new Handler(Looper.getMainLooper());
				handler.postDelayed(new WidgetColorUpdater(this, appWidgetManager, appWidgetId), 400L);
			} else if (lastAction.equals("com.welvotec.scheduler.Pending_Day_ActionT10")) {
				views.setInt(R.id.w1_layout_bothsch, "setBackgroundResource", R.drawable.button_widtouch_circle);
				Handler handler = new Handler(Looper.getMainLooper());
				handler.postDelayed(new WidgetBackgroundTask(this, appWidgetManager, appWidgetId), 400L);
			}

			int dispGbn = context.getSharedPreferences("widget4", Context.MODE_PRIVATE).getInt("disp_gbn", 0);
			views.setTextViewText(R.id.w1_text_bothsch, dispGbn == 1 ? "\uc5c5\ubb34" : "\uac1c\uc778");
			// The four buffers must be empty strings, not null, because appendEventText,
			// appendMemo and the final text assembly call equals on them.
			scheduleText = "";
			eventText2 = "";
			eventText3 = "";
			eventText4 = "";
			// Each array holds one view id. The row loops run once, for row 0, and address the
			// nine line views of the day body.
			int[] txtaIds1 = new int[]{R.id.txta_0_a1};
			int[] txtaIds2 = new int[]{R.id.txta_0_a2};
			int[] txtaIds3 = new int[]{R.id.txta_0_a3};
			int[] txtaIds4 = new int[]{R.id.txta_0_a4};
			int[] txtaIds5 = new int[]{R.id.txta_0_a5};
			int[] txtaIds6 = new int[]{R.id.txta_0_a6};
			int[] txtaIds7 = new int[]{R.id.txta_0_a7};
			int[] txtaIds8 = new int[]{R.id.txta_0_a8};
			int[] txtaIds9 = new int[]{R.id.txta_0_a9};
			Calendar calendar = Calendar.getInstance();
			// Sources of the date, in order of priority: a fixed f* date when ing_gbn is 1, the
			// saved date plus offsetMode when dispMode is 1, and otherwise today.
			lockState = context.getSharedPreferences("widget4", Context.MODE_PRIVATE).getInt("ing_gbn", 0);
			if (lockState == 1) {
				fYear = context.getSharedPreferences("widget4", Context.MODE_PRIVATE).getInt("fyear", 0);
				fMonth = context.getSharedPreferences("widget4", Context.MODE_PRIVATE).getInt("fmonth", 0);
				fDate = context.getSharedPreferences("widget4", Context.MODE_PRIVATE).getInt("fdate", 0);
				Calendar fixedDate = Calendar.getInstance();
				// fMonth is 0-based because the SyncClick handlers copy it from bmonth, which
				// stores Calendar.MONTH.
				fixedDate.set(fYear, fMonth, fDate);
				curYear = fixedDate.get(Calendar.YEAR);
				curMonth = fixedDate.get(Calendar.MONTH);
				curDay = fixedDate.get(Calendar.DAY_OF_MONTH);
			} else if (dispMode == 1) {
				// The fields are set one at a time on a calendar holding now, and the lenient
				// calendar normalizes the result. Saved day 31 of month index 0 plus offset 1
				// becomes day 1 of month index 1. A saved day of 0 falls back to the last day of
				// the month before.
				Calendar shownDate = Calendar.getInstance();
				shownDate.set(Calendar.YEAR, context.getSharedPreferences("widget4", Context.MODE_PRIVATE).getInt("byear", 0));
				shownDate.set(Calendar.MONTH, context.getSharedPreferences("widget4", Context.MODE_PRIVATE).getInt("bmonth", 0));
				shownDate.set(Calendar.DAY_OF_MONTH, context.getSharedPreferences("widget4", Context.MODE_PRIVATE).getInt("bdate", 0));
				shownDate.add(Calendar.DAY_OF_MONTH, offsetMode);
				curYear = shownDate.get(Calendar.YEAR);
				curMonth = shownDate.get(Calendar.MONTH);
				curDay = shownDate.get(Calendar.DAY_OF_MONTH);
			} else {
				calendar.setTime(new Date());
				curYear = calendar.get(Calendar.YEAR);
				curMonth = calendar.get(Calendar.MONTH);
				curDay = calendar.get(Calendar.DAY_OF_MONTH);
				// The today fields are refreshed only in this branch. The today highlight
				// therefore compares against the last time today was drawn while the process
				// lives.
				todayYear = calendar.get(Calendar.YEAR);
				todayMonth = calendar.get(Calendar.MONTH);
				todayDay = calendar.get(Calendar.DAY_OF_MONTH);
			}

			// The result is saved so that the next prev or next press, disp_gbn toggle or
			// SyncClick tap starts from this date.
			context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit().putInt("byear", curYear).commit();
			context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit().putInt("bmonth", curMonth).commit();
			context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit().putInt("bdate", curDay).commit();
			monthNum = curMonth + 1;
			selDay = curDay;
			selYear = curYear;
			selMonth = monthNum;
			calendar.set(Calendar.YEAR, selYear);
			calendar.set(Calendar.MONTH, curMonth);
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			// Weekday of the 1st, from 1 for Sunday to 7 for Saturday. It places the day in the
			// month grid.
			firstWeekday = calendar.get(Calendar.DAY_OF_WEEK);
			int fontColor = context.getSharedPreferences("widget4", Context.MODE_PRIVATE).getInt("fontcolor", 0);
			switch (fontColor) {
				case 1:
					textColor = ContextCompat.getColor(context, R.color.white2);
					break;
				case 2:
					textColor = ContextCompat.getColor(context, R.color.black2);
					break;
				case 3:
					textColor = ContextCompat.getColor(context, R.color.green3);
					break;
				default:
					textColor = ContextCompat.getColor(context, R.color.white2);
			}

			views.setViewVisibility(R.id.w1_layout_dhead, View.VISIBLE);
			views.setViewVisibility(R.id.w1_layout_dbody, View.VISIBLE);
			int trans = context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt("Trans5", 0);
			// Converts the Trans5 percentage to a two-digit alpha byte for #AARRGGBB. 40 gives
			// 102, hex 66; 2 gives 5, padded to 05; 100 gives FF.
			String alphaHex = Integer.toHexString(trans * 255 / 100).toUpperCase();
			if (alphaHex.length() == 1) {
				alphaHex = "0" + alphaHex;
			}

			// Resets all nine line views to the default color, no background, anti-alias only and
			// GONE. This way lines from a previous day do not stay on screen.
			for (int row = 0; row < 1; ++row) {
				views.setTextColor(txtaIds1[row], textColor);
				views.setTextColor(txtaIds2[row], textColor);
				views.setTextColor(txtaIds3[row], textColor);
				views.setTextColor(txtaIds4[row], textColor);
				views.setTextColor(txtaIds5[row], textColor);
				views.setTextColor(txtaIds6[row], textColor);
				views.setTextColor(txtaIds7[row], textColor);
				views.setTextColor(txtaIds8[row], textColor);
				views.setTextColor(txtaIds9[row], textColor);
				views.setInt(txtaIds1[row], "setBackgroundResource", 0);
				views.setInt(txtaIds2[row], "setBackgroundResource", 0);
				views.setInt(txtaIds3[row], "setBackgroundResource", 0);
				views.setInt(txtaIds4[row], "setBackgroundResource", 0);
				views.setInt(txtaIds5[row], "setBackgroundResource", 0);
				views.setInt(txtaIds6[row], "setBackgroundResource", 0);
				views.setInt(txtaIds7[row], "setBackgroundResource", 0);
				views.setInt(txtaIds8[row], "setBackgroundResource", 0);
				views.setInt(txtaIds9[row], "setBackgroundResource", 0);
				views.setInt(txtaIds1[row], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
				views.setInt(txtaIds2[row], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
				views.setInt(txtaIds3[row], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
				views.setInt(txtaIds4[row], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
				views.setInt(txtaIds5[row], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
				views.setInt(txtaIds6[row], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
				views.setInt(txtaIds7[row], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
				views.setInt(txtaIds8[row], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
				views.setInt(txtaIds9[row], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
				views.setViewVisibility(txtaIds1[row], View.GONE);
				views.setViewVisibility(txtaIds2[row], View.GONE);
				views.setViewVisibility(txtaIds3[row], View.GONE);
				views.setViewVisibility(txtaIds4[row], View.GONE);
				views.setViewVisibility(txtaIds5[row], View.GONE);
				views.setViewVisibility(txtaIds6[row], View.GONE);
				views.setViewVisibility(txtaIds7[row], View.GONE);
				views.setViewVisibility(txtaIds8[row], View.GONE);
				views.setViewVisibility(txtaIds9[row], View.GONE);
			}

			// The bar color shows whether the drawn date equals the stored today fields.
			if (curYear == todayYear && curMonth == todayMonth && curDay == todayDay) {
				views.setInt(R.id.w1_button_dyellowbar, "setBackgroundColor", Color.rgb(214, 173, 0));
			} else {
				views.setInt(R.id.w1_button_dyellowbar, "setBackgroundColor", Color.rgb(119, 147, 60));
			}

			store = new ScheduleStore(context);
			// colorCodes starts as ten zeros, so the palette is loaded on this instance's first
			// draw. The codes parsed later are single digits, which index up to element 9.
			if (colorCodes[0] == 0) {
				colorCodes = store.loadColors();
			}

			if (dispGbn == 1) {
				colorData = store.getString("Zfontcolor");
			} else {
				colorData = store.getString("fontcolor");
			}

			if (colorData == null) {
				colorData = "";
			}

			// Days in the month are taken from the 1-based monthNum. February gets 29 when curYear
			// is divisible by 4.
			int leapCheck = curYear % 4;
			switch (monthNum) {
				case 1:
				case 3:
				case 5:
				case 7:
				case 8:
				case 10:
				case 12:
					monthDays = 31;
					break;
				case 2:
					monthDays = leapCheck == 0 ? 29 : 28;
					break;
				case 4:
				case 6:
				case 9:
				case 11:
					monthDays = 30;
			}

			// totalCells is the day's 1-based position in a grid that starts at the month's first
			// weekday. A month starting on a Wednesday (4) puts day 10 at 4 - 1 + 10 = 13.
			gridCells = monthDays + firstWeekday;
			totalCells = firstWeekday - 1 + selDay;
			calendar.set(Calendar.YEAR, curYear);
			calendar.set(Calendar.MONTH, curMonth);
			calendar.set(Calendar.DAY_OF_MONTH, selDay);
			views.setTextViewText(R.id.w1_txt_prev, "<");
			views.setTextViewText(R.id.w1_txt_ym, String.valueOf(curYear) + ". " + String.valueOf(curMonth + 1));
			views.setTextViewText(R.id.w1_txt_next, ">");
			weekday = calendar.get(Calendar.DAY_OF_WEEK);
			weekdayLabel = this.weekdayName(weekday);
			// Positions past 35 fold back one row to fit a 35-cell grid. A 31-day month starting
			// on a Saturday has gridCells 38, so day 30 at position 36 becomes 29.
			if (gridCells > 35 && totalCells > 35) {
				totalCells -= 7;
			}

			// cellSize is the character width per day in the month text. It is 1500 when that
			// month's backup file exceeds 50000 bytes, otherwise 500. If an exception occurs, the
			// static field keeps its previous value.
			try {
				String sizeFile = store.getMonthFileName(curYear, curMonth + 1);
				File file = new File(StoragePaths.backupDir + sizeFile + ".syn");
				if (file.exists() && file.length() > 50000L) {
					cellSize = 1500;
				} else {
					cellSize = 500;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Character offset of the day's slice; for example, position 13 times 500 gives 6500.
			textOffset = totalCells * cellSize;
			store = new ScheduleStore(context);
			// The record set is chosen by disp_gbn. A null value is treated as empty, which skips
			// all record work and leaves hasHoliday at 0.
			String daySet = store.getString(dispGbn == 1 ? "Zdayset" : "dayset");
			if (daySet == null) {
				daySet = "";
			}

			entries = new ArrayList();
			int hasHoliday;
			if (daySet != "" && daySet.length() != 0) {
				// records are parsed afresh on each draw. The steps below rewrite their month and
				// day fields in place, so the later comparisons see solar dates.
				records = store.parseEntries(daySet);
				this.loadEntries();

				// Each entry is MMdd plus a title. Titles for the drawn month and day go to
				// eventText4 through appendMemo.
				for (intCount2 = 0; intCount2 < entries.size(); ++intCount2) {
					entryMonth = ((String) entries.get(intCount2)).substring(0, 2);
					entryDay = ((String) entries.get(intCount2)).substring(2, 4);
					entryText = ((String) entries.get(intCount2)).substring(4);
					if (Integer.parseInt(entryMonth) == monthNum && Integer.parseInt(entryDay) == selDay) {
						this.appendMemo();
					}
				}

				for (intCount2 = 0; intCount2 < records.size(); ++intCount2) {
					// Records with calendar type L are converted from a lunar month and day to a
					// solar date in curYear. If the result falls in another year, the fields
					// become 00; that parses to 0, which later matches any month but no day.
					if ("L".equals(((ScheduleEntry) records.get(intCount2)).getCalendarType())) {
						int year = curYear;
						this.convertLunar(year, Integer.parseInt(((ScheduleEntry) records.get(intCount2)).getMonth()), Integer.parseInt(((ScheduleEntry) records.get(intCount2)).getDay()));
						recordMonth = Integer.parseInt(((ScheduleEntry) records.get(intCount2)).getMonth());
						recordDay = Integer.parseInt(((ScheduleEntry) records.get(intCount2)).getDay());
						if (lunarYear == year) {
							((ScheduleEntry) records.get(intCount2)).setMonth(String.valueOf(lunarMonth));
							((ScheduleEntry) records.get(intCount2)).setDay(String.valueOf(lunarDay));
						} else {
							((ScheduleEntry) records.get(intCount2)).setMonth("00");
							((ScheduleEntry) records.get(intCount2)).setDay("00");
						}

						int lunarMonthOfRecord = recordMonth;
						// late lunar months may fall into the current solar year from the previous lunar year
						if (lunarMonthOfRecord > 10) {
							// Example: a record for lunar month 12 is also converted from the
							// previous lunar year. When that lands in curYear, it goes to the alt
							// fields if the primary month is set, otherwise it replaces the 00
							// primary.
							int prevYear = curYear - 1;
							int lunarDayOfRecord = recordDay;
							recordMonth = 0;
							recordDay = 0;
							this.convertLunar(prevYear, lunarMonthOfRecord, lunarDayOfRecord);
							if (lunarYear == year) {
								if (Integer.parseInt(((ScheduleEntry) records.get(intCount2)).getMonth()) > 0) {
									((ScheduleEntry) records.get(intCount2)).setAltMonth(String.valueOf(lunarMonth));
									((ScheduleEntry) records.get(intCount2)).setAltDay(String.valueOf(lunarDay));
								} else {
									((ScheduleEntry) records.get(intCount2)).setMonth(String.valueOf(lunarMonth));
									((ScheduleEntry) records.get(intCount2)).setDay(String.valueOf(lunarDay));
								}
							}
						}
					}

					// Type 6 records hold a 1-based month and a day code made of a week digit and
					// a weekday letter. The nth-weekday formula from loadEntries turns this into a
					// day number in curYear, which is written back as the record's day.
					if (((ScheduleEntry) records.get(intCount2)).getType() == 6) {
						calendar.set(Calendar.YEAR, curYear);
						calendar.set(Calendar.MONTH, Integer.parseInt(((ScheduleEntry) records.get(intCount2)).getMonth()) - 1);
						calendar.set(Calendar.DAY_OF_MONTH, 1);
						int firstDay = calendar.get(Calendar.DAY_OF_WEEK);
						String dayCode = ((ScheduleEntry) records.get(intCount2)).getDay();
						int weekNo = Integer.parseInt(dayCode.substring(0, 1));
						String weekdayCode = dayCode.substring(1);
						// Same letter mapping as setStartWeekday. An unknown letter keeps the
						// previous startWeekday.
						if (weekdayCode.equals("A")) {
							startWeekday = 1;
						} else if (weekdayCode.equals("B")) {
							startWeekday = 2;
						} else if (weekdayCode.equals("C")) {
							startWeekday = 3;
						} else if (weekdayCode.equals("D")) {
							startWeekday = 4;
						} else if (weekdayCode.equals("E")) {
							startWeekday = 5;
						} else if (weekdayCode.equals("F")) {
							startWeekday = 6;
						} else if (weekdayCode.equals("G")) {
							startWeekday = 7;
						}

						if (firstDay > startWeekday) {
							dayCursor = 7 * weekNo + startWeekday - (firstDay - 1);
						}

						if (firstDay <= startWeekday) {
							dayCursor = 7 * (weekNo - 1) + startWeekday - (firstDay - 1);
						}

						((ScheduleEntry) records.get(intCount2)).setDay(String.valueOf(dayCursor));
					}
				}

				// Sorts each matching non-type-7 record for the drawn day into a buffer. Types 1
				// (S or L) and 6 go to scheduleText and set hasHoliday. Type 3 S goes to
				// eventText2, calendar type T to eventText3, and type 3 L to eventText2. A record
				// month of 0 matches every month. The first matching branch wins, so a type 1 S
				// record never reaches the T check.
				hasHoliday = 0;
				// One try covers the whole loop, so a record that fails to parse ends this pass
				// for all later records.
				try {
					for (intCount2 = 0; intCount2 < records.size(); ++intCount2) {
						if (((ScheduleEntry) records.get(intCount2)).getType() != 7) {
							if (Integer.parseInt(((ScheduleEntry) records.get(intCount2)).getMonth()) == 0 || Integer.parseInt(((ScheduleEntry) records.get(intCount2)).getMonth()) == monthNum) {
								if (Integer.parseInt(((ScheduleEntry) records.get(intCount2)).getDay()) == selDay) {
									if (((ScheduleEntry) records.get(intCount2)).getType() == 1 && ((ScheduleEntry) records.get(intCount2)).getCalendarType().equals("S")) {
										eventKind = 1;
										this.appendEventText();
										hasHoliday = 1;
									} else if (((ScheduleEntry) records.get(intCount2)).getType() == 1 && ((ScheduleEntry) records.get(intCount2)).getCalendarType().equals("L")) {
										eventKind = 1;
										this.appendEventText();
										hasHoliday = 1;
									} else if (((ScheduleEntry) records.get(intCount2)).getType() == 6) {
										eventKind = 1;
										this.appendEventText();
										hasHoliday = 1;
									} else if (((ScheduleEntry) records.get(intCount2)).getType() == 3 && ((ScheduleEntry) records.get(intCount2)).getCalendarType().equals("S")) {
										eventKind = 2;
										this.appendEventText();
									} else if (((ScheduleEntry) records.get(intCount2)).getCalendarType().equals("T")) {
										eventKind = 3;
										this.appendEventText();
									} else if (((ScheduleEntry) records.get(intCount2)).getType() == 3
											&& ((ScheduleEntry) records.get(intCount2)).getCalendarType().equals("L")) {
										if (!((ScheduleEntry) records.get(intCount2)).getDay().equals("00")) {
											eventKind = 2;
											this.appendEventText();
										}
									}
								}
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// This second pass adds type 3 L records whose alt month and day, set above for
				// late lunar months, equal the drawn date. Blank alt months and those with a
				// hyphen at index 4 are skipped.
				try {
					for (intCount2 = 0; intCount2 < records.size(); ++intCount2) {
						if (((ScheduleEntry) records.get(intCount2)).getType() != 7) {
							if (((ScheduleEntry) records.get(intCount2)).getType() == 3 && ((ScheduleEntry) records.get(intCount2)).getCalendarType().equals("L")) {
								if (((ScheduleEntry) records.get(intCount2)).getAltMonth().trim().length() > 0 && Integer.parseInt(((ScheduleEntry) records.get(intCount2)).getAltMonth()) > 0) {
									if (((ScheduleEntry) records.get(intCount2)).getAltMonth().trim().indexOf("-") != 4) {
										if (Integer.parseInt(((ScheduleEntry) records.get(intCount2)).getAltMonth()) == monthNum
												&& Integer.parseInt(((ScheduleEntry) records.get(intCount2)).getAltDay()) == selDay) {
											eventKind = 2;
											this.appendEventText();
										}
									}
								}
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				hasHoliday = 0;
			}

			// The month text file also follows disp_gbn. File.length is 0 for a missing file, so
			// no text lines are drawn then.
			String monthFile;
			if (dispGbn == 1) {
				monthFile = store.workFileName(curYear, curMonth + 1);
			} else {
				monthFile = store.personalFileName(curYear, curMonth + 1);
			}

			if (new File(StoragePaths.backupDir + monthFile + ".syn").length() != 0L) {
				String monthContent = store.getString(monthFile);
				if (monthContent != null && monthContent.length() != 0) {
					try {
						int offset = textOffset;
						// Takes 501 characters from the day's offset and drops the first 7. If the
						// content is shorter than offset + 501, substring throws; the exception is
						// logged and dayText keeps its previous value.
						String cellText = monthContent.substring(offset, offset + 501);
						dayText = cellText;
						if (cellText != null && cellText.length() != 0) {
							dayText = dayText.substring(7);
						}
					} catch (NullPointerException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}

					try {
						views.setTextViewText(R.id.w1_text_dday, " (" + weekdayLabel + ")");
						views.setTextViewText(R.id.w1_text_ddate, String.valueOf(curDay));
						String[] dayTexts = new String[]{dayText};
						for (int row = 0; row < 1; ++row) {
							// The color store key is the year, a hyphen and the 0-based curMonth,
							// with a space before a single digit. Month index 3 gives YYYY- 3, and
							// index 11 gives YYYY-11.
							intCount1 = curYear;
							keyMonth = curMonth;
							if (keyMonth >= 10) {
								dateKey = String.valueOf(intCount1) + "-" + String.valueOf(keyMonth);
							} else {
								dateKey = String.valueOf(intCount1) + "- " + String.valueOf(keyMonth);
							}

							// When the key is not found, matchIndex stays -1 and flagCode keeps
							// its earlier value, so no line gets codes from this month.
							int foundIndex = colorData.indexOf(dateKey);
							matchIndex = foundIndex;
							if (foundIndex != -1) {
								try {
									// A month block is 534 characters: 7 key characters, 31
									// per-day flag characters at positions 7 to 37, then 31 groups
									// of 16 digits. A shorter block throws and shows the error
									// toast.
									entryData = colorData.substring(foundIndex, foundIndex + 534);
									colorFlags = entryData.substring(7, 38);
								} catch (Exception e) {
									Toast.makeText(context, "\uc0c9\uc0c1\ud30c\uc77c \uc5d0\ub7ec : \ud574\uacb0\ubc29\ubc95 - \uc774\uba54\uc77c \uc8fc\uc138\uc694 !", Toast.LENGTH_LONG).show();
									e.printStackTrace();
								}
							}

							// Trims Unicode space separators at both ends and turns CRLF into LF.
							// An empty day ends the row with no lines shown.
							dayTexts[row] = dayTexts[row].replaceAll("(^\\p{Z}+|\\p{Z}+$)", "");
							String text = dayTexts[row].replaceAll("\r\n", "\n");
							int day = curDay;
							if (text.equals("")) {
								continue;
							}

							// per line: background color code and strike-through flag
							int[] bgCodes = new int[9];
							int[] strikeCodes = new int[9];
							if (matchIndex != -1) {
								flagCode = colorFlags.substring(day - 1, day);
								if (flagCode.equals("1")) {
									int start = (day - 1) * 16 + 38;
									String codes = entryData.substring(start, start + 16);
									int pos = 0;
									for (int n = 1; n < 9; n++) {
										bgCodes[n] = Integer.parseInt(codes.substring(pos, pos + 1));
										strikeCodes[n] = Integer.parseInt(codes.substring(pos + 1, pos + 2));
										pos += 2;
									}
								}
							}

							for (int line = 1; line < 10; ++line) {
								int newline = text.indexOf("\n");
								if (newline == -1) {
									// An empty remainder after a trailing newline adds no further
									// view; the loop simply runs out.
									if (text.equals("")) {
										continue;
									}

									if (line == 1) {
										views.setViewVisibility(txtaIds1[row], View.VISIBLE);
										views.setTextViewText(txtaIds1[row], text);
									} else if (line == 2) {
										views.setViewVisibility(txtaIds2[row], View.VISIBLE);
										views.setTextViewText(txtaIds2[row], text);
									} else if (line == 3) {
										views.setViewVisibility(txtaIds3[row], View.VISIBLE);
										views.setTextViewText(txtaIds3[row], text);
									} else if (line == 4) {
										views.setViewVisibility(txtaIds4[row], View.VISIBLE);
										views.setTextViewText(txtaIds4[row], text);
									} else if (line == 5) {
										views.setViewVisibility(txtaIds5[row], View.VISIBLE);
										views.setTextViewText(txtaIds5[row], text);
									} else if (line == 6) {
										views.setViewVisibility(txtaIds6[row], View.VISIBLE);
										views.setTextViewText(txtaIds6[row], text);
									} else if (line == 7) {
										views.setViewVisibility(txtaIds7[row], View.VISIBLE);
										views.setTextViewText(txtaIds7[row], text);
									} else if (line == 8) {
										views.setViewVisibility(txtaIds8[row], View.VISIBLE);
										views.setTextViewText(txtaIds8[row], text);
									} else if (line == 9) {
										views.setViewVisibility(txtaIds9[row], View.VISIBLE);
										views.setTextViewText(txtaIds9[row], text + text);
									}

									if (line < 9) {
										// Styling applies only with flag 1 and a non-zero code. A
										// background also needs non-blank text, while
										// strike-through does not.
										if (flagCode.equals("1") && (bgCodes[line] > 0 || strikeCodes[line] > 0)) {
											if (bgCodes[line] > 0 && !text.trim().equals("")) {
												// The digit indexes colorCodes (10 entries). The
												// text color comes from store.getTextColor for that
												// background.
												int bgColor = colorCodes[bgCodes[line]];
												int fgColor = store.getTextColor(bgColor);
												if (line == 1) {
													views.setInt(txtaIds1[row], "setBackgroundColor", bgColor);
													views.setTextColor(txtaIds1[row], fgColor);
												} else if (line == 2) {
													views.setInt(txtaIds2[row], "setBackgroundColor", bgColor);
													views.setTextColor(txtaIds2[row], fgColor);
												} else if (line == 3) {
													views.setInt(txtaIds3[row], "setBackgroundColor", bgColor);
													views.setTextColor(txtaIds3[row], fgColor);
												} else if (line == 4) {
													views.setInt(txtaIds4[row], "setBackgroundColor", bgColor);
													views.setTextColor(txtaIds4[row], fgColor);
												} else if (line == 5) {
													views.setInt(txtaIds5[row], "setBackgroundColor", bgColor);
													views.setTextColor(txtaIds5[row], fgColor);
												} else if (line == 6) {
													views.setInt(txtaIds6[row], "setBackgroundColor", bgColor);
													views.setTextColor(txtaIds6[row], fgColor);
												} else if (line == 7) {
													views.setInt(txtaIds7[row], "setBackgroundColor", bgColor);
													views.setTextColor(txtaIds7[row], fgColor);
												} else if (line == 8) {
													views.setInt(txtaIds8[row], "setBackgroundColor", bgColor);
													views.setTextColor(txtaIds8[row], fgColor);
												}
											}

											// Strike-through keeps anti-aliasing by setting both
											// paint flags together.
											if (strikeCodes[line] > 0) {
												if (line == 1) {
													views.setInt(txtaIds1[row], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
												} else if (line == 2) {
													views.setInt(txtaIds2[row], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
												} else if (line == 3) {
													views.setInt(txtaIds3[row], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
												} else if (line == 4) {
													views.setInt(txtaIds4[row], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
												} else if (line == 5) {
													views.setInt(txtaIds5[row], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
												} else if (line == 6) {
													views.setInt(txtaIds6[row], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
												} else if (line == 7) {
													views.setInt(txtaIds7[row], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
												} else if (line == 8) {
													views.setInt(txtaIds8[row], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
												}
											}
										}
									} else {
										views.setViewVisibility(txtaIds9[row], View.VISIBLE);
										views.setTextViewText(txtaIds9[row], text);
									}
									break;
								}

								// Takes off one line; text keeps the remainder for the next pass.
								String part = text.substring(0, newline);
								text = text.substring(newline + 1);
								if (line == 1) {
									views.setViewVisibility(txtaIds1[row], View.VISIBLE);
									views.setTextViewText(txtaIds1[row], part);
								} else if (line == 2) {
									views.setViewVisibility(txtaIds2[row], View.VISIBLE);
									views.setTextViewText(txtaIds2[row], part);
								} else if (line == 3) {
									views.setViewVisibility(txtaIds3[row], View.VISIBLE);
									views.setTextViewText(txtaIds3[row], part);
								} else if (line == 4) {
									views.setViewVisibility(txtaIds4[row], View.VISIBLE);
									views.setTextViewText(txtaIds4[row], part);
								} else if (line == 5) {
									views.setViewVisibility(txtaIds5[row], View.VISIBLE);
									views.setTextViewText(txtaIds5[row], part);
								} else if (line == 6) {
									views.setViewVisibility(txtaIds6[row], View.VISIBLE);
									views.setTextViewText(txtaIds6[row], part);
								} else if (line == 7) {
									views.setViewVisibility(txtaIds7[row], View.VISIBLE);
									views.setTextViewText(txtaIds7[row], part);
								} else if (line == 8) {
									views.setViewVisibility(txtaIds8[row], View.VISIBLE);
									views.setTextViewText(txtaIds8[row], part);
								} else if (line == 9) {
									views.setViewVisibility(txtaIds9[row], View.VISIBLE);
									// The ninth view gets this line and everything after it,
									// joined by a newline, and the loop stops.
									views.setTextViewText(txtaIds9[row], part + "\n" + text);
									break;
								}

								// Same per-line background and strike styling as above, applied to
								// the line just taken off.
								if (flagCode.equals("1") && (bgCodes[line] > 0 || strikeCodes[line] > 0)) {
									if (bgCodes[line] > 0 && !part.trim().equals("")) {
										int bgColor = colorCodes[bgCodes[line]];
										int fgColor = store.getTextColor(bgColor);
										if (line == 1) {
											views.setInt(txtaIds1[row], "setBackgroundColor", bgColor);
											views.setTextColor(txtaIds1[row], fgColor);
										} else if (line == 2) {
											views.setInt(txtaIds2[row], "setBackgroundColor", bgColor);
											views.setTextColor(txtaIds2[row], fgColor);
										} else if (line == 3) {
											views.setInt(txtaIds3[row], "setBackgroundColor", bgColor);
											views.setTextColor(txtaIds3[row], fgColor);
										} else if (line == 4) {
											views.setInt(txtaIds4[row], "setBackgroundColor", bgColor);
											views.setTextColor(txtaIds4[row], fgColor);
										} else if (line == 5) {
											views.setInt(txtaIds5[row], "setBackgroundColor", bgColor);
											views.setTextColor(txtaIds5[row], fgColor);
										} else if (line == 6) {
											views.setInt(txtaIds6[row], "setBackgroundColor", bgColor);
											views.setTextColor(txtaIds6[row], fgColor);
										} else if (line == 7) {
											views.setInt(txtaIds7[row], "setBackgroundColor", bgColor);
											views.setTextColor(txtaIds7[row], fgColor);
										} else if (line == 8) {
											views.setInt(txtaIds8[row], "setBackgroundColor", bgColor);
											views.setTextColor(txtaIds8[row], fgColor);
										}
									}

									if (strikeCodes[line] > 0) {
										if (line == 1) {
											views.setInt(txtaIds1[row], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
										} else if (line == 2) {
											views.setInt(txtaIds2[row], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
										} else if (line == 3) {
											views.setInt(txtaIds3[row], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
										} else if (line == 4) {
											views.setInt(txtaIds4[row], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
										} else if (line == 5) {
											views.setInt(txtaIds5[row], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
										} else if (line == 6) {
											views.setInt(txtaIds6[row], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
										} else if (line == 7) {
											views.setInt(txtaIds7[row], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
										} else if (line == 8) {
											views.setInt(txtaIds8[row], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
										}
									}
								}
							}
						}
					} catch (NullPointerException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// With empty month content, only the date number and the weekday label are
					// set.
					try {
						views.setTextViewText(R.id.w1_text_dday, " (" + weekdayLabel + ")");
						views.setTextViewText(R.id.w1_text_ddate, String.valueOf(curDay));
					} catch (NullPointerException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				try {
					views.setTextViewText(R.id.w1_text_dday, " (" + weekdayLabel + ")");
					views.setTextViewText(R.id.w1_text_ddate, String.valueOf(curDay));
				} catch (NullPointerException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// font8 sets all text sizes. The year-month text is 2 smaller, equal or 2 larger when
			// the system font scale is above 1.4, above 1.2, or lower. The date number is 2 *
			// font8 - 6, so font8 14 at scale 1.0 gives 16 and 22.
			int fontSize = context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt("font8", 0);
			double fontScale = context.getResources().getConfiguration().fontScale;
			float ymSize;
			if (fontScale > 1.4) {
				ymSize = fontSize - 2;
			} else if (fontScale > 1.2) {
				ymSize = fontSize;
			} else {
				ymSize = fontSize + 2;
			}

			views.setFloat(R.id.w1_txt_ym, "setTextSize", ymSize);
			views.setFloat(R.id.w1_text_ddate, "setTextSize", fontSize * 2 - 6);
			float textSize = fontSize;
			views.setFloat(R.id.w1_text_dday, "setTextSize", textSize);
			views.setFloat(R.id.w1_text_dholiday, "setTextSize", textSize);

			for (int row = 0; row < 1; ++row) {
				views.setFloat(txtaIds1[row], "setTextSize", textSize);
				views.setFloat(txtaIds2[row], "setTextSize", textSize);
				views.setFloat(txtaIds3[row], "setTextSize", textSize);
				views.setFloat(txtaIds4[row], "setTextSize", textSize);
				views.setFloat(txtaIds5[row], "setTextSize", textSize);
				views.setFloat(txtaIds6[row], "setTextSize", textSize);
				views.setFloat(txtaIds7[row], "setTextSize", textSize);
				views.setFloat(txtaIds8[row], "setTextSize", textSize);
				views.setFloat(txtaIds9[row], "setTextSize", textSize);
			}

			// Above 75 percent, the widget uses drawable backgrounds and white header text.
			// Otherwise it uses flat backgrounds built from alphaHex over black, and the root
			// turns a fixed gray above 50 percent.
			if (trans > 75) {
				textColor = ContextCompat.getColor(context, R.color.white2);
				views.setTextColor(R.id.w1_txt_ym, textColor);
				views.setTextColor(R.id.w1_txt_prev, textColor);
				views.setTextColor(R.id.w1_txt_next, textColor);
				views.setInt(R.id.w1_text_home1, "setBackgroundResource", R.drawable.setting_white);
				views.setInt(R.id.w1_text_home2, "setBackgroundResource", R.drawable.home_white);
				views.setInt(R.id.w1_layout_root, "setBackgroundResource", R.drawable.all_roundtrans);
				if (dispGbn == 1) {
					views.setInt(R.id.w1_layout_menu, "setBackgroundResource", R.drawable.top_roundtrans_worksch);
				} else {
					views.setInt(R.id.w1_layout_menu, "setBackgroundResource", R.drawable.top_roundtrans_personal);
				}

				views.setInt(R.id.w1_layout_dhead, "setBackgroundResource", R.drawable.backline_day);
				views.setInt(R.id.w1_layout_dbody, "setBackgroundResource", R.drawable.backline_day);
			} else {
				String backColor = "#" + alphaHex + "000000";
				if (trans > 50) {
					views.setInt(R.id.w1_layout_root, "setBackgroundColor", Color.rgb(170, 170, 170));
				} else {
					views.setInt(R.id.w1_layout_root, "setBackgroundColor", Color.parseColor(backColor));
				}

				views.setInt(R.id.w1_layout_menu, "setBackgroundColor", Color.parseColor(backColor));
				if (fontColor == 2) {
					textColor = ContextCompat.getColor(context, R.color.black2);
					views.setTextColor(R.id.w1_txt_ym, textColor);
					views.setTextColor(R.id.w1_txt_prev, textColor);
					views.setTextColor(R.id.w1_txt_next, textColor);
					views.setInt(R.id.w1_text_home1, "setBackgroundResource", R.drawable.setting_gray);
					views.setInt(R.id.w1_text_home2, "setBackgroundResource", R.drawable.home_gray);
				} else {
					textColor = ContextCompat.getColor(context, fontColor == 3 ? R.color.green3 : R.color.white2);
					views.setTextColor(R.id.w1_txt_ym, textColor);
					views.setTextColor(R.id.w1_txt_prev, textColor);
					views.setTextColor(R.id.w1_txt_next, textColor);
					views.setInt(R.id.w1_text_home1, "setBackgroundResource", R.drawable.setting_white);
					views.setInt(R.id.w1_text_home2, "setBackgroundResource", R.drawable.home_white);
				}

				// For disp_gbn 1, the work icons replace the icons chosen by fontColor.
				if (dispGbn == 1) {
					views.setInt(R.id.w1_text_home1, "setBackgroundResource", R.drawable.setting_worksch);
					views.setInt(R.id.w1_text_home2, "setBackgroundResource", R.drawable.home_worksch);
				}

				views.setInt(R.id.wi_layout_main1, "setBackgroundColor", Color.parseColor(backColor));
				views.setInt(R.id.w1_layout_dhead, "setBackgroundColor", Color.parseColor(backColor));
				views.setInt(R.id.w1_layout_dbody, "setBackgroundColor", Color.parseColor(backColor));
			}

			views.setTextColor(R.id.w1_text_ddate, textColor);
			views.setTextColor(R.id.w1_text_dday, textColor);
			views.setTextColor(R.id.w1_text_dholiday, textColor);
			int holidayColor;
			int birthdayColor;
			int anniversaryColor;
			int memoColorRes;
			// The four span colors follow the same 75 percent split as the backgrounds.
			if (trans > 75) {
				holidayColor = ContextCompat.getColor(context, R.color.holiday);
				birthdayColor = ContextCompat.getColor(context, R.color.birthday);
				anniversaryColor = ContextCompat.getColor(context, R.color.scheduler_aniversary);
				memoColorRes = R.color.green5;
			} else {
				holidayColor = ContextCompat.getColor(context, R.color.sunday3);
				birthdayColor = ContextCompat.getColor(context, R.color.widget_day);
				anniversaryColor = ContextCompat.getColor(context, R.color.bora8);
				memoColorRes = R.color.salgu8;
			}
			int memoColor = ContextCompat.getColor(context, memoColorRes);

			try {
				// Joins the four buffers with a newline only between non-empty ones. Example:
				// scheduleText A, empty eventText2, eventText3 C and empty eventText4 give A,
				// empty, \nC and empty, so the text is A\nC with spans 0-1, 1-1, 1-3 and 3-3.
				if ((scheduleText + eventText2 + eventText3 + eventText4).equals("")) {
					views.setTextViewText(R.id.w1_text_dholiday, "");
				} else {
					String holidayPart;
					if (!scheduleText.equals("")) {
						holidayPart = scheduleText.trim();
					} else {
						holidayPart = "";
					}

					String birthdayPart;
					if (!eventText2.equals("")) {
						if (!scheduleText.equals("")) {
							birthdayPart = "\n" + eventText2.trim();
						} else {
							birthdayPart = eventText2.trim();
						}
					} else {
						birthdayPart = "";
					}

					String anniversaryPart;
					if (!eventText3.equals("")) {
						if (scheduleText.equals("") && eventText2.equals("")) {
							anniversaryPart = eventText3.trim();
						} else {
							anniversaryPart = "\n" + eventText3.trim();
						}
					} else {
						anniversaryPart = "";
					}

					String memoPart;
					if (!eventText4.equals("")) {
						if (scheduleText.equals("") && eventText2.equals("") && eventText3.equals("")) {
							memoPart = eventText4.trim();
						} else {
							memoPart = "\n" + eventText4.trim();
						}
					} else {
						memoPart = "";
					}

					SpannableString spannable = new SpannableString(holidayPart + birthdayPart + anniversaryPart + memoPart);
					// Empty parts give zero-length spans at the boundary.
					spannable.setSpan(new ForegroundColorSpan(holidayColor), 0, holidayPart.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					spannable.setSpan(new ForegroundColorSpan(birthdayColor), holidayPart.length(), holidayPart.length() + birthdayPart.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					spannable.setSpan(new ForegroundColorSpan(anniversaryColor), holidayPart.length() + birthdayPart.length(), holidayPart.length() + birthdayPart.length() + anniversaryPart.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					spannable.setSpan(new ForegroundColorSpan(memoColor), holidayPart.length() + birthdayPart.length() + anniversaryPart.length(), holidayPart.length() + birthdayPart.length() + anniversaryPart.length() + memoPart.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					views.setTextViewText(R.id.w1_text_dholiday, spannable);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The date number gets the Sunday color on a Sunday, when a type 1 or 6 record matched
			// (hasHoliday), or when isHoliday matches. Saturday has its own color, and other days
			// follow the 75 percent split.
			int holiday = holidayFlag = isHoliday(selYear, selMonth, selDay);
			if (weekday != 1 && hasHoliday != 1 && holiday != 1) {
				if (weekday == 7) {
					if (trans > 75) {
						views.setTextColor(R.id.w1_text_ddate, ContextCompat.getColor(context, R.color.saturday2));
					} else {
						views.setTextColor(R.id.w1_text_ddate, Color.rgb(158, 207, 252));
					}
				} else if (trans > 75) {
					views.setTextColor(R.id.w1_text_ddate, ContextCompat.getColor(context, R.color.black2));
				} else {
					views.setTextColor(R.id.w1_text_ddate, textColor);
				}
			} else {
				int sundayColor = ContextCompat.getColor(context, trans > 75 ? R.color.sunday : R.color.sunday3);
				views.setTextColor(R.id.w1_text_ddate, sundayColor);
			}

			// The weekday label depends only on the weekday, not on the holiday checks.
			if (weekday == 1) {
				int sundayColor = ContextCompat.getColor(context, trans > 75 ? R.color.sunday : R.color.sunday3);
				views.setTextColor(R.id.w1_text_dday, sundayColor);
			} else if (weekday == 7) {
				if (trans > 75) {
					views.setTextColor(R.id.w1_text_dday, ContextCompat.getColor(context, R.color.saturday2));
				} else {
					views.setTextColor(R.id.w1_text_dday, Color.rgb(158, 207, 252));
				}
			} else if (trans > 75) {
				views.setTextColor(R.id.w1_text_dday, ContextCompat.getColor(context, R.color.black2));
			} else {
				views.setTextColor(R.id.w1_text_dday, textColor);
			}

			// Cleared on each draw so that marks from an earlier month do not remain.
			for (int index = 0; index < 35; index++) {
				PhotoListDay[index] = 0;
			}

			try {
				store = new ScheduleStore(context);
				photoData = dispGbn == 1 ? store.getString("Zphoto") : store.getString("photo");
				if (photoData == null) {
					photoData = "";
				}

				// photo records are 100 characters each, starting with "yyyy-MM-dd"
				if (photoData.length() > 10) {
					// Only full 100-character records are read, and a shorter tail is ignored.
					// Year, month and day come from positions 0-4, 5-7 and 8-10. A record whose
					// year and month equal curYear and curMonth marks its day.
					for (int pos = 0; pos + 100 <= photoData.length(); pos += 100) {
						String photoRecord = photoData.substring(pos, pos + 100);
						if (photoRecord != "" && photoRecord.trim().length() != 0) {
							int photoYear = Integer.parseInt(photoRecord.substring(0, 4));
							int photoMonth = Integer.parseInt(photoRecord.substring(5, 7));
							int photoDay = Integer.parseInt(photoRecord.substring(8, 10));
							photoRecord.substring(10);
							if (curYear == photoYear && curMonth == photoMonth) {
								PhotoListDay[photoDay] = 1;
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Only when curDay is marked does the date number become a green-backed span with
			// black or white text.
			if (photoData.length() > 10) {
				try {
					if (PhotoListDay[curDay] == 1) {
						int greenColor = ContextCompat.getColor(context, R.color.green);
						SpannableStringBuilder ssb = new SpannableStringBuilder(String.valueOf(curDay));
						BackgroundColorSpan colorSpan = new BackgroundColorSpan(greenColor);

						// The green background covers one digit for days 1 to 9 and two digits
						// otherwise.
						if (curDay < 10) {
							ssb.setSpan(colorSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
						} else {
							ssb.setSpan(colorSpan, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
						}

						views.setTextViewText(R.id.w1_text_ddate, ssb);
						if (trans > 75) {
							views.setTextColor(R.id.w1_text_ddate, ContextCompat.getColor(context, R.color.black));
						} else {
							views.setTextColor(R.id.w1_text_ddate, ContextCompat.getColor(context, R.color.white));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			// Locked: the year-month text shows a fixed label. The header and body become
			// INVISIBLE, keeping whatever content they held.
			views.setTextViewText(R.id.w1_txt_ym, "\uc7a0\uae08\uc911");
			// INVISIBLE keeps the locked widget's size while the content is hidden.
			views.setViewVisibility(R.id.w1_layout_dhead, View.INVISIBLE);
			views.setViewVisibility(R.id.w1_layout_dbody, View.INVISIBLE);
		}

		// Each widget id receives the shared views, which now hold the content drawn for that id.
		appWidgetManager.updateAppWidget(appWidgetId, views);
	}
}
