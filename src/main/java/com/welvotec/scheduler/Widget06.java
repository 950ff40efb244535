/*
 * Renders a home-screen widget for today: the date and weekday, a slice of a monthly body text
 * read from a backup file, and today's schedule titles in four colour-coded groups. It then arms a
 * broadcast that refreshes the widget at the next midnight. Control enters through onReceive or
 * onUpdate. onUpdate builds the RemoteViews, calls updateWidget for every instance and re-arms the
 * alarm. updateWidget parses the day-set string into ScheduleEntry items, expands recurring items
 * with fillEntries, moves lunar items to solar dates with solarToLunar, and fills the note buffers
 * through appendNote and appendBody. Those helpers take their inputs from shared instance fields
 * (listIndex, entryMode, bodyText, weekStartCode), so the caller must set the fields first.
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
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.alarm.StoragePaths;
import android.icu.util.ChineseCalendar;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Widget06 extends AppWidgetProvider {

	/**
	 * Today's date, written at the start of each updateWidget and read by fillEntries;
	 * currentMonth is 0-based (0 to 11).
	 */
	private static int currentYear;
	private static int currentMonth;
	private static int currentDay;
	/**
	 * Stride in characters between day cells of the monthly body text: 500, or 1500 when the month
	 * file is larger than 50000 bytes; it is multiplied by gridOffset to find today's slice.
	 */
	private static int pageSize = 500;

	/**
	 * Created fresh in onUpdate before any updateWidget call; updateWidget writes into it, so
	 * calling it directly on a new instance would hit a null.
	 */
	private RemoteViews views = null;
	/**
	 * Static so that a later receiver instance can cancel the alarm that an earlier instance
	 * armed.
	 */
	private static PendingIntent alarmIntent;
	private static AlarmManager alarmManager;
	/**
	 * Note buffers, reset to empty strings at each update: the first holds type 1 and 6 titles
	 * (entryMode 1), the second type 3 titles (mode 2), the third "T" titles (mode 3), and
	 * fourthNote holds recurring type 7 titles added by appendBody.
	 */
	private String firstNote;
	private String secondNote;
	private String thirdNote;
	private String fourthNote;
	/**
	 * Calendar DAY_OF_WEEK value (1 = Sunday to 7 = Saturday) decoded from weekStartCode; it keeps
	 * its previous value when the code is not A to G.
	 */
	private int weekStart;
	private String weekStartCode;
	/**
	 * Day of month of an nth-weekday date; it is shared across items, so a branch that assigns
	 * nothing leaves the previous item's value.
	 */
	private int dayOffset;
	private ScheduleStore scheduleDb;
	private int itemIndex;

	@SuppressWarnings("rawtypes")
	private ArrayList entries;
	private String monthText;
	private String dayText;
	private String bodyText;
	private int itemMonth;
	private int itemDay;
	/**
	 * Shared loop index: appendNote reads the current item through it, so it must point at the
	 * item being added.
	 */
	private int listIndex;
	/**
	 * Solar year, month (1-based) and day written by solarToLunar.
	 */
	private int lunarYear;
	private int lunarMonth;
	private int lunarDay;
	/**
	 * Cell index of today in the month grid; bodyOffset is that index times pageSize.
	 */
	private int gridOffset;
	private int bodyOffset;
	private String displayBody;
	private int todayWeekday;
	private String weekdayName;
	private int daysInMonth;
	private int totalCells;
	private int selectedDay;
	private int monthStartWeekday;
	private int month;
	private int displayMonth;
	private int displayYear;
	private String titleText;

	private int holidayFlag = 0;
	/**
	 * Picks which buffer appendNote fills: 1 first, 2 second, 3 third; any other value adds
	 * nothing.
	 */
	private int entryMode = 0;
	private int fontColor = 0;

	private ArrayList<ScheduleEntry> scheduleItems = null;

	/**
	 * Appends the trimmed title of scheduleItems[listIndex] to the buffer chosen by entryMode,
	 * placing a newline before every title except the first. An index or null error is printed and
	 * the title is skipped.
	 */
	public void appendNote() {
		try {
			if (entryMode == 1) {
				firstNote = "".equals(firstNote) ? scheduleItems.get(listIndex).getTitle().trim() : firstNote.trim() + "\n" + scheduleItems.get(listIndex).getTitle().trim();
			}
			else if (entryMode == 2) {
				secondNote = "".equals(secondNote) ? scheduleItems.get(listIndex).getTitle().trim() : secondNote.trim() + "\n" + scheduleItems.get(listIndex).getTitle().trim();
			}
			else if (entryMode == 3) {
				thirdNote = "".equals(thirdNote) ? scheduleItems.get(listIndex).getTitle().trim() : thirdNote.trim() + "\n" + scheduleItems.get(listIndex).getTitle().trim();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	// 유형 7 반복 일정을 올해 날짜("MMdd" + 내용) 목록으로 펼침
	public void fillEntries() {
		// The Day field holds one digit and then a weekday code A to G: 0 means every week, 1 to 4
		// the nth week, 5 the last week. A Month of 0 means every month, 1 to 12 means one month.
		// Any exception stops the whole expansion but keeps the entries already added.
		try {
			for (itemIndex = 0; itemIndex < scheduleItems.size(); itemIndex++) {
				if (scheduleItems.get(itemIndex).getType() == 7) {
					// Starts from the current moment with only the year replaced; the month and
					// day are set explicitly in each branch below.
					Calendar calendar = Calendar.getInstance(); //오늘날짜
					calendar.set(Calendar.YEAR, currentYear);
					int targetMonth = Integer.parseInt(scheduleItems.get(itemIndex).getMonth());
					int weekOfMonth = Integer.parseInt(scheduleItems.get(itemIndex).getDay().substring(0, 1));

					// 매월 반복
					if (targetMonth == 0) {
						// 매주 반복
						if (weekOfMonth == 0) {
							calendar.set(Calendar.MONTH, 0);
							calendar.set(Calendar.DAY_OF_MONTH, 1);
							int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
							weekStartCode = scheduleItems.get(itemIndex).getDay().substring(1);
							parseWeekStart();
							// 해당년도 1월1일의 요일이 설정 요일보다 크면 다음주
							if (firstDayOfWeek > weekStart) {
								// Moves forward to the first target weekday of the year; for
								// example, when 1 January is a Thursday (5) and the target is
								// Monday (2), it adds 2 + 7 - 5 = 4 days and lands on 5 January.
								calendar.add(Calendar.DATE, (weekStart + 7) - firstDayOfWeek);
							}
							// 해당년도 1월1일의 요일이 설정 요일보다 작거나 같으면 같은주
							if (firstDayOfWeek <= weekStart) {
								calendar.add(Calendar.DATE, weekStart - firstDayOfWeek);
							}
							// 윤년인지 체크하고 윤년이면 366 아니면 365
							int startDay = calendar.get(Calendar.DAY_OF_YEAR);
							int dayCount = 0;
							// Gregorian leap rule: divisible by 4 and not by 100, or divisible by
							// 400.
							if ((currentYear % 4 == 0 && (currentYear % 100) != 0) || (currentYear % 400 == 0)) {
								dayCount = 366;
							} else {
								dayCount = 365;
							}

							// The counter steps in sevens from the first occurrence while the
							// calendar moves by 7 days; a start at day-of-year 5 in a 365-day year
							// gives 5, 12, ..., 362, which is 52 entries.
							for (int day = startDay; day < dayCount + 1; day = day + 7) {
								int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
								// Re-reads month and day from the day-of-year in currentYear to
								// build the "MMdd" prefix.
								Calendar subCalendar = Calendar.getInstance();
								subCalendar.set(Calendar.YEAR, currentYear); //올해
								subCalendar.set(Calendar.DAY_OF_YEAR, currentDay);
								int month = subCalendar.get(Calendar.MONTH);
								int day2 = subCalendar.get(Calendar.DAY_OF_MONTH);
								String entry = padTwoDigits(month + 1) + padTwoDigits(day2) + scheduleItems.get(itemIndex).getTitle();
								entries.add(entry);
								calendar.add(Calendar.DATE, 7);
							}
						}
						// n번째 주 요일 반복
						else {
							// The loop variable shadows the itemMonth field; it runs over months 1
							// to 12.
							for (int itemMonth=1; itemMonth<13; itemMonth++) {
								calendar.set(Calendar.MONTH, itemMonth - 1);
								calendar.set(Calendar.DAY_OF_MONTH, 1);
								int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
								String weekNumber = scheduleItems.get(itemIndex).getDay();
								int dayOfWeek = Integer.parseInt(weekNumber.substring(0, 1));
								weekStartCode = weekNumber.substring(1);
								parseWeekStart();
								// 마지막주
								if (dayOfWeek == 5) {
									// Last-week case: take the month's last day and step back
									// (weekday - target) mod 7. For a 31-day month ending on a
									// Wednesday (4) with a Friday target (6), -2 becomes 5, which
									// gives day 26.
									int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
									calendar.set(currentYear, itemMonth - 1, lastDay);
									int targetDate = calendar.get(Calendar.DAY_OF_WEEK);
									int deduction = targetDate - weekStart;
									if (deduction < 0) deduction = 7 + deduction;
									calendar.set(currentYear, itemMonth - 1, lastDay - deduction);
									int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
									Calendar subCalendar = Calendar.getInstance();
									subCalendar.set(Calendar.YEAR, currentYear); //올해
									subCalendar.set(Calendar.DAY_OF_YEAR, currentDay);
									int month = subCalendar.get(Calendar.MONTH);
									int day = subCalendar.get(Calendar.DAY_OF_MONTH);
									String entry = padTwoDigits(month + 1) + padTwoDigits(day) + scheduleItems.get(itemIndex).getTitle();
									entries.add(entry);
								}
								else {
									// 해당월 1일의 요일이 설정 요일보다 크면 다음주
									if (firstDayOfWeek > weekStart) {
										// The 1st falls after the target weekday, so the first
										// occurrence is in the next week. For a 1st on Wednesday
										// (4) and the 2nd Monday (2): 2*7 + 2 - 3 = 13.
										dayOffset = (dayOfWeek * 7) + weekStart - (firstDayOfWeek - 1);
									}
									// 해당월 1일의 요일이 설정 요일보다 작거나 같으면 같은주
									if (firstDayOfWeek <= weekStart) {
										// The 1st falls on or before the target weekday. For a 1st
										// on Monday (2) and the 2nd Wednesday (4): 1*7 + 4 - 1 =
										// 10.
										dayOffset = ((dayOfWeek - 1) * 7) + weekStart - (firstDayOfWeek - 1);
									}
									// Only adds a date that fits inside the month.
									if (dayOffset <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
										calendar.set(currentYear, itemMonth - 1, dayOffset);
										int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
										Calendar subCalendar = Calendar.getInstance();
										subCalendar.set(Calendar.YEAR, currentYear); //올해
										subCalendar.set(Calendar.DAY_OF_YEAR, currentDay);
										int month = subCalendar.get(Calendar.MONTH);
										int day = subCalendar.get(Calendar.DAY_OF_MONTH);
										String entry = padTwoDigits(month + 1) + padTwoDigits(day) + scheduleItems.get(itemIndex).getTitle();
										entries.add(entry);
									}
								}
							}
						}
					} 
					// 특정 월만
					else {
						// Converts the stored 1-based month to the 0-based Calendar month.
						targetMonth = targetMonth - 1;
						// 매주 반복
						if (weekOfMonth == 0) {
							calendar.set(Calendar.MONTH, targetMonth);
							calendar.set(Calendar.DAY_OF_MONTH, 1);
							int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
							weekStartCode = scheduleItems.get(itemIndex).getDay().substring(1);
							parseWeekStart();
							// 해당월 1일의 요일이 설정 요일보다 크면 다음주
							if (firstDayOfWeek > weekStart) {
								calendar.add(Calendar.DATE, (weekStart + 7) - firstDayOfWeek);
							}
							// 해당월 1일의 요일이 설정 요일보다 작거나 같으면 같은주
							if (firstDayOfWeek <= weekStart) {
								calendar.add(Calendar.DATE, weekStart - firstDayOfWeek);
							}
							// In the single-month case the loop runs only up to that month's last
							// day, so each entry stays inside the month.
							int startDay = calendar.get(Calendar.DAY_OF_MONTH);
							int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
							for (int day = startDay; day < dayCount + 1; day = day + 7) {
								int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
								Calendar subCalendar = Calendar.getInstance();
								subCalendar.set(Calendar.YEAR, currentYear); // 올해
								subCalendar.set(Calendar.DAY_OF_YEAR, currentDay);
								int month = subCalendar.get(Calendar.MONTH);
								int day2 = subCalendar.get(Calendar.DAY_OF_MONTH);
								String entry = padTwoDigits(month + 1) + padTwoDigits(day2) + scheduleItems.get(itemIndex).getTitle();
								entries.add(entry);
								calendar.add(Calendar.DATE, 7);
							}
						}
						// n번째 주 요일 반복
						else {
							// Same nth-weekday arithmetic as the every-month branch, applied to
							// one month only.
							calendar.set(Calendar.MONTH, targetMonth);
							calendar.set(Calendar.DAY_OF_MONTH, 1);
							int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
							String weekNumber = scheduleItems.get(itemIndex).getDay();
							int dayOfWeek = Integer.parseInt(weekNumber.substring(0, 1));
							weekStartCode = weekNumber.substring(1);
							parseWeekStart();
							// 마지막주
							if (dayOfWeek == 5) {
								int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
								calendar.set(currentYear, targetMonth, lastDay);
								int targetDate = calendar.get(Calendar.DAY_OF_WEEK);
								int deduction = targetDate - weekStart;
								if (deduction < 0)
									deduction = 7 + deduction;
								calendar.set(currentYear, targetMonth, lastDay - deduction);
								int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
								Calendar subCalendar = Calendar.getInstance();
								subCalendar.set(Calendar.YEAR, currentYear); // 올해
								subCalendar.set(Calendar.DAY_OF_YEAR, currentDay);
								int month = subCalendar.get(Calendar.MONTH);
								int day = subCalendar.get(Calendar.DAY_OF_MONTH);
								String entry = padTwoDigits(month + 1) + padTwoDigits(day) + scheduleItems.get(itemIndex).getTitle();
								entries.add(entry);
							} else {
								// 해당월 1일의 요일이 설정 요일보다 크면 다음주
								if (firstDayOfWeek > weekStart) {
									dayOffset = (dayOfWeek * 7) + weekStart - (firstDayOfWeek - 1);
								}
								// 해당월 1일의 요일이 설정 요일보다 작거나 같으면 같은주
								if (firstDayOfWeek <= weekStart) {
									dayOffset = ((dayOfWeek - 1) * 7) + weekStart - (firstDayOfWeek - 1);
								}
								if (dayOffset <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
									calendar.set(currentYear, targetMonth, dayOffset);
									int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
									Calendar subCalendar = Calendar.getInstance();
									subCalendar.set(Calendar.YEAR, currentYear); // 올해
									subCalendar.set(Calendar.DAY_OF_YEAR, currentDay);
									int month = subCalendar.get(Calendar.MONTH);
									int day = subCalendar.get(Calendar.DAY_OF_MONTH);
									String entry = padTwoDigits(month + 1) + padTwoDigits(day) + scheduleItems.get(itemIndex).getTitle();
									entries.add(entry);
								}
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
	}

	// 선택일에 해당하는 반복 일정 문자열 추가
	public void appendBody() {
		// Adds the recurring title that the caller put in bodyText; fourthNote must already be a
		// string, which updateWidget ensures by resetting it to "".
		try {
			fourthNote = fourthNote.equals("") ? bodyText : fourthNote + "\n" + bodyText;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 요일 코드를 Calendar 요일 값으로 변환 (A=일요일,B=월요일,C=화요일,D=수요일,E=목요일,F=금요일,G=토요일)
	public void parseWeekStart() {
		// Maps A to G onto Calendar values 1 to 7.
		int day = 0;

		if (weekStartCode.equals("A")) {
			day = 1;
		} else if (weekStartCode.equals("B")) {
			day = 2;
		} else if (weekStartCode.equals("C")) {
			day = 3;
		} else if (weekStartCode.equals("D")) {
			day = 4;
		} else if (weekStartCode.equals("E")) {
			day = 5;
		} else if (weekStartCode.equals("F")) {
			day = 6;
		} else if (weekStartCode.equals("G")) {
			day = 7;
		} else {
			// An unknown code returns early and leaves weekStart unchanged, initially 0.
			return;
		}

		weekStart = day;
	}

	// 선택일이 추가 휴일 목록에 있는지 체크
	public int isHolidayDate(int year, int month, int day) {
		// Returns 1 only when the year, the 1-based month and the day match one of the fixed
		// entries below, otherwise 0. Weekends are coloured separately in updateWidget.
		int result = 0;

		if (
					(year == 2017 && month == 10 && day == 3) || (year == 2017 && month == 10 && day == 5)
							|| (year == 2017 && month == 10 && day == 6) || (year == 2018 && month == 5 && day == 7)
							|| (year == 2018 && month == 6 && day == 13) || (year == 2018 && month == 2 && day == 15)
							|| (year == 2018 && month == 2 && day == 17) || (year == 2018 && month == 9 && day == 23)
							|| (year == 2018 && month == 9 && day == 25) || (year == 2018 && month == 9 && day == 26)
							|| (year == 2019 && month == 2 && day == 4) || (year == 2019 && month == 2 && day == 6)
							|| (year == 2019 && month == 5 && day == 6) || (year == 2019 && month == 9 && day == 12)
							|| (year == 2019 && month == 9 && day == 14) || (year == 2020 && month == 1 && day == 24)
							|| (year == 2020 && month == 1 && day == 27) || (year == 2020 && month == 9 && day == 30)
							|| (year == 2020 && month == 10 && day == 2) || (year == 2021 && month == 2 && day == 11)
							|| (year == 2021 && month == 2 && day == 13) || (year == 2021 && month == 9 && day == 20)
							|| (year == 2021 && month == 9 && day == 22) || (year == 2021 && month == 8 && day == 16)
							|| (year == 2021 && month == 10 && day == 4) || (year == 2021 && month == 10 && day == 11)
							|| (year == 2022 && month == 1 && day == 31) || (year == 2022 && month == 2 && day == 2)
							|| (year == 2022 && month == 9 && day == 9) || (year == 2022 && month == 9 && day == 11)
							|| (year == 2022 && month == 9 && day == 12) || (year == 2022 && month == 3 && day == 9)
							|| (year == 2022 && month == 6 && day == 1) || (year == 2022 && month == 10 && day == 10)
							|| (year == 2023 && month == 1 && day == 21) || (year == 2023 && month == 1 && day == 23)
							|| (year == 2023 && month == 1 && day == 24) || (year == 2023 && month == 5 && day == 29)
							|| (year == 2023 && month == 9 && day == 28) || (year == 2023 && month == 9 && day == 30)
							|| (year == 2024 && month == 2 && day == 9) || (year == 2024 && month == 2 && day == 11)
							|| (year == 2024 && month == 2 && day == 12) || (year == 2024 && month == 9 && day == 16)
							|| (year == 2024 && month == 9 && day == 18) || (year == 2024 && month == 4 && day == 10)
							|| (year == 2024 && month == 5 && day == 6) || (year == 2025 && month == 1 && day == 28)
							|| (year == 2025 && month == 1 && day == 30) || (year == 2025 && month == 10 && day == 5)
							|| (year == 2025 && month == 10 && day == 7) || (year == 2025 && month == 10 && day == 8)
							|| (year == 2025 && month == 3 && day == 3) || (year == 2025 && month == 5 && day == 6)
							|| (year == 2026 && month == 2 && day == 16) || (year == 2026 && month == 2 && day == 18)
							|| (year == 2026 && month == 9 && day == 24) || (year == 2026 && month == 9 && day == 26)
							|| (year == 2026 && month == 3 && day == 2) || (year == 2026 && month == 8 && day == 17)
							|| (year == 2026 && month == 10 && day == 5) || (year == 2027 && month == 2 && day == 6)
							|| (year == 2027 && month == 2 && day == 8) || (year == 2027 && month == 2 && day == 9)
							|| (year == 2027 && month == 9 && day == 14) || (year == 2027 && month == 9 && day == 16)
							|| (year == 2027 && month == 8 && day == 16) || (year == 2027 && month == 10 && day == 4)
							|| (year == 2027 && month == 10 && day == 11)
					)
		{
			result = 1;
		}

		return result;
	}

	// 음력to양력 변환
	public void solarToLunar(int year, int month, int day) {
		// Treats month and day as a non-leap month and day of the lunar year matched to the given
		// year, and stores the resulting solar date in lunarYear, lunarMonth and lunarDay. For the
		// listed year and month pairs, one day is added before the conversion.
		int targetDay = day;
		// 보정이 필요한 연/월
		if ((year == 2018 && month == 10) || (year == 2019 && month == 11) || (year == 2020 && month == 2)
				|| (year == 2023 && month == 4) || (year == 2026 && month == 9) || (year == 2028 && month == 1)
				|| (year == 2029 && month == 6) || (year == 2030 && month == 1) || (year == 2031 && month == 2)
				|| (year == 2034 && month == 12) || (year == 2036 && month == 11)) {
			targetDay++; // 해당일에 하루씩 더해서 가져옴
		}

		// A new ChineseCalendar starts at the current moment, so fields that are not set here,
		// such as the time of day, carry over into the result.
		android.icu.util.Calendar clc = new ChineseCalendar();
		Calendar calendar = Calendar.getInstance();

		// The lunar fields are set on ChineseCalendar, and the result is read back as an
		// ordinary Calendar date.
		clc.set(ChineseCalendar.EXTENDED_YEAR, year + 2637);
		clc.set(Calendar.MONTH, month - 1);
		clc.set(Calendar.DAY_OF_MONTH, targetDay);
		clc.set(ChineseCalendar.IS_LEAP_MONTH, 0);
		calendar.setTimeInMillis(clc.getTimeInMillis());

		lunarYear = calendar.get(Calendar.YEAR);
		lunarMonth = calendar.get(Calendar.MONTH) + 1;
		lunarDay = calendar.get(Calendar.DAY_OF_MONTH);
	}

	// 요일 반환
	public String getWeekdayName(int dayOfWeek) {
		// Converts a Calendar DAY_OF_WEEK value (1 = Sunday to 7 = Saturday) to a one-character
		// Korean weekday name; any other value yields null.
		String result = null;

		switch (dayOfWeek) {
		case 1:
			result = "일";
			break;
		case 2:
			result = "월";
			break;
		case 3:
			result = "화";
			break;
		case 4:
			result = "수";
			break;
		case 5:
			result = "목";
			break;
		case 6:
			result = "금";
			break;
		case 7:
			result = "토";
			break;
		default:
			break;
		}
		return result;
	}

	// 한자리수에 "0" 붙이기
	public String padTwoDigits(int number) {
		// Left-pads to two characters, for example 7 becomes "07" and 12 stays "12"; this builds
		// the "MMdd" prefixes that updateWidget later cuts at fixed positions.
		String result = null;

		try {
			if (number < 10) {
				result = "0" + String.valueOf(number);
			} else {
				result = String.valueOf(number);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	// 반복 알람 제거
	public void cancelAlarm() {
		// 이전 알람이 존재하면 해제
		if (alarmManager != null && alarmIntent != null) {
			// Cancels the PendingIntent itself and removes it from AlarmManager; it does nothing
			// until onUpdate or onDisabled has set both static fields.
			try {
				// 명시적 해제
				alarmIntent.cancel();
				alarmManager.cancel(alarmIntent);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Fills the shared views for one widget id and pushes them; views must already exist, so
	 * onUpdate has to run first.
	 */
	public void updateWidget(Context context, AppWidgetManager appWidgetManager, int widgetId) {

		SharedPreferences pref4 = context.getSharedPreferences("widget6", Context.MODE_PRIVATE);
		// disp_gbn 1 selects the "Z" work data set with a gold background and the work colour
		// choices; any other value selects the personal set with a transparent background.
		int disp_gbn = pref4.getInt("disp_gbn", 0);
		
		int widget_bg_c = disp_gbn == 1 ? Color.rgb(200, 154, 26) : Color.argb(0, 0, 0, 0);
		views.setInt(R.id.layout_iconsch_md, "setBackgroundColor", widget_bg_c);

		// Reset is needed because the buffers are instance fields and onUpdate calls this method
		// once for each widget id.
		firstNote = "";
		secondNote = "";
		thirdNote = "";
		fourthNote = "";
		boolean holidayMarked = false;
		
		Date currentDate = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(currentDate);

		currentYear = calendar.get(Calendar.YEAR); // 올해
		currentMonth = calendar.get(Calendar.MONTH); // 이번달 (0~11)
		currentDay = calendar.get(Calendar.DAY_OF_MONTH); // 오늘

		month = currentMonth + 1;

		selectedDay = currentDay;
		displayYear = currentYear;
		displayMonth = month;

		calendar.set(Calendar.YEAR, displayYear);
		calendar.set(Calendar.MONTH, currentMonth);
		calendar.set(Calendar.DATE, 1); // 월의 1일로 지정

		monthStartWeekday = calendar.get(Calendar.DAY_OF_WEEK); // 1일의 요일

		// Every year divisible by 4 is treated as leap here, so February gets 29 days in it.
		int leap = currentYear % 4;

		if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
			daysInMonth = 31;
		} else if (month == 4 || month == 6 || month == 9 || month == 11) {
			daysInMonth = 30;
		} else if (month == 2) {
			daysInMonth = leap == 0 ? 29 : 28;
		}

		// 이번달 총 날짜 + 1일의 요일
		totalCells = daysInMonth + monthStartWeekday;
		// 월간달력에서 오늘의 칸 위치(오늘날짜 + (1일의 요일-1))
		gridOffset = selectedDay + (monthStartWeekday - 1);
		
		calendar.set(Calendar.YEAR, currentYear);
		calendar.set(Calendar.MONTH, currentMonth);
		calendar.set(Calendar.DATE, selectedDay);

		todayWeekday = calendar.get(Calendar.DAY_OF_WEEK);
		weekdayName = getWeekdayName(todayWeekday);//일~토
		
		// 칸 위치가 35를 넘으면 7칸 당김
		if (totalCells > 35 && gridOffset > 35) {
			gridOffset = gridOffset - 7;
		}

		// 해당월.syn 파일 사이즈 체크
		scheduleDb = new ScheduleStore(context);
		try {
			String key = scheduleDb.getMonthFileName(currentYear, currentMonth+1);
			File file = new File(StoragePaths.backupDir + key + ".syn");
			// A month file larger than 50000 bytes switches the slice stride to 1500.
			if (file.exists() && file.length() > 50000) {
				pageSize = 1500;
			} else {
				pageSize = 500;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// For example, gridOffset 10 times 500 gives character offset 5000.
		bodyOffset = gridOffset * pageSize;

		scheduleDb = new ScheduleStore(context);

		// 일간일정 데이터 세트 가져오기
		String dayset = scheduleDb.getString( disp_gbn == 1 ? "Zdayset" : "dayset" );
		if (dayset == null)
			dayset = "";

		// The list is recreated before fillEntries appends to it, so entries from earlier updates
		// do not pile up.
		entries = new ArrayList();
		if (dayset != "" && dayset.length() != 0) {
			scheduleItems = scheduleDb.parseEntries(dayset);
			fillEntries();
			
			// 오늘 날짜에 해당하는 반복 일정 추가
			for (listIndex = 0 ; listIndex < entries.size() ; listIndex++) {
				// Splits each "MMdd"+title string at fixed positions 2 and 4; this relies on
				// padTwoDigits having produced exactly two digits each.
				monthText = entries.get(listIndex).toString().substring(0, 2);
				dayText = entries.get(listIndex).toString().substring(2, 4);
				bodyText = entries.get(listIndex).toString().substring(4);

				if ((Integer.parseInt(monthText) == month) && (Integer.parseInt(dayText) == selectedDay)) {
					appendBody();
				} 
			}
	
			// 음력 일정은 양력 날짜로 변환
			for (listIndex = 0; listIndex < scheduleItems.size(); listIndex++) {
				if ("L".equals(scheduleItems.get(listIndex).getCalendarType())) {
					// 올해 음력 날짜를 양력으로 변환
					solarToLunar(currentYear, Integer.parseInt(scheduleItems.get(listIndex).getMonth()), Integer.parseInt(scheduleItems.get(listIndex).getDay()));
					// Keeps the original lunar month and day, read before the set calls below
					// overwrite them.
					itemMonth = Integer.parseInt(scheduleItems.get(listIndex).getMonth());
					itemDay = Integer.parseInt(scheduleItems.get(listIndex).getDay());
	
					if (lunarYear == currentYear) {
						scheduleItems.get(listIndex).setMonth(String.valueOf(lunarMonth));
						scheduleItems.get(listIndex).setDay(String.valueOf(lunarDay));
					} else {
						// 변환 결과가 올해가 아니면 00
						scheduleItems.get(listIndex).setMonth("00");
						scheduleItems.get(listIndex).setDay("00");
					}
	
					// 음력 11,12월은 전년도 기준으로 다시 변환
					if (itemMonth > 10) {
						int itemYear = currentYear - 1;
						int comparisonSolarMonth = itemMonth;
						int comparisonSolarDay = itemDay;
						itemMonth = 0;
						itemDay = 0;
						solarToLunar(itemYear, comparisonSolarMonth, comparisonSolarDay);
						if (lunarYear == currentYear) {
							if (Integer.parseInt(scheduleItems.get(listIndex).getMonth()) > 0) {
								scheduleItems.get(listIndex).setAltMonth(String.valueOf(lunarMonth));
								scheduleItems.get(listIndex).setAltDay(String.valueOf(lunarDay));
							} else {
								scheduleItems.get(listIndex).setMonth(String.valueOf(lunarMonth));
								scheduleItems.get(listIndex).setDay(String.valueOf(lunarDay));
							}
						}
					}
				}
	
				// n번째 주 요일 일정의 날짜 계산
				if (scheduleItems.get(listIndex).getType() == 6) {
					calendar.set(Calendar.YEAR, currentYear);
					calendar.set(Calendar.MONTH, Integer.parseInt(scheduleItems.get(listIndex).getMonth()) - 1);
					calendar.set(Calendar.DATE, 1);
					// 해당월 1일의 요일
					int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
					String weekNumber = scheduleItems.get(listIndex).getDay();
					// 해당월의 몇번째 주
					int dayOfWeek = Integer.parseInt(weekNumber.substring(0, 1));
					// 요일 코드
					weekStartCode = weekNumber.substring(1);
	
					if (weekStartCode.equals("A")) {
						weekStart = 1;
					} else if (weekStartCode.equals("B")) {
						weekStart = 2;
					} else if (weekStartCode.equals("C")) {
						weekStart = 3;
					} else if (weekStartCode.equals("D")) {
						weekStart = 4;
					} else if (weekStartCode.equals("E")) {
						weekStart = 5;
					} else if (weekStartCode.equals("F")) {
						weekStart = 6;
					} else if (weekStartCode.equals("G")) {
						weekStart = 7;
					}
	
					// 해당월 1일의 요일이 설정 요일보다 크면 다음주
					if (firstDayOfWeek > weekStart) {
						dayOffset = (dayOfWeek * 7) + weekStart - (firstDayOfWeek - 1);
					}
					// 해당월 1일의 요일이 설정 요일보다 작거나 같으면 같은주
					if (firstDayOfWeek <= weekStart) {
						dayOffset = ((dayOfWeek - 1) * 7) + weekStart - (firstDayOfWeek - 1);
					}
	
					scheduleItems.get(listIndex).setDay(String.valueOf(dayOffset));
				}
			}
	
			// 오늘 날짜에 해당하는 일정
			try {
				// An item matches when its Month is 0 (every month) or this month, and its Day
				// equals today.
				for (listIndex = 0; listIndex < scheduleItems.size(); listIndex++) {
					// 유형 7 제외
					if (scheduleItems.get(listIndex).getType() != 7) {
						if ((Integer.parseInt(scheduleItems.get(listIndex).getMonth()) == 0
								|| Integer.parseInt(scheduleItems.get(listIndex).getMonth()) == month)
								&& Integer.parseInt(scheduleItems.get(listIndex).getDay()) == selectedDay) {
							// The order of the checks decides the group. A type 3 "S" item goes to
							// the second buffer before the "T" check is reached, and a lunar type
							// 3 item needs a Day other than "00". Items that match no case skip
							// appendNote.
							if (scheduleItems.get(listIndex).getType() == 1 && scheduleItems.get(listIndex).getCalendarType().equals("S")) {
								entryMode = 1;
							} else if (scheduleItems.get(listIndex).getType() == 1 && scheduleItems.get(listIndex).getCalendarType().equals("L")) {
								entryMode = 1;
							}
							else if (scheduleItems.get(listIndex).getType() == 6) {
								entryMode = 1;
							} 
							else if (scheduleItems.get(listIndex).getType() == 3 && scheduleItems.get(listIndex).getCalendarType().equals("S")) {
								entryMode = 2;
							} 
							else if (scheduleItems.get(listIndex).getCalendarType().equals("T")) {
								entryMode = 3;
							} 
							else if (scheduleItems.get(listIndex).getType() == 3 && scheduleItems.get(listIndex).getCalendarType().equals("L") && !scheduleItems.get(listIndex).getDay().equals("00")) {
								entryMode = 2;
							} else {
								continue;
							}							
	
							appendNote();
							// 유형 1·6 일정이 있으면 날짜를 휴일 색으로 표시
							if (entryMode == 1) {
								holidayMarked = true;
							}
						}
					} 
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	
			// 보조 월/일이 오늘인 음력 일정
			try {			
				for (listIndex = 0; listIndex < scheduleItems.size(); listIndex++) {
					// 유형 7 제외
					if (scheduleItems.get(listIndex).getType() != 7) {
						// Second pass for the alt dates set in the lunar loop: the alt month must
						// be non-empty and positive, have no '-' at index 4, and equal this month,
						// and the alt day must equal today.
						if (scheduleItems.get(listIndex).getType() == 3	&& scheduleItems.get(listIndex).getCalendarType().equals("L") 
								&& scheduleItems.get(listIndex).getAltMonth().trim().length() > 0 && Integer.parseInt(scheduleItems.get(listIndex).getAltMonth()) > 0
								&& scheduleItems.get(listIndex).getAltMonth().trim().indexOf("-") != 4 && Integer.parseInt(scheduleItems.get(listIndex).getAltMonth()) == month
								&& Integer.parseInt(scheduleItems.get(listIndex).getAltDay()) == selectedDay) {
							entryMode = 2;
							appendNote();
						}
					}
				}			
			} catch (Exception e) {
				e.printStackTrace();
			}			
		}

		// 월간 본문 전체 중 오늘 자리의 값만 보여줌
		String bodyKey = disp_gbn == 1 ? scheduleDb.workFileName(currentYear, currentMonth+1) : scheduleDb.personalFileName(currentYear, currentMonth+1);
		// Reads the body only when the month file has non-zero length; otherwise displayBody
		// becomes empty.
		String body = new File(StoragePaths.backupDir + bodyKey + ".syn").length() != 0 ? scheduleDb.getString(bodyKey) : null;
		if (body != null && body.length() != 0) {				
			try {
				// Takes 501 characters from today's offset and drops the first 7: offset 5000
				// reads characters 5000 to 5500 and keeps 5007 onward. A body that is too short
				// throws, and the exception is printed, so displayBody keeps its earlier value.
				displayBody = body.substring(bodyOffset, bodyOffset + 501);
				if (displayBody != null && displayBody.length() != 0)
					displayBody = displayBody.substring(7);
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else
			displayBody = "";

		try {
			// Unpadded month and day, for example "3. 9".
			titleText = String.valueOf(month) + ". " + String.valueOf(currentDay);
			views.setTextViewText(R.id.wicon_text_sdate, titleText);
			views.setTextViewText(R.id.wicon_text_sday, " (" + weekdayName + ")");
			views.setTextViewText(R.id.wicon_text_sbody, displayBody.trim());
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		holidayFlag = isHolidayDate(displayYear, displayMonth, selectedDay);

		// 일요일·휴일·토요일 날짜 색상
		if ((todayWeekday == 1) || (holidayMarked == true) || (holidayFlag == 1)) {
			int widget_color_check = disp_gbn == 1 ? R.color.sunday : R.color.click;
			views.setTextColor(R.id.wicon_text_sdate, ContextCompat.getColor(context, widget_color_check));
		} else {
			if (todayWeekday == 7) {
				int widget_color_check = disp_gbn == 1 ? R.color.ori_blue : R.color.bora6;
				views.setTextColor(R.id.wicon_text_sdate, ContextCompat.getColor(context, widget_color_check));
			} else {
				views.setTextColor(R.id.wicon_text_sdate, Color.rgb(255, 255, 255));
			}
		}

		if (todayWeekday == 1) {
			int widget_color_check = disp_gbn == 1 ? R.color.sunday : R.color.click;
			views.setTextColor(R.id.wicon_text_sday, ContextCompat.getColor(context, widget_color_check));
		} else if (todayWeekday == 7) {
			int widget_color_check = disp_gbn == 1 ? R.color.ori_blue : R.color.bora6;
			views.setTextColor(R.id.wicon_text_sday, ContextCompat.getColor(context, widget_color_check));
		} else {
			views.setTextColor(R.id.wicon_text_sday, Color.rgb(255, 255, 255));
		}

		// 폰트 적용
		SharedPreferences pref5 = context.getSharedPreferences("FontSize", Context.MODE_PRIVATE);
		// A stored size of 0 means unset; it is replaced by 13 and written back.
		int font = pref5.getInt("font11", 0);
		if(font == 0){
			font = 13;
			pref5.edit().putInt("font11", 13).commit();
		}
		
		double fps = context.getResources().getConfiguration().fontScale;
		// System font scale shrinks the sizes: at font 13 and a scale of 1.3 the date is 10,
		// weekday and notes 9, and body 10; above 1.05 the date, weekday and notes drop by 1.
		if (fps > 1.2) {
			views.setFloat(R.id.wicon_text_sdate, "setTextSize", font +1 -4);
			views.setFloat(R.id.wicon_text_sday, "setTextSize", font -4);
			views.setFloat(R.id.wicon_text_sholiday, "setTextSize", font -4);			
			views.setFloat(R.id.wicon_text_sbody, "setTextSize", font -3);
		} else if (fps > 1.05) {
			views.setFloat(R.id.wicon_text_sdate, "setTextSize", font -1);
			views.setFloat(R.id.wicon_text_sday, "setTextSize", font -1);
			views.setFloat(R.id.wicon_text_sholiday, "setTextSize", font -1);			
			views.setFloat(R.id.wicon_text_sbody, "setTextSize", font);
		} else {
			views.setFloat(R.id.wicon_text_sdate, "setTextSize", font +1);
			views.setFloat(R.id.wicon_text_sday, "setTextSize", font);
			views.setFloat(R.id.wicon_text_sholiday, "setTextSize", font);			
			views.setFloat(R.id.wicon_text_sbody, "setTextSize", font);
		}
		
		pref5 = context.getSharedPreferences("widget6", Context.MODE_PRIVATE);
		// Body colour choice: 2 is black, 3 green, anything else white.
		int fnt_c_id = pref5.getInt("fontcolor", 0);
		int font_c = R.color.white2;
		if (fnt_c_id == 1) {
			font_c = R.color.white2;
		} else if (fnt_c_id == 2) {	// black
			font_c = R.color.black2;
		} else if (fnt_c_id == 3) {	// green
			font_c = R.color.green2;
		} else {
			font_c = R.color.white2;
		}
		fontColor = ContextCompat.getColor(context, font_c);
		views.setTextColor(R.id.wicon_text_sbody, fontColor);

		// 일정 구분별 색상
		int color_holiday = ContextCompat.getColor(context, R.color.sunday3);
		int color_g = ContextCompat.getColor(context, R.color.widget_day);
		int color_t = ContextCompat.getColor(context, R.color.today3);
		int color_s = ContextCompat.getColor(context, R.color.salgu8);
		
		try {
			// Joins the non-empty groups, with a newline before each group that follows a
			// non-empty one. The four spans cover consecutive ranges by length: first "A" and
			// second "\nB" colour [0,1) and [1,3).
			if (!(firstNote + secondNote + thirdNote + fourthNote).equals("")) {
				String first = "";
				String second = "";
				String third = "";
				String fourth = "";
				
				if (!firstNote.equals("")) {
					first = firstNote.trim();
				}

				if (!secondNote.equals("")) {
					second = (!firstNote.equals("")) ? ("\n" + secondNote.trim()) : secondNote.trim();
				}

				if (!thirdNote.equals("")) {
					third = (firstNote.equals("") && secondNote.equals("")) ? thirdNote.trim() : ("\n" + thirdNote.trim());
				}
				
				if (!fourthNote.equals("")) {
					fourth = (firstNote.equals("") && secondNote.equals("") && thirdNote.equals("")) ? fourthNote.trim() : ("\n" + fourthNote.trim() );
				}

				String text = first + second + third + fourth;

				SpannableString ss = new SpannableString(text);
				ss.setSpan(new ForegroundColorSpan(color_holiday), (0), (0 + first.length()), 
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				ss.setSpan(new ForegroundColorSpan(color_g), (0 + first.length()), (0 + first.length() + second.length()), 
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				ss.setSpan( new ForegroundColorSpan(color_t), (0 + first.length() + second.length()), (0 + first.length() + second.length() + third.length()),
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				ss.setSpan( new ForegroundColorSpan(color_s), (0 + first.length() + second.length() + third.length()), (0 + first.length() + second.length() + third.length() + fourth.length()),
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

				views.setTextViewText(R.id.wicon_text_sholiday, ss);
				views.setViewVisibility(R.id.wicon_text_sholiday, TextView.VISIBLE);

			} else {
				views.setTextViewText(R.id.wicon_text_sholiday, "");
				// With no notes the view is hidden, so it takes no space in the layout.
				views.setViewVisibility(R.id.wicon_text_sholiday, TextView.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Instruct the widget manager to update the widget
		appWidgetManager.updateAppWidget(widgetId, views);
	}

	@Override
	public void onDisabled(Context context) {
		// Records the widget as off. The lookup uses FLAG_NO_CREATE with the same component,
		// action and request code 0 as in onUpdate, so it returns the armed alarm's PendingIntent
		// or null, and cancelAlarm then skips a null.
		SharedPreferences.Editor edit = context.getSharedPreferences("widget6", Context.MODE_PRIVATE).edit();
		edit.putInt("onoff", 0);
		edit.commit();
		// 이전 알람이 존재하면 해제
		Intent alarmUpdate = new Intent(context, Widget06.class);
		alarmUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		alarmIntent = PendingIntent.getBroadcast(context, 0, alarmUpdate, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		cancelAlarm();

		super.onDisabled(context);
	}

	@Override
	public void onEnabled(Context context) {
		// Records the widget as on and queues the help toast twice, so it stays on screen longer.
		SharedPreferences.Editor edit = context.getSharedPreferences("widget6", Context.MODE_PRIVATE).edit();
		edit.putInt("onoff", 1);
		edit.commit();

		String msg = "위젯 비정상시, 앱 상단\n문제해결을 참조하세요 !";
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();

		super.onEnabled(context);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		String action = intent.getAction();

		// The midnight alarm intent carries no widget id extras, so this branch looks up every id
		// for this provider and calls onUpdate itself.
		if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			ComponentName componentName = new ComponentName(context, Widget06.class);
			onUpdate(context, appWidgetManager, appWidgetManager.getAppWidgetIds(componentName));
		}
	}

	/**
	 * 현 위젯이 속한 AppWidget의 모든 ID에 대해서 루프를 돌면서 updateWidget을 호출합니다.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// 전달받은 컨텍스트가 속한 패키지와 클래스 명을 이용하여 ComponentName     
		//  객체를 생성합니다.
		ComponentName componentName = new ComponentName(context, getClass());
		// Componentname과 관련된 AppWidgetId를 가져옵니다.
		int[] widgetIds = appWidgetManager.getAppWidgetIds(componentName);
		// Ignores the passed ids and updates every instance of this provider.
		super.onUpdate(context, appWidgetManager, widgetIds);

		// One RemoteViews is shared by all ids; each updateWidget call overwrites its contents
		// before pushing them.
		views = new RemoteViews(context.getPackageName(), R.layout.main_iconsch);

		Intent active = new Intent();
		active.addCategory(Intent.CATEGORY_BROWSABLE);
		// An explicit component makes a tap on the widget open the app's ScheduleMain activity.
		active.setComponent(new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.ScheduleMain"));

		PendingIntent launchIntent = PendingIntent.getActivity(context, 0, active, PendingIntent.FLAG_IMMUTABLE);

		ComponentName componentName2 = new ComponentName(context, Widget06.class);

		views.setOnClickPendingIntent(R.id.wicon_sch_layout, launchIntent);

		// Instruct the widget manager to update the widget
		appWidgetManager.updateAppWidget(componentName2, views);

		// App Widget ID 변수만큼 반복하며 id값을 가져와 updateWidget을 실행
		for (int widgetId : widgetIds) {
			updateWidget(context, appWidgetManager, widgetId);
		}

		// 이전 알람이 존재하면 해제
		cancelAlarm();
		
		// 자정에 알람이 울리도록 설정
		Calendar calendar = Calendar.getInstance();
		// Hour 24 rolls over to 00:00 of the next day in the lenient Calendar; milliseconds keep
		// their current value.
		calendar.set(Calendar.HOUR_OF_DAY, 24);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		
		// 알람 시각에 위젯 새로고침 브로드캐스트
		Intent intent = new Intent(context, Widget06.class);
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

		// 장치가 슬립 모드 상태일 때에도 AlarmManager로 설정한 시각에 작업을 수행할 수 있도록 PendingIntent를 생성합니다.
		alarmIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

		// From API 31 the exact-alarm permission is checked. Without it, the settings screen is
		// opened and an inexact idle-allowed alarm is set in its place. Other API 23+ devices get
		// setExactAndAllowWhileIdle, and older ones setExact.
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ){
			// 정확한 알람 권한이 없으면 설정 화면을 띄움
			if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
				AlarmManager exactAlarmManager = ContextCompat.getSystemService(context, AlarmManager.class);
				if (exactAlarmManager != null && !exactAlarmManager.canScheduleExactAlarms()) {
					Intent settingsIntent = new Intent();
					settingsIntent.setAction(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
					settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(settingsIntent);
					alarmManager.setAndAllowWhileIdle(AlarmManager.RTC, calendar.getTimeInMillis(), alarmIntent);
					return;
				}
			}
		   alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC, calendar.getTimeInMillis(), alarmIntent);
		} else {
		   alarmManager.setExact(AlarmManager.RTC, calendar.getTimeInMillis(), alarmIntent);
		}
	}
}
