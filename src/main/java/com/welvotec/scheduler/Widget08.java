/*
 * Draws a five-row, seven-column month calendar as a home-screen app widget and keeps it current.
 * Broadcasts arrive at onReceive. The previous and next buttons there become a new stored month,
 * and each handled action then calls onUpdate. onUpdate wires the click targets, calls
 * updateWidget for each widget id, and schedules an alarm for the next midnight that returns as an
 * update broadcast. updateWidget picks the month and draws day numbers and lunar labels. It then
 * reads the schedule store and folds its items into four per-cell text arrays through
 * addItemToCell, addMemo and appendText, and finally turns those arrays into colored spans. The
 * helpers pass data through instance fields such as cellIndex, itemIndex, weekOffset and the solar
 * and lunar outputs, so each field must be set just before the helper that reads it.
 */
package com.welvotec.scheduler;

import app.model.ScheduleEntry;
import app.model.ScheduleStore;


import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.alarm.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Instance fields carry state between the helper methods during one onReceive call. The static
 * fields keep their values across broadcasts for as long as the process lives, so a value left by
 * one draw is what the next draw starts from unless it is set again.
 */
@SuppressLint("DefaultLocale") public class Widget08 extends AppWidgetProvider {
    /**
     * The three button actions. onReceive compares incoming actions with these fields.
     * updateWidget compares lastAction with the same text written out as literals, so a changed
     * action value has to be changed in both places or the button highlight stops matching.
     */
    private static String prevMonthAction = "com.welvotec.scheduler.Pending_Month_Action2";
    private static String nextMonthAction = "com.welvotec.scheduler.Pending_Month_Action3";
    private static String refreshAction = "com.welvotec.scheduler.Pending_Month_Action5";
    /**
     * The month on screen. month is 0-based as in Calendar.MONTH, so the title shows month + 1 and
     * the 1-based lookups receive month + 1. onReceive and updateWidget write these fields, and
     * expandRepeats, the lunar pass and the holiday passes read year from here instead of taking
     * it as an argument.
     */
    private static int year;
    private static int month;
    private static int day;
    /**
     * Length in characters of each per-cell block in the month data string. updateWidget sets it
     * to 500 or 1500 from the month file size just before it reads the blocks.
     */
    private static int fileSizeLimit = 500;
    /**
     * The clock's year and 0-based month, taken on every draw. The today frame is drawn only when
     * these equal the shown year and month.
     */
    private static int todayYear;
    private static int todayMonth;
    /**
     * Kept from the last onUpdate so cancelAlarm can remove the alarm. Both are null again after
     * the process restarts, so onDisabled rebuilds them before cancelling.
     */
    private static PendingIntent alarmIntent;
    private static AlarmManager alarmManager;
    /**
     * Loop position shared by updateWidget and addItemToCell. addItemToCell reads the title of
     * items.get(itemIndex), so it may only be called from a loop that walks items with this field.
     * The memo loop reuses the same field to walk entries instead, and addMemo does not read it.
     */
    private int itemIndex;
    /**
     * Results of convertToSolar, read right after each call. A conversion that throws leaves the
     * values of the previous call in place.
     */
    private int solarYear;
    private int solarMonth;
    private int solarDay;
    /**
     * Weekday wanted by a repeat rule, from 1 to 7, in Calendar.DAY_OF_WEEK numbering where 1 is
     * Sunday and 7 is Saturday. parseWeekCode sets it, as does the inline letter test in
     * updateWidget, and the n-th weekday formulas compare it with the weekday of the 1st.
     */
    private int weekOffset;
    /**
     * Input to parseWeekCode: the letter part of a day code after its leading digit is removed,
     * e.g. "B" from "2B".
     */
    private String weekCode;
    /**
     * Day of month computed for an n-th weekday rule, e.g. 12 for the second Monday of a month
     * whose 1st is a Thursday.
     */
    private int cellDay;
    private int sundayColor;
    private int saturdayColor;
    /**
     * Number of days drawn in sequence from the first cell. It starts as the month length and is
     * lowered by one or two when the month does not fit five rows, because the cut days are
     * written into cells of an earlier row instead.
     */
    private int daysInMonth;
    /**
     * Background color as #AARRGGBB: the alpha derived from the transparency setting followed by
     * black, e.g. #66000000 for a setting of 40.
     */
    private String colorHex;
    /**
     * Target cell from 0 to 34 for appendText, addItemToCell and addMemo. Callers set it to
     * weekday - 1 + day - 1, so day 1 lands in the column of the month's first weekday.
     * addItemToCell and addMemo may move it up a row for the cut days 30 and 31.
     */
    private int cellIndex;
    /**
     * Day-of-month text of the item being placed. addItemToCell compares it with "30" and "31" as
     * strings to decide whether the cell moves up a row, so a padded value such as "030" would not
     * match.
     */
    private String dayCode;
    /**
     * Lunar month and day of the item before convertToSolar replaced them; the late-month test
     * reads sourceMonth.
     */
    private int sourceMonth;
    private int sourceDay;
    /**
     * Created anew in each updateWidget call. It supplies the schedule text, its parser and the
     * month file names used by the rest of that draw.
     */
    private ScheduleStore scheduleDbHelper;
    /**
     * Reused by convertToLunar for every day drawn. updateWidget creates both before its first
     * convertToLunar call; without them that call would throw a NullPointerException.
     */
    private Calendar calendar;
    private android.icu.util.ChineseCalendar lunarCalendar;
    /**
     * 1 after a previous or next tap, so updateWidget shows the stored month; 0 after a refresh
     * tap, so it shows the current month. It is an instance field that onReceive sets just before
     * it calls onUpdate on the same instance.
     */
    private int mode;
    /**
     * Stored year, 0-based month and day read back from the widget8 preferences when the stored
     * month is to be shown.
     */
    private int syear;
    private int smonth;
    private int sdate;
    /**
     * Calendar.DAY_OF_WEEK of the 1st of the shown month, 1 for Sunday through 7 for Saturday. The
     * 1st sits in cell weekday - 1, so for weekday 4 it is cell 3.
     */
    private int weekday;
    /**
     * Real length of the shown month. Unlike daysInMonth it is not lowered, so the holiday marks
     * and the calendar type T length test use the full month.
     */
    private int maxDay;
    /**
     * 0 when the month fits in 35 cells. 1 means 30 days starting on a Saturday: day 30 shares day
     * 23's cell. 2 means 31 days starting on a Saturday: days 30 and 31 share the cells of days 23
     * and 24. 3 means 31 days starting on a Friday: day 31 shares day 24's cell.
     */
    private int shiftKind;
    /**
     * Loop position over items inside expandRepeats.
     */
    private int itemPos;
    /**
     * Dates produced by expandRepeats, each written as a two-digit month, a two-digit day and then
     * the title, e.g. "0312" followed by the title for month 3, day 12. The memo loop reads the
     * string back by position.
     */
    private ArrayList<String> entries;
    /**
     * Pieces of one entries string, split by the memo loop so that addMemo can read the day and
     * the text.
     */
    private String entryMonth;
    private String entryDay;
    private String entryText;
    /**
     * Day number being drawn or checked, counting from 1.
     */
    private int cellCounter;
    /**
     * Schedule items parsed from the store on each draw. The lunar and n-th weekday passes rewrite
     * their month and day in place before the placement pass reads them.
     */
    private ArrayList<ScheduleEntry> items = null;
    /**
     * Outputs of convertToLunar: the 1-based lunar month, the lunar day and the leap-month flag,
     * all zeroed at the start of each call.
     */
    private int lunarMonthNo = 0;
    private int lunarDayNo = 0;
    private int leapNum = 0;
    /**
     * Read from the widget8 ing_gbn key. The value 88 makes one draw show the stored month, and
     * the key is reset to 0 at once.
     */
    private int i_gbn = 0;
    /**
     * Lock setting and unlock state from LastValFile. pwdMode 1 with pwdOk other than 1 makes
     * updateWidget hide every cell and skip all storage reads.
     */
    private int pwdMode = 0;
    private int pwdOk = 0;
    /**
     * Action of the broadcast being handled. updateWidget uses it to pick which button gets the
     * brief highlight.
     */
    private String lastAction = "";
    /**
     * Built in onUpdate and filled by updateWidget. The same object is reused for every widget id
     * in one onUpdate pass, which is why updateWidget resets all cells before drawing.
     */
    RemoteViews views = null;
    private int textColor = 0;
    /**
     * Set to 1 before an addItemToCell call when the item should also mark its day.
     */
    private int hasMark = 0;
    /**
     * Result of isHoliday for the day being checked.
     */
    private int specialFlag = 0;
    /**
     * One slot per cell in the same order as the view id arrays: indices 0, 7, 14, 21 and 28 are
     * the first column, which takes the Sunday color. A 1 makes the renderer recolor that cell's
     * day number and background.
     */
    private int[] marks = new int[35];
    /**
     * Per-cell text layers, merged into the cell's schedule text at the end with one color per
     * layer. texts1 holds type 1 and type 6 items, texts2 the lookupHoliday labels and type 3
     * items, texts3 the items with calendar type T, and texts4 the dates expanded from repeats.
     */
    private String[] texts1 = new String[35];
    private String[] texts2 = new String[35];
    private String[] texts3 = new String[35];
    private String[] texts4 = new String[35];
    /**
     * Lunar label per day number, indexed by cellCounter rather than by cell.
     */
    private String[] lunarSpeLabels = new String[35];
    /**
     * Selects the layer addItemToCell writes: 1 for texts1, 2 for texts2, 3 for texts3. Any other
     * value writes no text, although the mark is still set.
     */
    private int textKind = 0;

    /**
     * Explicit broadcast back to this provider. onReceive recognises it by prevMonthAction and
     * steps the stored month one back.
     */
    private PendingIntent buildPrevIntent(Context context, int viewId) {
        Intent intent = new Intent(context, Widget08.class);
        intent.setAction(prevMonthAction);
        intent.putExtra("viewId", viewId);
        // The view id serves as request code and each builder uses its own action, so the three
        // button intents never replace one another.
        return PendingIntent.getBroadcast(context, viewId, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Same as buildPrevIntent but with nextMonthAction. onReceive steps the stored month one
     * forward.
     */
    private PendingIntent buildNextIntent(Context context, int viewId) {
        Intent intent = new Intent(context, Widget08.class);
        intent.setAction(nextMonthAction);
        intent.putExtra("viewId", viewId);
        return PendingIntent.getBroadcast(context, viewId, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Wired to the month title only when no lock is set. onReceive then sets mode 0 and redraws
     * the current month.
     */
    private PendingIntent buildRefreshIntent(Context context, int viewId) {
        Intent intent = new Intent(context, Widget08.class);
        intent.setAction(refreshAction);
        intent.putExtra("viewId", viewId);
        return PendingIntent.getBroadcast(context, viewId, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Adds a line to texts2 of the cell held in cellIndex, so the caller sets cellIndex first. An
     * empty slot takes the text as it is. Otherwise the old text is trimmed and the new line
     * follows a newline, e.g. "A" and then "B" gives "A\nB".
     */
    public void appendText(int cell, String text) {
        try {
            // An index outside 0 to 34 or a null slot is logged by the catch below, and the cell
            // stays unchanged.
            if (this.texts2[this.cellIndex].equals("")) {
                this.texts2[this.cellIndex] = text;
            } else {
                this.texts2[this.cellIndex] = this.texts2[this.cellIndex].trim() + "\n" + text;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Writes the title of items.get(itemIndex) into the layer chosen by textKind at cellIndex.
     * First it moves a cut day 30 or 31 up one row, and it sets marks when hasMark is 1. Before
     * the call the caller sets itemIndex, cellIndex, dayCode, hasMark and textKind.
     */
    public void addItemToCell() {
        try {
            // the last days of a month may share a cell with an earlier week
            if ((this.shiftKind == 1 || this.shiftKind == 2) && this.dayCode.equals("30")) {
                // Example for shiftKind 2 with the 1st on a Saturday: day 31 arrives as 7 - 1 + 31
                // - 1 = 36 and becomes 29, the cell that also shows day 24. Day 30 arrives as 35
                // and becomes 28, day 23's cell.
                this.cellIndex -= 7;
            } else if ((this.shiftKind == 2) && this.dayCode.equals("31")) {
                this.cellIndex -= 7;
            } else if ((this.shiftKind == 3) && this.dayCode.equals("31")) {
                this.cellIndex -= 7;
            }
            // The mark is set after the move, so a cut day marks the shared cell.
            if (this.hasMark == 1) {
                this.marks[this.cellIndex] = 1;
            }
            // Each layer keeps one title per line. The text already held is trimmed before the
            // newline and the new title, and the title itself is trimmed too.
            if (this.textKind == 1) {
                if (this.texts1[this.cellIndex].equals("")) {
                    this.texts1[this.cellIndex] = this.items.get(this.itemIndex).getTitle().trim();
                } else {
                    this.texts1[this.cellIndex] = this.texts1[this.cellIndex].trim() + "\n" + this.items.get(this.itemIndex).getTitle().trim();
                }
            } else if (this.textKind == 2) {
                if (this.texts2[this.cellIndex].equals("")) {
                    this.texts2[this.cellIndex] = this.items.get(this.itemIndex).getTitle().trim();
                } else {
                    this.texts2[this.cellIndex] = this.texts2[this.cellIndex].trim() + "\n" + this.items.get(this.itemIndex).getTitle().trim();
                }
            } else if (this.textKind == 3) {
                if (this.texts3[this.cellIndex].equals("")) {
                    this.texts3[this.cellIndex] = this.items.get(this.itemIndex).getTitle().trim();
                } else {
                    this.texts3[this.cellIndex] = this.texts3[this.cellIndex].trim() + "\n" + this.items.get(this.itemIndex).getTitle().trim();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Turns every type 7 item into concrete dates of the shown year and adds them to entries.
     * getMonth 0 means all twelve months, and 1 to 12 means that month only. The first digit of
     * getDay is 0 for every week, or a week number with 5 for the last such weekday. The rest of
     * getDay is the weekday letter read by parseWeekCode. entries must exist before the call, and
     * updateWidget later keeps only the dates in the shown month.
     */
    public void expandRepeats() {
        // Any exception, such as a non-numeric month or an empty day code, ends the whole
        // expansion; entries keeps what was added before it.
        try {
            for (this.itemPos = 0; this.itemPos < this.items.size(); ++this.itemPos) {
                if (this.items.get(this.itemPos).getType() != 7) {
                    continue;
                }
                // A fresh Calendar per item, with only the year taken from Widget08.year. The time
                // of day stays that of the call, and the day arithmetic below does not depend on
                // it.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, Widget08.year);
                int recMonth = Integer.parseInt(this.items.get(this.itemPos).getMonth());
                // recType is the leading digit of the day code; 0 selects the weekly form, any
                // other digit the n-th weekday form.
                int recType = Integer.parseInt(this.items.get(this.itemPos).getDay().substring(0, 1));
                String entry;
                if (recMonth == 0) {
                    if (recType == 0) {
                        // every week of the year
                        calendar.set(Calendar.MONTH, 0);
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        int firstWeekday = calendar.get(Calendar.DAY_OF_WEEK);
                        this.weekCode = this.items.get(this.itemPos).getDay().substring(1);
                        this.parseWeekCode();
                        // Moves from the 1st to the first wanted weekday. Example: the 1st is a
                        // Thursday (5) and the rule wants Monday (2); 5 > 2, so the date moves 2 +
                        // 7 - 5 = 4 days on, to the 5th. When the 1st already matches, the second
                        // branch adds 0.
                        if (firstWeekday > this.weekOffset) {
                            calendar.add(Calendar.DATE, this.weekOffset + 7 - firstWeekday);
                        }
                        if (firstWeekday <= this.weekOffset) {
                            calendar.add(Calendar.DATE, this.weekOffset - firstWeekday);
                        }
                        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
                        // Gregorian leap rule: divisible by 4 and not by 100, or divisible by 400.
                        // A year divisible by 100 but not by 400 therefore counts 365 days.
                        int totalDays = Widget08.year % 4 == 0 && Widget08.year % 100 != 0
                                || Widget08.year % 400 == 0 ? 366 : 365;

                        // Steps a week at a time up to day totalDays. dayOfYear is advanced
                        // alongside the calendar rather than read back from it, so the loop ends
                        // after the last wanted weekday of the year.
                        while (dayOfYear < totalDays + 1) {
                            int currentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
                            // The day of year is turned back into a month and a day with a
                            // separate Calendar, while the stepping calendar keeps advancing by
                            // DATE.
                            Calendar recCal = Calendar.getInstance();
                            recCal.set(Calendar.YEAR, Widget08.year);
                            recCal.set(Calendar.DAY_OF_YEAR, currentDayOfYear);
                            int recMonthIndex = recCal.get(Calendar.MONTH);
                            int recDay = recCal.get(Calendar.DAY_OF_MONTH);
                            // The month is written 1-based and both parts are zero-padded, so
                            // month 1, day 5 gives "0105" followed by the title.
                            entry = this.twoDigits(recMonthIndex + 1) + this.twoDigits(recDay) + this.items.get(this.itemPos).getTitle();
                            this.entries.add(entry);
                            calendar.add(Calendar.DATE, 7);
                            dayOfYear += 7;
                        }
                    } else {
                        // the n-th (or last) weekday of every month
                        for (int monthNum = 1; monthNum < 13; ++monthNum) {
                            int monthIndex = monthNum - 1;
                            calendar.set(Calendar.MONTH, monthIndex);
                            calendar.set(Calendar.DAY_OF_MONTH, 1);
                            int firstWeekday = calendar.get(Calendar.DAY_OF_WEEK);
                            this.weekCode = this.items.get(this.itemPos).getDay();
                            int weekNo = Integer.parseInt(this.weekCode.substring(0, 1));
                            this.weekCode = this.weekCode.substring(1);
                            this.parseWeekCode();
                            // Week number 5 means the last such weekday. Example: the last day is
                            // the 31st, a Tuesday (3), and the rule wants Friday (6); 3 - 6 = -3,
                            // plus 7 is 4, so the date is 31 - 4 = 27.
                            if (weekNo == 5) {
                                int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                                calendar.set(Widget08.year, monthIndex, lastDay);
                                int back = calendar.get(Calendar.DAY_OF_WEEK) - this.weekOffset;
                                if (back < 0) {
                                    back += 7;
                                }
                                calendar.set(Widget08.year, monthIndex, lastDay - back);
                                int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
                                Calendar recCal = Calendar.getInstance();
                                recCal.set(Calendar.YEAR, Widget08.year);
                                recCal.set(Calendar.DAY_OF_YEAR, dayOfYear);
                                int recMonthIndex = recCal.get(Calendar.MONTH);
                                int recDay = recCal.get(Calendar.DAY_OF_MONTH);
                                entry = this.twoDigits(recMonthIndex + 1) + this.twoDigits(recDay) + this.items.get(this.itemPos).getTitle();
                            } else {
                                // Week numbers 1 to 4. When the wanted weekday comes before the
                                // 1st's weekday, the first match falls in the next calendar week.
                                // Example: the 1st is a Thursday (5) and the rule is the second
                                // Monday (2), giving 2 * 7 + 2 - 4 = 12. If the 1st is a Monday
                                // (2) and the rule is the first Wednesday (4), the second branch
                                // gives 0 * 7 + 4 - 1 = 3.
                                if (firstWeekday > this.weekOffset) {
                                    this.cellDay = weekNo * 7 + this.weekOffset - (firstWeekday - 1);
                                }
                                if (firstWeekday <= this.weekOffset) {
                                    weekNo--;
                                    firstWeekday--;
                                    this.cellDay = weekNo * 7 + this.weekOffset - firstWeekday;
                                }
                                // A computed day past the end of the month adds nothing for that
                                // month, and the loop goes on with the next one.
                                if (this.cellDay > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                                    continue;
                                }
                                calendar.set(Widget08.year, monthIndex, this.cellDay);
                                int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
                                Calendar recCal = Calendar.getInstance();
                                recCal.set(Calendar.YEAR, Widget08.year);
                                recCal.set(Calendar.DAY_OF_YEAR, dayOfYear);
                                int recMonthIndex = recCal.get(Calendar.MONTH);
                                int recDay = recCal.get(Calendar.DAY_OF_MONTH);
                                entry = this.twoDigits(recMonthIndex + 1) + this.twoDigits(recDay) + this.items.get(this.itemPos).getTitle();
                            }
                            this.entries.add(entry);
                        }
                    }
                } else {
                    // A specific month: the same two forms, limited to that month.
                    int monthIndex = recMonth - 1;
                    if (recType == 0) {
                        // every week of the given month
                        calendar.set(Calendar.MONTH, monthIndex);
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        int firstWeekday = calendar.get(Calendar.DAY_OF_WEEK);
                        this.weekCode = this.items.get(this.itemPos).getDay().substring(1);
                        this.parseWeekCode();
                        if (firstWeekday > this.weekOffset) {
                            calendar.add(Calendar.DATE, this.weekOffset + 7 - firstWeekday);
                        }
                        if (firstWeekday <= this.weekOffset) {
                            calendar.add(Calendar.DATE, this.weekOffset - firstWeekday);
                        }
                        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

                        // Weekly form within one month: every match up to and including the last
                        // day, e.g. the 3rd, 10th, 17th, 24th and 31st.
                        while (dayOfMonth < lastDay + 1) {
                            int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
                            Calendar recCal = Calendar.getInstance();
                            recCal.set(Calendar.YEAR, Widget08.year);
                            recCal.set(Calendar.DAY_OF_YEAR, dayOfYear);
                            int recMonthIndex = recCal.get(Calendar.MONTH);
                            int recDay = recCal.get(Calendar.DAY_OF_MONTH);
                            entry = this.twoDigits(recMonthIndex + 1) + this.twoDigits(recDay) + this.items.get(this.itemPos).getTitle();
                            this.entries.add(entry);
                            calendar.add(Calendar.DATE, 7);
                            dayOfMonth += 7;
                        }
                    } else {
                        // the n-th (or last) weekday of the given month
                        calendar.set(Calendar.MONTH, monthIndex);
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        int firstWeekday = calendar.get(Calendar.DAY_OF_WEEK);
                        this.weekCode = this.items.get(this.itemPos).getDay();
                        int weekNo = Integer.parseInt(this.weekCode.substring(0, 1));
                        this.weekCode = this.weekCode.substring(1);
                        this.parseWeekCode();
                        // Same last-weekday rule as in the twelve-month loop, applied to this
                        // month only.
                        if (weekNo == 5) {
                            int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                            calendar.set(Widget08.year, monthIndex, lastDay);
                            int back = calendar.get(Calendar.DAY_OF_WEEK) - this.weekOffset;
                            if (back < 0) {
                                back += 7;
                            }
                            calendar.set(Widget08.year, monthIndex, lastDay - back);
                            int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
                            Calendar recCal = Calendar.getInstance();
                            recCal.set(Calendar.YEAR, Widget08.year);
                            recCal.set(Calendar.DAY_OF_YEAR, dayOfYear);
                            int recMonthIndex = recCal.get(Calendar.MONTH);
                            int recDay = recCal.get(Calendar.DAY_OF_MONTH);
                            entry = this.twoDigits(recMonthIndex + 1) + this.twoDigits(recDay) + this.items.get(this.itemPos).getTitle();
                            this.entries.add(entry);
                        } else {
                            if (firstWeekday > this.weekOffset) {
                                this.cellDay = weekNo * 7 + this.weekOffset - (firstWeekday - 1);
                            }
                            if (firstWeekday <= this.weekOffset) {
                                weekNo--;
                                firstWeekday--;
                                this.cellDay = weekNo * 7 + this.weekOffset - firstWeekday;
                            }
                            // A day past the month end adds nothing for this item.
                            if (this.cellDay <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                                calendar.set(Widget08.year, monthIndex, this.cellDay);
                                int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
                                Calendar recCal = Calendar.getInstance();
                                recCal.set(Calendar.YEAR, Widget08.year);
                                recCal.set(Calendar.DAY_OF_YEAR, dayOfYear);
                                int recMonthIndex = recCal.get(Calendar.MONTH);
                                int recDay = recCal.get(Calendar.DAY_OF_MONTH);
                                entry = this.twoDigits(recMonthIndex + 1) + this.twoDigits(recDay) + this.items.get(this.itemPos).getTitle();
                                this.entries.add(entry);
                            }
                        }
                    }
                }
            }
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Adds entryText as a line to texts4 at cellIndex, after the same cut-day move as
     * addItemToCell but reading the day from entryDay. Example: shiftKind 3 with the 1st on a
     * Friday and entryDay "31" gives cellIndex 6 - 1 + 31 - 1 = 35, which moves to 28, the cell of
     * day 24.
     */
    public void addMemo() {
        try {
            // entryDay is parsed as a number here, so "031" and "31" both count as day 31, unlike
            // the string test in addItemToCell.
            if ((this.shiftKind == 1 || this.shiftKind == 2) && Integer.parseInt(this.entryDay) == 30) {
                this.cellIndex -= 7;
            } else if ((this.shiftKind == 2) && Integer.parseInt(this.entryDay) == 31) {
                this.cellIndex -= 7;
            } else if ((this.shiftKind == 3) && Integer.parseInt(this.entryDay) == 31) {
                this.cellIndex -= 7;
            }
            // Unlike the other layers, the new text is added without trimming; only the text
            // already held is trimmed.
            if ("".equals(this.texts4[this.cellIndex])) {
                this.texts4[this.cellIndex] = this.entryText;
            } else {
                this.texts4[this.cellIndex] = this.texts4[this.cellIndex].trim() + "\n" + this.entryText;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Maps weekCode "A" to "G" onto weekOffset 1 to 7, the Calendar.DAY_OF_WEEK numbers from
     * Sunday to Saturday. Any other value leaves weekOffset at whatever the last call or item set,
     * and a null weekCode is logged.
     */
    public void parseWeekCode() {
        try {
            if (this.weekCode.equals("A")) {
                this.weekOffset = 1;
            } else if (this.weekCode.equals("B")) {
                this.weekOffset = 2;
            } else if (this.weekCode.equals("C")) {
                this.weekOffset = 3;
            } else if (this.weekCode.equals("D")) {
                this.weekOffset = 4;
            } else if (this.weekCode.equals("E")) {
                this.weekOffset = 5;
            } else if (this.weekCode.equals("F")) {
                this.weekOffset = 6;
            } else if (this.weekCode.equals("G")) {
                this.weekOffset = 7;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Returns the label stored for a solar date, or "" when none is stored. month is 1-based, so
     * updateWidget passes month + 1. Three fixed tables of 28 rows hold year, month, day and label
     * as strings. The table is chosen by comparing year with its first row's year, and within it
     * the first row whose month and day match wins. A year held in no table always yields "".
     */
    public String lookupHoliday(int year, int month, int day) {
        String holidayName = "";
        try {
            // The tables are rebuilt on each call, and updateWidget calls this once per drawn day
            // of the shown month.
            String[][] hSolar = new String[28][4];
            String[][] hSolar2 = new String[28][4];
            String[][] hSolar3 = new String[28][4];
            hSolar2[0][0] = "2023";
            hSolar2[0][1] = "1";
            hSolar2[0][2] = "6";
            hSolar2[0][3] = "<소한>";
            hSolar2[1][0] = "2023";
            hSolar2[1][1] = "1";
            hSolar2[1][2] = "20";
            hSolar2[1][3] = "<대한>";
            hSolar2[2][0] = "2023";
            hSolar2[2][1] = "2";
            hSolar2[2][2] = "4";
            hSolar2[2][3] = "<입춘>";
            hSolar2[3][0] = "2023";
            hSolar2[3][1] = "2";
            hSolar2[3][2] = "19";
            hSolar2[3][3] = "<우수>";
            hSolar2[4][0] = "2023";
            hSolar2[4][1] = "3";
            hSolar2[4][2] = "6";
            hSolar2[4][3] = "<경칩>";
            hSolar2[5][0] = "2023";
            hSolar2[5][1] = "3";
            hSolar2[5][2] = "21";
            hSolar2[5][3] = "<춘분>";
            hSolar2[6][0] = "2023";
            hSolar2[6][1] = "4";
            hSolar2[6][2] = "5";
            hSolar2[6][3] = "<청명>";
            hSolar2[7][0] = "2023";
            hSolar2[7][1] = "4";
            hSolar2[7][2] = "20";
            hSolar2[7][3] = "<곡우>";
            hSolar2[8][0] = "2023";
            hSolar2[8][1] = "5";
            hSolar2[8][2] = "6";
            hSolar2[8][3] = "<입하>";
            hSolar2[9][0] = "2023";
            hSolar2[9][1] = "5";
            hSolar2[9][2] = "21";
            hSolar2[9][3] = "<소만>";
            hSolar2[10][0] = "2023";
            hSolar2[10][1] = "6";
            hSolar2[10][2] = "6";
            hSolar2[10][3] = "<망종>";
            hSolar2[11][0] = "2023";
            hSolar2[11][1] = "6";
            hSolar2[11][2] = "21";
            hSolar2[11][3] = "<하지>";
            hSolar2[12][0] = "2023";
            hSolar2[12][1] = "7";
            hSolar2[12][2] = "7";
            hSolar2[12][3] = "<소서>";
            hSolar2[13][0] = "2023";
            hSolar2[13][1] = "7";
            hSolar2[13][2] = "23";
            hSolar2[13][3] = "<대서>";
            hSolar2[14][0] = "2023";
            hSolar2[14][1] = "8";
            hSolar2[14][2] = "8";
            hSolar2[14][3] = "<입추>";
            hSolar2[15][0] = "2023";
            hSolar2[15][1] = "8";
            hSolar2[15][2] = "23";
            hSolar2[15][3] = "<처서>";
            hSolar2[16][0] = "2023";
            hSolar2[16][1] = "9";
            hSolar2[16][2] = "8";
            hSolar2[16][3] = "<백로>";
            hSolar2[17][0] = "2023";
            hSolar2[17][1] = "9";
            hSolar2[17][2] = "23";
            hSolar2[17][3] = "<추분>";
            hSolar2[18][0] = "2023";
            hSolar2[18][1] = "10";
            hSolar2[18][2] = "8";
            hSolar2[18][3] = "<한로>";
            hSolar2[19][0] = "2023";
            hSolar2[19][1] = "10";
            hSolar2[19][2] = "24";
            hSolar2[19][3] = "<상강>";
            hSolar2[20][0] = "2023";
            hSolar2[20][1] = "11";
            hSolar2[20][2] = "8";
            hSolar2[20][3] = "<입동>";
            hSolar2[21][0] = "2023";
            hSolar2[21][1] = "11";
            hSolar2[21][2] = "22";
            hSolar2[21][3] = "<소설>";
            hSolar2[22][0] = "2023";
            hSolar2[22][1] = "12";
            hSolar2[22][2] = "7";
            hSolar2[22][3] = "<대설>";
            hSolar2[23][0] = "2023";
            hSolar2[23][1] = "12";
            hSolar2[23][2] = "22";
            hSolar2[23][3] = "<동지>";
            hSolar2[24][0] = "2023";
            hSolar2[24][1] = "7";
            hSolar2[24][2] = "11";
            hSolar2[24][3] = "<초복>";
            hSolar2[25][0] = "2023";
            hSolar2[25][1] = "7";
            hSolar2[25][2] = "21";
            hSolar2[25][3] = "<중복>";
            hSolar2[26][0] = "2023";
            hSolar2[26][1] = "8";
            hSolar2[26][2] = "10";
            hSolar2[26][3] = "<말복>";
            hSolar2[27][0] = "2023";
            hSolar2[27][1] = "2";
            hSolar2[27][2] = "5";
            hSolar2[27][3] = "·대보름";
            hSolar3[0][0] = "2024";
            hSolar3[0][1] = "1";
            hSolar3[0][2] = "6";
            hSolar3[0][3] = "<소한>";
            hSolar3[1][0] = "2024";
            hSolar3[1][1] = "1";
            hSolar3[1][2] = "20";
            hSolar3[1][3] = "<대한>";
            hSolar3[2][0] = "2024";
            hSolar3[2][1] = "2";
            hSolar3[2][2] = "4";
            hSolar3[2][3] = "<입춘>";
            hSolar3[3][0] = "2024";
            hSolar3[3][1] = "2";
            hSolar3[3][2] = "19";
            hSolar3[3][3] = "<우수>";
            hSolar3[4][0] = "2024";
            hSolar3[4][1] = "3";
            hSolar3[4][2] = "5";
            hSolar3[4][3] = "<경칩>";
            hSolar3[5][0] = "2024";
            hSolar3[5][1] = "3";
            hSolar3[5][2] = "20";
            hSolar3[5][3] = "<춘분>";
            hSolar3[6][0] = "2024";
            hSolar3[6][1] = "4";
            hSolar3[6][2] = "4";
            hSolar3[6][3] = "<청명>";
            hSolar3[7][0] = "2024";
            hSolar3[7][1] = "4";
            hSolar3[7][2] = "19";
            hSolar3[7][3] = "<곡우>";
            hSolar3[8][0] = "2024";
            hSolar3[8][1] = "5";
            hSolar3[8][2] = "5";
            hSolar3[8][3] = "<입하>";
            hSolar3[9][0] = "2024";
            hSolar3[9][1] = "5";
            hSolar3[9][2] = "20";
            hSolar3[9][3] = "<소만>";
            hSolar3[10][0] = "2024";
            hSolar3[10][1] = "6";
            hSolar3[10][2] = "5";
            hSolar3[10][3] = "<망종>";
            hSolar3[11][0] = "2024";
            hSolar3[11][1] = "6";
            hSolar3[11][2] = "21";
            hSolar3[11][3] = "<하지>";
            hSolar3[12][0] = "2024";
            hSolar3[12][1] = "7";
            hSolar3[12][2] = "6";
            hSolar3[12][3] = "<소서>";
            hSolar3[13][0] = "2024";
            hSolar3[13][1] = "7";
            hSolar3[13][2] = "22";
            hSolar3[13][3] = "<대서>";
            hSolar3[14][0] = "2024";
            hSolar3[14][1] = "8";
            hSolar3[14][2] = "7";
            hSolar3[14][3] = "<입추>";
            hSolar3[15][0] = "2024";
            hSolar3[15][1] = "8";
            hSolar3[15][2] = "22";
            hSolar3[15][3] = "<처서>";
            hSolar3[16][0] = "2024";
            hSolar3[16][1] = "9";
            hSolar3[16][2] = "7";
            hSolar3[16][3] = "<백로>";
            hSolar3[17][0] = "2024";
            hSolar3[17][1] = "9";
            hSolar3[17][2] = "22";
            hSolar3[17][3] = "<추분>";
            hSolar3[18][0] = "2024";
            hSolar3[18][1] = "10";
            hSolar3[18][2] = "8";
            hSolar3[18][3] = "<한로>";
            hSolar3[19][0] = "2024";
            hSolar3[19][1] = "10";
            hSolar3[19][2] = "23";
            hSolar3[19][3] = "<상강>";
            hSolar3[20][0] = "2024";
            hSolar3[20][1] = "11";
            hSolar3[20][2] = "7";
            hSolar3[20][3] = "<입동>";
            hSolar3[21][0] = "2024";
            hSolar3[21][1] = "11";
            hSolar3[21][2] = "22";
            hSolar3[21][3] = "<소설>";
            hSolar3[22][0] = "2024";
            hSolar3[22][1] = "12";
            hSolar3[22][2] = "7";
            hSolar3[22][3] = "<대설>";
            hSolar3[23][0] = "2024";
            hSolar3[23][1] = "12";
            hSolar3[23][2] = "21";
            hSolar3[23][3] = "<동지>";
            hSolar3[24][0] = "2024";
            hSolar3[24][1] = "7";
            hSolar3[24][2] = "15";
            hSolar3[24][3] = "<초복>";
            hSolar3[25][0] = "2024";
            hSolar3[25][1] = "7";
            hSolar3[25][2] = "25";
            hSolar3[25][3] = "<중복>";
            hSolar3[26][0] = "2024";
            hSolar3[26][1] = "8";
            hSolar3[26][2] = "14";
            hSolar3[26][3] = "<말복>";
            hSolar3[27][0] = "2024";
            hSolar3[27][1] = "2";
            hSolar3[27][2] = "24";
            hSolar3[27][3] = "·대보름";
            hSolar[0][0] = "2025";
            hSolar[0][1] = "1";
            hSolar[0][2] = "5";
            hSolar[0][3] = "<소한>";
            hSolar[1][0] = "2025";
            hSolar[1][1] = "1";
            hSolar[1][2] = "20";
            hSolar[1][3] = "<대한>";
            hSolar[2][0] = "2025";
            hSolar[2][1] = "2";
            hSolar[2][2] = "3";
            hSolar[2][3] = "<입춘>";
            hSolar[3][0] = "2025";
            hSolar[3][1] = "2";
            hSolar[3][2] = "18";
            hSolar[3][3] = "<우수>";
            hSolar[4][0] = "2025";
            hSolar[4][1] = "3";
            hSolar[4][2] = "5";
            hSolar[4][3] = "<경칩>";
            hSolar[5][0] = "2025";
            hSolar[5][1] = "3";
            hSolar[5][2] = "20";
            hSolar[5][3] = "<춘분>";
            hSolar[6][0] = "2025";
            hSolar[6][1] = "4";
            hSolar[6][2] = "4";
            hSolar[6][3] = "<청명>";
            hSolar[7][0] = "2025";
            hSolar[7][1] = "4";
            hSolar[7][2] = "20";
            hSolar[7][3] = "<곡우>";
            hSolar[8][0] = "2025";
            hSolar[8][1] = "5";
            hSolar[8][2] = "5";
            hSolar[8][3] = "<입하>";
            hSolar[9][0] = "2025";
            hSolar[9][1] = "5";
            hSolar[9][2] = "21";
            hSolar[9][3] = "<소만>";
            hSolar[10][0] = "2025";
            hSolar[10][1] = "6";
            hSolar[10][2] = "5";
            hSolar[10][3] = "<망종>";
            hSolar[11][0] = "2025";
            hSolar[11][1] = "6";
            hSolar[11][2] = "21";
            hSolar[11][3] = "<하지>";
            hSolar[12][0] = "2025";
            hSolar[12][1] = "7";
            hSolar[12][2] = "7";
            hSolar[12][3] = "<소서>";
            hSolar[13][0] = "2025";
            hSolar[13][1] = "7";
            hSolar[13][2] = "22";
            hSolar[13][3] = "<대서>";
            hSolar[14][0] = "2025";
            hSolar[14][1] = "8";
            hSolar[14][2] = "7";
            hSolar[14][3] = "<입추>";
            hSolar[15][0] = "2025";
            hSolar[15][1] = "8";
            hSolar[15][2] = "23";
            hSolar[15][3] = "<처서>";
            hSolar[16][0] = "2025";
            hSolar[16][1] = "9";
            hSolar[16][2] = "7";
            hSolar[16][3] = "<백로>";
            hSolar[17][0] = "2025";
            hSolar[17][1] = "9";
            hSolar[17][2] = "23";
            hSolar[17][3] = "<추분>";
            hSolar[18][0] = "2025";
            hSolar[18][1] = "10";
            hSolar[18][2] = "8";
            hSolar[18][3] = "<한로>";
            hSolar[19][0] = "2025";
            hSolar[19][1] = "10";
            hSolar[19][2] = "23";
            hSolar[19][3] = "<상강>";
            hSolar[20][0] = "2025";
            hSolar[20][1] = "11";
            hSolar[20][2] = "7";
            hSolar[20][3] = "<입동>";
            hSolar[21][0] = "2025";
            hSolar[21][1] = "11";
            hSolar[21][2] = "22";
            hSolar[21][3] = "<소설>";
            hSolar[22][0] = "2025";
            hSolar[22][1] = "12";
            hSolar[22][2] = "7";
            hSolar[22][3] = "<대설>";
            hSolar[23][0] = "2025";
            hSolar[23][1] = "12";
            hSolar[23][2] = "22";
            hSolar[23][3] = "<동지>";
            hSolar[24][0] = "2025";
            hSolar[24][1] = "7";
            hSolar[24][2] = "20";
            hSolar[24][3] = "<초복>";
            hSolar[25][0] = "2025";
            hSolar[25][1] = "7";
            hSolar[25][2] = "30";
            hSolar[25][3] = "<중복>";
            hSolar[26][0] = "2025";
            hSolar[26][1] = "8";
            hSolar[26][2] = "9";
            hSolar[26][3] = "<말복>";
            hSolar[27][0] = "2025";
            hSolar[27][1] = "2";
            hSolar[27][2] = "12";
            hSolar[27][3] = "·대보름";
            // Each table holds a single year, so at most one branch can match and the order of the
            // branches does not change the result.
            if (year == Integer.parseInt(hSolar[0][0])) {
                for (int li = 0; li < 28; ++li) {
                    if (Integer.parseInt(hSolar[li][1]) != month || Integer.parseInt(hSolar[li][2])
                            != day) {
                        continue;
                    }
                    holidayName = hSolar[li][3];
                    break;
                }
            } else if (year == Integer.parseInt(hSolar2[0][0])) {
                for (int li = 0; li < 28; ++li) {
                    if (Integer.parseInt(hSolar2[li][1]) != month || Integer.parseInt(hSolar2[li][2])
                            != day) {
                        continue;
                    }
                    holidayName = hSolar2[li][3];
                    break;
                }
            } else if (year == Integer.parseInt(hSolar3[0][0])) {
                for (int li = 0; li < 28; ++li) {
                    if (Integer.parseInt(hSolar3[li][1]) != month || Integer.parseInt(hSolar3[li][2])
                            != day) {
                        continue;
                    }
                    holidayName = hSolar3[li][3];
                    break;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return holidayName;
    }

    /**
     * Returns 1 when the date is one of the fixed year, 1-based month and day triples in the
     * condition below, else 0. Only exact matches count, so a year absent from the list always
     * gives 0. updateWidget calls it for every day of the shown month and sets marks for each 1.
     */
    public int isHoliday(int y, int m, int d) {
        int result = 0;
        if ((y == 2017 && m == 10 && d == 3) || (y == 2017 && m == 10 && d == 5) || (y == 2017 && m
                == 10 && d == 6) || (y == 2018 && m == 5 && d == 7) || (y == 2018 && m == 6 && d
                == 13) || (y == 2018 && m == 2 && d == 15) || (y == 2018 && m == 2 && d == 17) || (
                y == 2018 && m == 9 && d == 23) || (y == 2018 && m == 9 && d == 25) || (y == 2018
                && m == 9 && d == 26) || (y == 2019 && m == 2 && d == 4) || (y == 2019 && m == 2 && d
                == 6) || (y == 2019 && m == 5 && d == 6) || (y == 2019 && m == 9 && d == 12) || (
                y == 2019 && m == 9 && d == 14) || (y == 2020 && m == 1 && d == 24) || (y == 2020
                && m == 1 && d == 27) || (y == 2020 && m == 9 && d == 30) || (y == 2020 && m == 10 &&
                d == 2) || (y == 2021 && m == 2 && d == 11) || (y == 2021 && m == 2 && d == 13) || (
                y == 2021 && m == 9 && d == 20) || (y == 2021 && m == 9 && d == 22) || (y == 2021 &&
                m == 8 && d == 16) || (y == 2021 && m == 10 && d == 4) || (y == 2021 && m == 10 && d
                == 11) || (y == 2022 && m == 1 && d == 31) || (y == 2022 && m == 2 && d == 2) || (y
                == 2022 && m == 9 && d == 9) || (y == 2022 && m == 9 && d == 11) || (y == 2022 && m
                == 9 && d == 12) || (y == 2022 && m == 3 && d == 9) || (y == 2022 && m == 6 && d ==
                1) || (y == 2022 && m == 10 && d == 10) || (y == 2023 && m == 1 && d == 21) || (y
                == 2023 && m == 1 && d == 23) || (y == 2023 && m == 1 && d == 24) || (y == 2023 && m
                == 5 && d == 29) || (y == 2023 && m == 9 && d == 28) || (y == 2023 && m == 9 && d ==
                30) || (y == 2024 && m == 2 && d == 9) || (y == 2024 && m == 2 && d == 11) || (y ==
                2024 && m == 2 && d == 12) || (y == 2024 && m == 9 && d == 16) || (y == 2024 && m ==
                9 && d == 18) || (y == 2024 && m == 4 && d == 10) || (y == 2024 && m == 5 && d ==
                6) || (y == 2025 && m == 1 && d == 28) || (y == 2025 && m == 1 && d == 30) || (y ==
                2025 && m == 10 && d == 5) || (y == 2025 && m == 10 && d == 7) || (y == 2025 && m ==
                10 && d == 8) || (y == 2025 && m == 3 && d == 3) || (y == 2025 && m == 5 && d == 6)
                || (y == 2026 && m == 2 && d == 16) || (y == 2026 && m == 2 && d == 18) || (y ==
                2026 && m == 9 && d == 24) || (y == 2026 && m == 9 && d == 26) || (y == 2026 && m ==
                3 && d == 2) || (y == 2026 && m == 8 && d == 17) || (y == 2026 && m == 10 && d == 5)
                || (y == 2027 && m == 2 && d == 6) || (y == 2027 && m == 2 && d == 8) || (y == 2027
                && m == 2 && d == 9) || (y == 2027 && m == 9 && d == 14) || (y == 2027 && m == 9 &&
                d == 16) || (y == 2027 && m == 8 && d == 16) || (y == 2027 && m == 10 && d == 4) || (
                y == 2027 && m == 10 && d == 11)) {
            result = 1;
        }
        return result;
    }

    /**
     * Converts a lunar date into solarYear, solarMonth and solarDay. The input is a 1-based lunar
     * month m and day d in the lunar year paired with Gregorian year y, set as EXTENDED_YEAR y +
     * 2637. IS_LEAP_MONTH is forced to 0, so the regular month is always used. The result reaches
     * a java.util.Calendar through epoch milliseconds. A throw is logged and leaves the solar
     * fields of the previous call.
     */
    public void convertToSolar(int y, int m, int d) {
        try {
            int day = d;
            // For the listed year and lunar month pairs the lunar day is taken one later before
            // conversion, e.g. day 15 is converted as day 16.
            if (((y == 2018) && (m == 10)) || ((y == 2019) && (m == 11)) || ((y == 2020) && (m
                    == 2)) || ((y == 2023) && (m == 4)) || ((y == 2026) && (m == 9)) || ((y == 2028)
                    && (m == 1)) || ((y == 2029) && (m == 6)) || ((y == 2030) && (m == 1)) || ((y
                    == 2031) && (m == 2)) || ((y == 2034) && (m == 12)) || ((y == 2036) && (m ==
                    11))) {
                day = day + 1;
            }
            android.icu.util.Calendar lCalendar = new android.icu.util.ChineseCalendar();
            java.util.Calendar sCalendar = java.util.Calendar.getInstance();
            lCalendar.set(android.icu.util.ChineseCalendar.EXTENDED_YEAR, y + 2637);
            lCalendar.set(android.icu.util.ChineseCalendar.MONTH, m - 1);
            lCalendar.set(android.icu.util.ChineseCalendar.DAY_OF_MONTH, day);
            lCalendar.set(android.icu.util.ChineseCalendar.IS_LEAP_MONTH, 0);
            // The lunar fields are resolved when getTimeInMillis runs. The time of day is the one
            // lCalendar had when it was created.
            sCalendar.setTimeInMillis(lCalendar.getTimeInMillis());
            // MONTH is 0-based, hence + 1.
            this.solarYear = sCalendar.get(Calendar.YEAR);
            this.solarMonth = sCalendar.get(Calendar.MONTH) + 1;
            this.solarDay = sCalendar.get(Calendar.DAY_OF_MONTH);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Converts a Gregorian date into lunarMonthNo, lunarDayNo and leapNum. m is 0-based, because
     * updateWidget passes Widget08.month. It reuses the calendar and lunarCalendar fields, so
     * updateWidget must create them first. Nothing here catches an exception, so a failure
     * propagates to updateWidget.
     */
    public void convertToLunar(int y, int m, int d) {
        this.lunarMonthNo = 0;
        this.lunarDayNo = 0;
        this.leapNum = 0;
        // Setting the year, month and day keeps the current time of day that calendar received
        // from Calendar.getInstance.
        this.calendar.set(Calendar.YEAR, y);
        this.calendar.set(Calendar.MONTH, m);
        this.calendar.set(Calendar.DAY_OF_MONTH, d);
        this.lunarCalendar.setTimeInMillis(this.calendar.getTimeInMillis());
        // ChineseCalendar.YEAR is the year inside the sixty-year cycle, not a Gregorian year, so
        // the tests below match cycle years. MONTH is 0-based and gets + 1.
        int lunarYear = this.lunarCalendar.get(android.icu.util.ChineseCalendar.YEAR);
        int lunarMonth = this.lunarCalendar.get(android.icu.util.ChineseCalendar.MONTH) + 1;
        int lunarDay = this.lunarCalendar.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH);
        int leap = this.lunarCalendar.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH);
        // per-year corrections of the converted date
        if (lunarYear == 0x22 && lunarMonth == 0x6 && leap == 0) {
            lunarMonth = 5;
        }
        // Each of these blocks moves a date one day earlier within one cycle year and month. Days
        // 2 to 30 become one less, and day 1 becomes day 30 of the month before, e.g. day 1 of
        // month 10 turns into 9/30.
        if (lunarYear == 0x23 && lunarMonth == 0xa) {
            if (lunarDay > 1) {
                lunarDay--;
            } else {
                lunarMonth = 9;
                lunarDay = 30;
            }
        }
        if (lunarYear == 0x24 && lunarMonth == 0xb) {
            if (lunarDay > 1) {
                lunarDay--;
            } else {
                lunarMonth = 0xa;
                lunarDay = 30;
            }
        }
        if (lunarYear == 0x25 && lunarMonth == 2) {
            if (lunarDay > 1) {
                lunarDay--;
            } else {
                lunarMonth = 1;
                lunarDay = 30;
            }
        }
        if (lunarYear == 0x28 && lunarMonth == 4) {
            if (lunarDay > 1) {
                lunarDay--;
            } else {
                lunarMonth = 3;
                lunarDay = 30;
            }
        }
        if (lunarYear == 0x2b && lunarMonth == 9) {
            if (lunarDay > 1) {
                lunarDay--;
            } else {
                lunarMonth = 8;
                lunarDay = 30;
            }
        }
        // For month 1 the day before the 1st is written as 12/30, so the month wraps to 12.
        if (lunarYear == 0x2d && lunarMonth == 1) {
            if (lunarDay > 1) {
                lunarDay--;
            } else {
                lunarMonth = 12;
                lunarDay = 30;
            }
        }
        if (lunarYear == 0x2e && lunarMonth == 6) {
            if (lunarDay > 1) {
                lunarDay--;
            } else {
                lunarMonth = 5;
                lunarDay = 30;
            }
        }
        if (lunarYear == 0x2f && lunarMonth == 1) {
            if (lunarDay > 1) {
                lunarDay--;
            } else {
                lunarMonth = 12;
                lunarDay = 30;
            }
        }
        if (lunarYear == 0x30 && lunarMonth == 2) {
            if (lunarDay > 1) {
                lunarDay--;
            } else {
                lunarMonth = 1;
                lunarDay = 30;
            }
        }
        if (lunarYear == 0x33 && lunarMonth == 0xc) {
            if (lunarDay > 1) {
                lunarDay--;
            } else {
                lunarMonth = 0xb;
                lunarDay = 30;
            }
        }
        if (lunarYear == 0x35 && lunarMonth == 0xb) {
            if (lunarDay > 1) {
                lunarDay--;
            } else {
                lunarMonth = 0xa;
                lunarDay = 30;
            }
        }
        this.lunarMonthNo = lunarMonth;
        this.lunarDayNo = lunarDay;
        this.leapNum = leap;
    }

    /**
     * Pads to two digits for the month and day keys in entries, e.g. 7 gives "07" and 12 gives
     * "12". The memo loop reads those keys back by fixed position, so the width has to stay two.
     */
    public String twoDigits(int num) {
        String result;
        try {
            if (num < 10) {
                result = "0" + String.valueOf(num);
            } else {
                result = String.valueOf(num);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * All callers share request code 0, so only a distinct action keeps the PendingIntents apart.
     * An equal action returns the existing one.
     */
    protected PendingIntent buildBroadcastIntent(Context context, String action) {
        // getClass() is Widget08 here, so the broadcast returns to this provider's onReceive,
        // which recognises the cell actions "wdate_area_click0" to "wdate_area_click34".
        Intent intent = new Intent(context, this.getClass());
        intent.setAction(action);
        return PendingIntent
                .getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Runs when the last instance of this widget is removed. It stores onoff 0 and then cancels
     * the midnight alarm.
     */
    @Override
    public void onDisabled(Context context) {
        context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("onoff", 0)
                .commit();
        Intent intent3 = new Intent(context, Widget08.class);
        intent3.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        // This intent must match onUpdate's alarm intent in class, action and request code 0, or
        // FLAG_NO_CREATE finds nothing and no alarm is cancelled.
        alarmIntent = PendingIntent.getBroadcast(context, 0, intent3, PendingIntent.FLAG_NO_CREATE
                | PendingIntent.FLAG_IMMUTABLE);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        this.cancelAlarm();
        super.onDisabled(context);
    }

    /**
     * Runs when the first instance is placed. It stores onoff 1 and queues the same long hint
     * toast three times, so the hint shows for three toast lengths in a row.
     */
    @Override
    public void onEnabled(Context context) {
        context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("onoff", 1)
                .commit();
        Toast.makeText(context, "이 위젯 좌측상단 설정에서\n음력, 24절기 표시 On/Off 가능", Toast.LENGTH_LONG)
                .show();
        Toast.makeText(context, "이 위젯 좌측상단 설정에서\n음력, 24절기 표시 On/Off 가능", Toast.LENGTH_LONG)
                .show();
        Toast.makeText(context, "이 위젯 좌측상단 설정에서\n음력, 24절기 표시 On/Off 가능", Toast.LENGTH_LONG)
                .show();
        super.onEnabled(context);
    }

    /**
     * super.onReceive runs first, so enable, disable and update broadcasts reach onEnabled,
     * onDisabled and onUpdate. The checks below then handle this provider's own actions.
     * lastAction is saved before any redraw so that updateWidget can tell which button was tapped.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        this.lastAction = action;
        // Reads the stored date, moves it one month back, stores it and sets mode 1 so the redraw
        // keeps it. updateWidget writes these keys on every unlocked draw, so they hold the month
        // on screen.
        if (Widget08.prevMonthAction.equals(action)) {
            this.mode = 1;
            java.util.Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, context.getSharedPreferences("widget8", Context.MODE_PRIVATE).getInt("syear",
                    0));
            cal.set(Calendar.MONTH, context.getSharedPreferences("widget8", Context.MODE_PRIVATE).getInt("smonth",
                    0));
            cal.set(Calendar.DAY_OF_MONTH, context.getSharedPreferences("widget8", Context.MODE_PRIVATE).getInt("sdate",
                    0));
            // Calendar.add clamps the day to the target month, e.g. the 31st moved back into a
            // 30-day month becomes the 30th.
            cal.add(Calendar.MONTH, -1);
            Widget08.year = cal.get(Calendar.YEAR);
            Widget08.month = cal.get(Calendar.MONTH);
            Widget08.day = cal.get(Calendar.DAY_OF_MONTH);
            context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("syear",
                    Widget08.year).commit();
            context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("smonth",
                    Widget08.month).commit();
            context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("sdate",
                    Widget08.day).commit();
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            this.onUpdate(context, appWidgetManager,
                    appWidgetManager.getAppWidgetIds(new ComponentName(context, Widget08.class)));
        }
        // Same steps one month forward. The year rolls over as well, so month 11 plus one becomes
        // month 0 of the next year.
        if (Widget08.nextMonthAction.equals(action)) {
            this.mode = 1;
            java.util.Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, context.getSharedPreferences("widget8", Context.MODE_PRIVATE).getInt("syear",
                    0));
            cal.set(Calendar.MONTH, context.getSharedPreferences("widget8", Context.MODE_PRIVATE).getInt("smonth",
                    0));
            cal.set(Calendar.DAY_OF_MONTH, context.getSharedPreferences("widget8", Context.MODE_PRIVATE).getInt("sdate",
                    0));
            cal.add(Calendar.MONTH, 1);
            Widget08.year = cal.get(Calendar.YEAR);
            Widget08.month = cal.get(Calendar.MONTH);
            Widget08.day = cal.get(Calendar.DAY_OF_MONTH);
            context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("syear",
                    Widget08.year).commit();
            context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("smonth",
                    Widget08.month).commit();
            context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("sdate",
                    Widget08.day).commit();
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            this.onUpdate(context, appWidgetManager,
                    appWidgetManager.getAppWidgetIds(new ComponentName(context, Widget08.class)));
        }
        // mode 0 makes updateWidget show the current month again, whatever month was on screen.
        if (Widget08.refreshAction.equals(action)) {
            this.mode = 0;
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            this.onUpdate(context, appWidgetManager,
                    appWidgetManager.getAppWidgetIds(new ComponentName(context, Widget08.class)));
        }
        // Matches the 35 cell actions set in updateWidget; cell i sends "wdate_area_click"
        // followed by i.
        if ("wdate_area_click0".equals(action) || "wdate_area_click1".equals(action)
                || "wdate_area_click2".equals(action) || "wdate_area_click3".equals(action)
                || "wdate_area_click4".equals(action) || "wdate_area_click5".equals(action)
                || "wdate_area_click6".equals(action) || "wdate_area_click7".equals(action)
                || "wdate_area_click8".equals(action) || "wdate_area_click9".equals(action)
                || "wdate_area_click10".equals(action) || "wdate_area_click11".equals(action)
                || "wdate_area_click12".equals(action) || "wdate_area_click13".equals(action)
                || "wdate_area_click14".equals(action) || "wdate_area_click15".equals(action)
                || "wdate_area_click16".equals(action) || "wdate_area_click17".equals(action)
                || "wdate_area_click18".equals(action) || "wdate_area_click19".equals(action)
                || "wdate_area_click20".equals(action) || "wdate_area_click21".equals(action)
                || "wdate_area_click22".equals(action) || "wdate_area_click23".equals(action)
                || "wdate_area_click24".equals(action) || "wdate_area_click25".equals(action)
                || "wdate_area_click26".equals(action) || "wdate_area_click27".equals(action)
                || "wdate_area_click28".equals(action) || "wdate_area_click29".equals(action)
                || "wdate_area_click30".equals(action) || "wdate_area_click31".equals(action)
                || "wdate_area_click32".equals(action) || "wdate_area_click33".equals(action)
                || "wdate_area_click34".equals(action)) {
            // widgetgbn 8 and the cell number from 0 to 34 are saved before the app is started.
            // The 16-character prefix is cut off, so "wdate_area_click23" stores 23.
            context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt(
                    "widgetgbn", 8).commit();
            // the cell number follows the "wdate_area_click" prefix
            String posVal = action.substring(16);
            context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("widselpos",
                    Integer.parseInt(posVal)).commit();
            // From API 34 the app is opened only when the draw-over-other-apps permission is
            // granted. Apps holding that permission may start activities from the background.
            // Without it the receiver plays an 800 ms tone on the alarm stream at volume 70 and
            // shows a hint instead.
            if (Build.VERSION.SDK_INT >= 34 && !Settings.canDrawOverlays(context)) {
                final ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, 70);
                toneGenerator.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 800);
                // The generator is released on the main looper 800 ms later, once the tone has run
                // its length.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toneGenerator.release();
                    }
                }, 800);
                Toast.makeText(context, "● 좌측 상단 홈 버튼을 눌러\n다른 앱위에 표시 권한허용 필요",
                        Toast.LENGTH_LONG).show();
            } else {
                Intent intent2 = new Intent();
                intent2.addCategory("android.intent.category.BROWSABLE");
                intent2.setComponent(
                        new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler" +
                                ".ScheduleMain"));
                // Request code 0 with FLAG_IMMUTABLE. send() starts ScheduleMain from
                // the receiver's context.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_IMMUTABLE);
                // A send that fails is logged, and the tap then has no further effect.
                try {
                    pendingIntent.send();
                } catch (PendingIntent.CanceledException exception) {
                    exception.printStackTrace();
                } catch (NullPointerException exception) {
                    exception.printStackTrace();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        // The midnight alarm's intent carries no widget ids, and AppWidgetProvider.onReceive calls
        // onUpdate only for an update broadcast that has them, so this branch performs the redraw.
        // An update broadcast that does carry ids is drawn here as well.
        if ("android.appwidget.action.APPWIDGET_UPDATE".equals(action)) {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            this.onUpdate(context, manager,
                    manager.getAppWidgetIds(new ComponentName(context, Widget08.class)));
        }
    }

    /**
     * Rebuilds the whole RemoteViews, wires the fixed click targets, lets updateWidget fill each
     * widget and then replaces the midnight alarm.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        // The ids passed in are replaced by all ids of this provider, so every instance is redrawn
        // whatever the caller passed.
        appWidgetIds = appWidgetManager.getAppWidgetIds(
                new ComponentName(context, this.getClass()));
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        this.views = new RemoteViews(context.getPackageName(), R.layout.main_month_large);
        ComponentName watchWidget = new ComponentName(context, Widget08.class);
        Intent intent = new Intent();
        intent.addCategory("android.intent.category.BROWSABLE");
        intent.setComponent(
                new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler" +
                        ".ScheduleMain"));
        // pendingIntentMain, pendingIntentHome and pendingIntentPwd share request code 0 but
        // differ in component or data ("12" and "88"), so PendingIntent keeps them as three
        // separate intents.
        PendingIntent pendingIntentMain = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE);
        Intent intent2 = new Intent();
        intent2.setData(Uri.parse("12"));
        intent2.addCategory("android.intent.category.BROWSABLE");
        intent2.setComponent(
                new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler" +
                        ".WidSetting"));
        PendingIntent pendingIntentHome = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_IMMUTABLE);
        Intent intentPwd = new Intent(context, PwdActivity.class);
        intentPwd.setData(Uri.parse("88"));
        PendingIntent pendingIntentPwd = PendingIntent.getActivity(context, 0, intentPwd, PendingIntent.FLAG_IMMUTABLE);

        // Read before the click wiring so the month title opens PwdActivity when pwdMode is 1.
        // Both values stay in fields for updateWidget's lock test.
        this.pwdMode = context.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).getInt(
                "pwdgbn", 0);
        this.pwdOk = context.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).getInt(
                "pwdok", 0);

        this.views.setOnClickPendingIntent(R.id.m30_layout_home1, pendingIntentHome);
        this.views.setOnClickPendingIntent(R.id.m30_layout_home2, pendingIntentMain);
        this.views.setOnClickPendingIntent(R.id.button_mpmonth, this.buildPrevIntent(context,
                R.id.button_mpmonth));
        this.views.setOnClickPendingIntent(R.id.button_mnmonth, this.buildNextIntent(context,
                R.id.button_mnmonth));
        if (this.pwdMode == 1) {
            this.views.setOnClickPendingIntent(R.id.text_mym, pendingIntentPwd);
        } else {
            this.views.setOnClickPendingIntent(R.id.text_mym, this.buildRefreshIntent(context,
                    R.id.text_mym));
        }
        this.views.setTextViewText(R.id.button_mpmonth, "<");
        this.views.setTextViewText(R.id.button_mnmonth, ">");
        // This first push applies the click wiring to every instance at once; updateWidget then
        // pushes the filled views for each id.
        appWidgetManager.updateAppWidget(watchWidget, this.views);
        for (int appWidgetID : appWidgetIds) {
            this.updateWidget(context, appWidgetManager, appWidgetID);
        }
        // Cancelling also voids the stored PendingIntent itself, so getBroadcast below creates a
        // new one instead of handing back the cancelled token.
        this.cancelAlarm();
        // refresh again at midnight
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // HOUR_OF_DAY 24 rolls over to 00:00 of the next day, e.g. a run at 15:42 targets the
        // coming midnight. Milliseconds are not cleared, so the alarm falls less than one second
        // after midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 24);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Intent intent3 = new Intent(context, Widget08.class);
        intent3.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        // The intent targets this provider. onReceive recognises this broadcast by its action name.
        alarmIntent = PendingIntent.getBroadcast(context, 0, intent3, PendingIntent.FLAG_IMMUTABLE);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // From API 23 the AllowWhileIdle forms are used, which may fire while the device is idle;
        // older versions use setExact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                final AlarmManager alarmMgr = ContextCompat.getSystemService(context,
                        AlarmManager.class);
                // From API 31 exact alarms need the user's permission. When it is missing, the
                // settings screen is opened and an inexact alarm is set instead.
                if (alarmMgr != null && !alarmMgr.canScheduleExactAlarms()) {
                    Intent intent4 = new Intent();
                    intent4.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                    intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent4);
                    // The return keeps the exact call below from running without the permission,
                    // which would raise a SecurityException. The settings screen is opened on
                    // every onUpdate for as long as the permission is missing.
                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC, calendar.getTimeInMillis(), alarmIntent);
                    return;
                }
            }
            // RTC is a wall-clock time that does not itself wake the device.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC, calendar.getTimeInMillis(), alarmIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC, calendar.getTimeInMillis(), alarmIntent);
        }
    }

    /**
     * Cancels only the alarm held in the static fields. It does nothing when they are null, e.g.
     * when onDisabled found no pending alarm.
     */
    public void cancelAlarm() {
        if ((alarmManager != null) && (alarmIntent != null)) {
            try {
                // The first call voids the token and the second removes the scheduled alarm from
                // AlarmManager; any error from either is logged.
                alarmIntent.cancel();
                alarmManager.cancel(alarmIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the shared views for one widget id and pushes them. The order of steps matters. Cells
     * are reset, the shown month is chosen and stored, then day numbers and lunar labels are
     * drawn. Schedule layers are filled and merged, and month-file blocks go into the top text of
     * each cell. views must come from onUpdate, and pwdMode and pwdOk must be read there before
     * this call.
     */
    @SuppressLint("ResourceType")
    public void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetID) {
        // While locked, every cell is hidden (INVISIBLE, which keeps the layout) and nothing
        // is read from storage. The early return also skips the button highlight.
        if (this.pwdMode == 1 && this.pwdOk != 1) {
            this.views.setTextViewText(R.id.text_mym, "잠금중");
            for (int i = 0; i < 35; ++i) {
                // Every cell id array in this method lists the 35 cells in the same order, seven
                // per group. Index 0, 7, 14, 21 and 28 start a group and take the Sunday color
                // later.
                int[] exeCh = new int[]{
                        R.id.layout_m1y1, R.id.layout_m1y2,
                        R.id.layout_m1y3, R.id.layout_m1y4,
                        R.id.layout_m1y5, R.id.layout_m1y6,
                        R.id.layout_m1y7, R.id.layout_m2y1,
                        R.id.layout_m2y2, R.id.layout_m2y3,
                        R.id.layout_m2y4, R.id.layout_m2y5,
                        R.id.layout_m2y6, R.id.layout_m2y7,
                        R.id.layout_m3y1, R.id.layout_m3y2,
                        R.id.layout_m3y3, R.id.layout_m3y4,
                        R.id.layout_m3y5, R.id.layout_m3y6,
                        R.id.layout_m3y7, R.id.layout_m4y1,
                        R.id.layout_m4y2, R.id.layout_m4y3,
                        R.id.layout_m4y4, R.id.layout_m4y5,
                        R.id.layout_m4y6, R.id.layout_m4y7,
                        R.id.layout_m5y1, R.id.layout_m5y2,
                        R.id.layout_m5y3, R.id.layout_m5y4,
                        R.id.layout_m5y5, R.id.layout_m5y6,
                        R.id.layout_m5y7
                };
                this.views.setViewVisibility(exeCh[i], View.INVISIBLE);
            }
            appWidgetManager.updateAppWidget(appWidgetID, this.views);
            return;
        }
        // briefly highlight the tapped button
        if (this.lastAction.equals("com.welvotec.scheduler.Pending_Month_Action2")) {
            this.views.setInt(R.id.button_mpmonth, "setBackgroundResource",
                    R.drawable.button_widtouch_circle);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ButtonWidgetBackgroundRunnable(this, appWidgetManager,
                    appWidgetID), 400);
        } else if (this.lastAction.equals("com.welvotec.scheduler.Pending_Month_Action5")) {
            this.views.setInt(R.id.text_mym, "setBackgroundResource",
                    R.drawable.button_widtouch_circle);
            Handler handler2 = new Handler(Looper.getMainLooper());
            handler2.postDelayed(new Widget08BackgroundRunnable(this, appWidgetManager, appWidgetID), 400);
        } else if (this.lastAction.equals("com.welvotec.scheduler.Pending_Month_Action3")) {
            this.views.setInt(R.id.button_mnmonth, "setBackgroundResource", R.drawable
                    .button_widtouch_circle);
            Handler handler3 = new Handler(Looper.getMainLooper());
            handler3.postDelayed(new Widget08MonthButtonRunnable(this, appWidgetManager,
                    appWidgetID), 400);
        }
        // Created here because convertToLunar reuses both for every day drawn below.
        this.calendar = Calendar.getInstance();
        this.lunarCalendar = new android.icu.util.ChineseCalendar();
        // wid1 equal to 4 hides the lunar labels, and wid2 equal to 4 skips the lookupHoliday
        // labels. gbn 1 selects the Zdayset data, the work file name and the worksch drawables
        // instead of the personal ones.
        int wid1 = context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt(
                "widlunar_disp", 0);
        int wid2 = context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt(
                "widseason_disp", 0);
        int gbn = context.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).getInt("sch_gbn"
                , 0);
        // Per-cell views in matching order. exeCh shows the month-file block, exeCh2 the day
        // number, exeCh3 the lunar label and exeCh4 the merged schedule text. exeCh5 is the cell
        // itself, which takes taps and backgrounds.
        int[] exeCh = new int[]{
                R.id.text_m1y1t1, R.id.text_m1y2t1, R.id.text_m1y3t1, R.id.text_m1y4t1, R.id
                .text_m1y5t1, R.id.text_m1y6t1, R.id.text_m1y7t1, R.id.text_m2y1t1, R.id
                .text_m2y2t1, R.id.text_m2y3t1, R.id.text_m2y4t1, R.id.text_m2y5t1, R.id
                .text_m2y6t1, R.id.text_m2y7t1, R.id.text_m3y1t1, R.id.text_m3y2t1, R.id
                .text_m3y3t1, R.id.text_m3y4t1, R.id.text_m3y5t1, R.id.text_m3y6t1, R.id
                .text_m3y7t1, R.id.text_m4y1t1, R.id.text_m4y2t1, R.id.text_m4y3t1, R.id
                .text_m4y4t1, R.id.text_m4y5t1, R.id.text_m4y6t1, R.id.text_m4y7t1, R.id
                .text_m5y1t1, R.id.text_m5y2t1, R.id.text_m5y3t1, R.id.text_m5y4t1, R.id
                .text_m5y5t1, R.id.text_m5y6t1, R.id.text_m5y7t1
        };
        int[] exeCh2 = new int[]{
                R.id.text_m1y1t2, R.id.text_m1y2t2, R.id
                .text_m1y3t2, R.id.text_m1y4t2, R.id.text_m1y5t2, R.id.text_m1y6t2, R.id
                .text_m1y7t2, R.id.text_m2y1t2, R.id.text_m2y2t2, R.id.text_m2y3t2, R.id
                .text_m2y4t2, R.id.text_m2y5t2, R.id.text_m2y6t2, R.id.text_m2y7t2, R.id
                .text_m3y1t2, R.id.text_m3y2t2, R.id.text_m3y3t2, R.id.text_m3y4t2, R.id
                .text_m3y5t2, R.id.text_m3y6t2, R.id.text_m3y7t2, R.id.text_m4y1t2, R.id
                .text_m4y2t2, R.id.text_m4y3t2, R.id.text_m4y4t2, R.id.text_m4y5t2, R.id
                .text_m4y6t2, R.id.text_m4y7t2, R.id.text_m5y1t2, R.id.text_m5y2t2, R.id
                .text_m5y3t2, R.id.text_m5y4t2, R.id.text_m5y5t2, R.id.text_m5y6t2, R.id
                .text_m5y7t2
        };
        int[] exeCh3 = new int[]{
                R.id.text_m1y1t3, R.id.text_m1y2t3, R.id
                .text_m1y3t3, R.id.text_m1y4t3, R.id.text_m1y5t3, R.id.text_m1y6t3, R.id
                .text_m1y7t3, R.id.text_m2y1t3, R.id.text_m2y2t3, R.id.text_m2y3t3, R.id
                .text_m2y4t3, R.id.text_m2y5t3, R.id.text_m2y6t3, R.id.text_m2y7t3, R.id
                .text_m3y1t3, R.id.text_m3y2t3, R.id.text_m3y3t3, R.id.text_m3y4t3, R.id
                .text_m3y5t3, R.id.text_m3y6t3, R.id.text_m3y7t3, R.id.text_m4y1t3, R.id
                .text_m4y2t3, R.id.text_m4y3t3, R.id.text_m4y4t3, R.id.text_m4y5t3, R.id
                .text_m4y6t3, R.id.text_m4y7t3, R.id.text_m5y1t3, R.id.text_m5y2t3, R.id
                .text_m5y3t3, R.id.text_m5y4t3, R.id.text_m5y5t3, R.id.text_m5y6t3, R.id
                .text_m5y7t3
        };
        int[] exeCh4 = new int[]{
                R.id.text_m1y1t4, R.id.text_m1y2t4, R.id
                .text_m1y3t4, R.id.text_m1y4t4, R.id.text_m1y5t4, R.id.text_m1y6t4, R.id
                .text_m1y7t4, R.id.text_m2y1t4, R.id.text_m2y2t4, R.id.text_m2y3t4, R.id
                .text_m2y4t4, R.id.text_m2y5t4, R.id.text_m2y6t4, R.id.text_m2y7t4, R.id
                .text_m3y1t4, R.id.text_m3y2t4, R.id.text_m3y3t4, R.id.text_m3y4t4, R.id
                .text_m3y5t4, R.id.text_m3y6t4, R.id.text_m3y7t4, R.id.text_m4y1t4, R.id
                .text_m4y2t4, R.id.text_m4y3t4, R.id.text_m4y4t4, R.id.text_m4y5t4, R.id
                .text_m4y6t4, R.id.text_m4y7t4, R.id.text_m5y1t4, R.id.text_m5y2t4, R.id
                .text_m5y3t4, R.id.text_m5y4t4, R.id.text_m5y5t4, R.id.text_m5y6t4, R.id
                .text_m5y7t4
        };
        int[] exeCh5 = new int[]{
                R.id.layout_m1y1, R.id.layout_m1y2, R.id
                .layout_m1y3, R.id.layout_m1y4, R.id.layout_m1y5, R.id.layout_m1y6, R.id
                .layout_m1y7, R.id.layout_m2y1, R.id.layout_m2y2, R.id.layout_m2y3, R.id
                .layout_m2y4, R.id.layout_m2y5, R.id.layout_m2y6, R.id.layout_m2y7, R.id
                .layout_m3y1, R.id.layout_m3y2, R.id.layout_m3y3, R.id.layout_m3y4, R.id
                .layout_m3y5, R.id.layout_m3y6, R.id.layout_m3y7, R.id.layout_m4y1, R.id
                .layout_m4y2, R.id.layout_m4y3, R.id.layout_m4y4, R.id.layout_m4y5, R.id
                .layout_m4y6, R.id.layout_m4y7, R.id.layout_m5y1, R.id.layout_m5y2, R.id
                .layout_m5y3, R.id.layout_m5y4, R.id.layout_m5y5, R.id.layout_m5y6, R.id
                .layout_m5y7
        };
        // Day number text size, 30 when never set. The default is written back so later reads see
        // 30.
        int nSet = context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt("font12",
                0);
        if (nSet == 0) {
            context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).edit().putInt("font12",
                    30).commit();
            nSet = 30;
        }
        // Resets every cell before drawing: visible again, texts and layers cleared, and a tap
        // intent per cell. This is needed because views is reused across ids and the layer arrays
        // are instance fields.
        for (int i = 0; i < 35; ++i) {
            this.views.setInt(exeCh[i], "setBackgroundColor", Color.parseColor("#00000000"));
            this.views.setOnClickPendingIntent(exeCh5[i], this.buildBroadcastIntent(context,
                    "wdate_area_click" + String.valueOf(i)));
            this.views.setViewVisibility(exeCh5[i], View.VISIBLE);
            this.views.setViewVisibility(exeCh2[i], View.VISIBLE);
            this.views.setViewVisibility(exeCh4[i], View.VISIBLE);
            this.views.setFloat(exeCh2[i], "setTextSize", nSet);
            this.views.setFloat(exeCh4[i], "setTextSize", 13.0f);
            this.views.setViewVisibility(exeCh[i], View.VISIBLE);
            this.views.setViewVisibility(exeCh3[i], View.VISIBLE);
            this.views.setFloat(exeCh[i], "setTextSize", 11.0f);
            this.views.setFloat(exeCh3[i], "setTextSize", 13.0f);
            this.lunarSpeLabels[i] = "";
            this.texts1[i] = "";
            this.texts2[i] = "";
            this.texts3[i] = "";
            this.texts4[i] = "";
            this.views.setTextViewText(exeCh[i], "");
            this.views.setTextViewText(exeCh3[i], "");
        }
        if (wid1 == 4) {
            for (int i = 0; i < 35; ++i) {
                this.views.setViewVisibility(exeCh3[i], View.INVISIBLE);
            }
        }
        // ing_gbn 88 is consumed here. It is reset to 0 at once, so only this draw shows the
        // stored month on that account.
        this.i_gbn = context.getSharedPreferences("widget8", Context.MODE_PRIVATE).getInt("ing_gbn"
                , 0);
        if (this.i_gbn == 88) {
            context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("ing_gbn",
                    0).commit();
        }
        // For either trigger the stored date is read back; otherwise today's date is used. cal.set
        // takes a 0-based month, matching the stored smonth.
        if (this.i_gbn == 88 || this.mode == 1) {
            this.syear = context.getSharedPreferences("widget8", Context.MODE_PRIVATE).getInt(
                    "syear", 0);
            this.smonth = context.getSharedPreferences("widget8", Context.MODE_PRIVATE).getInt(
                    "smonth", 0);
            this.sdate = context.getSharedPreferences("widget8", Context.MODE_PRIVATE).getInt(
                    "sdate", 0);
            java.util.Calendar cal = Calendar.getInstance();
            cal.set(this.syear, this.smonth, this.sdate);
            Widget08.year = cal.get(Calendar.YEAR);
            Widget08.month = cal.get(Calendar.MONTH);
            Widget08.day = cal.get(Calendar.DAY_OF_MONTH);
        } else {
            java.util.Date cDate = new java.util.Date();
            java.util.Calendar cal = Calendar.getInstance();
            cal.setTime(cDate);
            Widget08.year = cal.get(Calendar.YEAR);
            Widget08.month = cal.get(Calendar.MONTH);
            Widget08.day = cal.get(Calendar.DAY_OF_MONTH);
        }
        // Today's date is taken apart from the shown month so the today frame can be placed;
        // todayDay stays a local.
        java.util.Date cDate = new java.util.Date();
        java.util.Calendar cal = Calendar.getInstance();
        cal.setTime(cDate);
        Widget08.todayYear = cal.get(Calendar.YEAR);
        Widget08.todayMonth = cal.get(Calendar.MONTH);
        int todayDay = cal.get(Calendar.DAY_OF_MONTH);
        // The shown date is stored on every unlocked draw; onReceive's previous and next steps
        // start from it.
        context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("syear",
                Widget08.year).commit();
        context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("smonth",
                Widget08.month).commit();
        context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("sdate",
                Widget08.day).commit();
        // The 1st of the shown month; weekday and the month length are taken from it.
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(Calendar.YEAR, Widget08.year);
        calendar2.set(Calendar.MONTH, Widget08.month);
        calendar2.set(Calendar.DATE, 1);
        this.views.setTextViewText(R.id.text_mym, String.valueOf(Widget08.year) + ". " + String
                .valueOf(Widget08.month + 1));
        this.weekday = calendar2.get(Calendar.DAY_OF_WEEK);
        int trans = context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt(
                "Trans12", 0);
        // transparency percentage as a two-digit alpha hex value
        String myhexVal = Integer.toHexString(trans * 255 / 100).toUpperCase();
        // Example: Trans12 of 40 gives 40 * 255 / 100 = 102, hex "66". A value of 5 gives 12, hex
        // "C", padded to "0C", and 100 gives "FF".
        if (1 == myhexVal.length()) {
            myhexVal = "0" + myhexVal;
        }
        // Above 75 a drawable-based style with black2 text is used. At 75 or below, backgrounds
        // are built from colorHex and the text color comes from fontNum.
        if (trans > 75) {
            this.views.setInt(R.id.m30_layout_root, "setBackgroundResource", R.drawable
                    .all_roundtrans);
            if (gbn == 1) {
                this.views.setInt(R.id.layout_myoil, "setBackgroundResource", R.drawable
                        .top_round2_worksch);
                this.views.setInt(R.id.layout_mym, "setBackgroundResource", R.drawable
                        .top_roundtrans_worksch);
            } else {
                this.views.setInt(R.id.layout_myoil, "setBackgroundResource", R.drawable
                        .top_round2_personal);
                this.views.setInt(R.id.layout_mym, "setBackgroundResource", R.drawable
                        .top_roundtrans_personal);
            }
            // Stores fontcolor 2, which the other branch reads as fontNum, so the gray icons and
            // black2 text are chosen there until another value is stored.
            context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("fontcolor"
                    , 2).commit();
            this.textColor = ContextCompat.getColor(context, R.color.black2);
            for (int i = 0; i < 35; ++i) {
                this.views.setInt(exeCh5[i], "setBackgroundResource", R.drawable.backline_day);
                this.views.setTextColor(exeCh2[i], this.textColor);
                this.views.setInt(exeCh2[i], "setBackgroundResource", R.drawable
                        .backline_date_rect);
                this.views.setTextColor(exeCh[i], this.textColor);
                this.views.setTextColor(exeCh3[i], this.textColor);
                this.views.setViewPadding(exeCh3[i], 0, 10, 0, 0);
                this.views.setViewPadding(exeCh4[i], 0, 6, 0, 0);
                this.views.setInt(exeCh[i], "setBackgroundColor", Color.argb(0, 255, 255, 255));
                this.views.setInt(exeCh3[i], "setBackgroundColor", Color.argb(0, 255, 255, 255));
                this.views.setInt(exeCh2[i], "setBackgroundColor", Color.argb(0, 255, 255, 255));
                this.views.setInt(exeCh4[i], "setBackgroundColor", Color.argb(0, 255, 255, 255));
            }
            // Indices 0, 7, 14, 21 and 28 are the first column, and 6, 13, 20 and 27 the seventh.
            // Cell 34 is handled after the trailing loop because it may hold no day.
            this.views.setInt(exeCh5[0], "setBackgroundResource", R.drawable.backline_sun_rect);
            this.views.setInt(exeCh5[7], "setBackgroundResource", R.drawable.backline_sun_rect);
            this.views.setInt(exeCh5[14], "setBackgroundResource", R.drawable.backline_sun_rect);
            this.views.setInt(exeCh5[21], "setBackgroundResource", R.drawable.backline_sun_rect);
            this.views.setInt(exeCh5[28], "setBackgroundResource", R.drawable.backline_sunday);
            this.views.setInt(exeCh5[6], "setBackgroundResource", R.drawable.backline_satur_rect);
            this.views.setInt(exeCh5[13], "setBackgroundResource", R.drawable.backline_satur_rect);
            this.views.setInt(exeCh5[20], "setBackgroundResource", R.drawable.backline_satur_rect);
            this.views.setInt(exeCh5[27], "setBackgroundResource", R.drawable.backline_satur_rect);
            this.sundayColor = ContextCompat.getColor(context, R.color.sunday);
            this.views.setTextColor(R.id.text_msun, this.sundayColor);
            this.views.setTextColor(exeCh2[0], this.sundayColor);
            this.views.setTextColor(exeCh2[7], this.sundayColor);
            this.views.setTextColor(exeCh2[14], this.sundayColor);
            this.views.setTextColor(exeCh2[21], this.sundayColor);
            this.views.setTextColor(exeCh2[28], this.sundayColor);
            this.saturdayColor = ContextCompat.getColor(context, R.color.saturday);
            this.views.setTextColor(exeCh2[6], this.saturdayColor);
            this.views.setTextColor(exeCh2[13], this.saturdayColor);
            this.views.setTextColor(exeCh2[20], this.saturdayColor);
            this.views.setTextColor(exeCh2[27], this.saturdayColor);
            // Hides the cells before the 1st, e.g. weekday 4 hides cells 0, 1 and 2.
            int j = 1;
            while (j < this.weekday) {
                this.views.setViewVisibility(exeCh2[j - 1], View.INVISIBLE);
                this.views.setInt(exeCh5[j - 1], "setBackgroundResource", R.drawable
                        .backline_prevday);
                this.views.setViewVisibility(exeCh[j - 1], View.INVISIBLE);
                this.views.setViewVisibility(exeCh3[j - 1], View.INVISIBLE);
                ++j;
            }
            this.daysInMonth = calendar2.getActualMaximum(Calendar.DAY_OF_MONTH);
            this.maxDay = calendar2.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Hides the cells after the last day, from index weekday + length - 1 up to 34.
            // Example: weekday 1 with 30 days puts day 30 in cell 29 and hides 30 to 34. When
            // weekday + length reaches 36 nothing is hidden and cell 34 holds a day.
            j = this.weekday + this.daysInMonth;
            while (j < 36) {
                this.views.setViewVisibility(exeCh2[j - 1], View.INVISIBLE);
                this.views.setInt(exeCh5[j - 1], "setBackgroundResource", R.drawable
                        .backline_prevday);
                this.views.setViewVisibility(exeCh[j - 1], View.INVISIBLE);
                this.views.setViewVisibility(exeCh3[j - 1], View.INVISIBLE);
                ++j;
            }
            // Cell 34 is in the seventh column, so it gets the Saturday look only when a day lands
            // there.
            if (this.weekday + this.daysInMonth >= 36) {
                this.views.setInt(exeCh5[34], "setBackgroundResource", R.drawable
                        .backline_saturday);
                this.views.setTextColor(exeCh2[34], this.saturdayColor);
            } else {
                this.views.setInt(exeCh5[34], "setBackgroundResource", R.drawable.backline_lastday);
            }
            // months that do not fit in five rows put their last days into earlier cells
            this.shiftKind = 0;
            // A cell index is weekday + day - 2 and must stay at most 34, so a day fits when day
            // <= 36 - weekday. With a Saturday first (7) only 29 days fit; with a Friday first
            // (6), 30 days fit. The tests run in order on the lowered value, so one month sets at
            // most one kind: 31 days from a Saturday become 29 and fail the later tests.
            if (this.daysInMonth == 30 && this.weekday == 7) {
                this.shiftKind = 1;
                --this.daysInMonth;
            }
            if (this.daysInMonth == 31 && this.weekday == 7) {
                this.shiftKind = 2;
                this.daysInMonth -= 2;
            }
            if (this.daysInMonth == 31 && this.weekday == 6) {
                this.shiftKind = 3;
                --this.daysInMonth;
            }
            j = 0;
            this.cellCounter = 0;
            // Draws day numbers 1 to daysInMonth into the cells from weekday - 1 onward. A shared
            // cell shows both days, e.g. "23/30" or "24/31".
            while (j < this.daysInMonth) {
                ++this.cellCounter;
                if ((this.shiftKind == 1 || this.shiftKind == 2) && this.cellCounter == 23) {
                    this.views.setTextViewText(exeCh2[this.weekday + j - 1], String.valueOf(this
                            .cellCounter) + "/30");
                } else if (this.shiftKind == 2 && this.cellCounter == 24) {
                    this.views.setTextViewText(exeCh2[this.weekday + j - 1], String.valueOf(this
                            .cellCounter) + "/31");
                } else if (this.shiftKind == 3 && this.cellCounter == 24) {
                    this.views.setTextViewText(exeCh2[this.weekday + j - 1], String.valueOf(this
                            .cellCounter) + "/31");
                } else {
                    this.views.setTextViewText(exeCh2[this.weekday + j - 1], String.valueOf(this
                            .cellCounter));
                }
                // Passes the 0-based month, as convertToLunar expects. The cut days 30 and 31 are
                // not converted, so a shared cell shows the lunar label of the earlier day.
                this.convertToLunar(Widget08.year, Widget08.month, this.cellCounter);
                String lunarLabel = String.valueOf(this.lunarMonthNo) + "/" + String.valueOf(this
                        .lunarDayNo);
                if (this.leapNum != 0) {
                    lunarLabel = "윤" + lunarLabel;
                }
                // Stored by day number; the cell is weekday + j - 1.
                this.lunarSpeLabels[this.cellCounter] = lunarLabel;
                this.views.setTextViewText(exeCh3[this.weekday + j - 1], this.lunarSpeLabels[this
                        .cellCounter]);
                ++j;
            }
            int color = ContextCompat.getColor(context, R.color.white);
            int color2 = ContextCompat.getColor(context, R.color.black);
            this.views.setTextColor(R.id.button_mpmonth, color);
            this.views.setTextColor(R.id.button_mnmonth, color);
            this.views.setInt(R.id.m30_text_home1, "setBackgroundResource", R.drawable
                    .setting_white);
            this.views.setInt(R.id.m30_text_home2, "setBackgroundResource", R.drawable.home_white);
            this.views.setTextColor(R.id.text_mym, color);
            this.views.setTextColor(R.id.text_mmon, color2);
            this.views.setTextColor(R.id.text_mtue, color2);
            this.views.setTextColor(R.id.text_mwed, color2);
            this.views.setTextColor(R.id.text_mthu, color2);
            this.views.setTextColor(R.id.text_mfri, color2);
            int anicolor = ContextCompat.getColor(context, R.color.scheduler_aniversary);
            for (int i = 0; i < 35; ++i) {
                this.views.setTextColor(exeCh4[i], anicolor);
                // The text area takes no space until a cell receives text below.
                this.views.setViewVisibility(exeCh4[i], View.GONE);
            }
        } else {
            // fontNum picks the icon and text colors. 1 gives white icons and white2 text, 2 gray
            // icons and black2 text, and 3 white icons and green3 text. Any other value acts as 1.
            int fontNum = context.getSharedPreferences("widget8", Context.MODE_PRIVATE).getInt(
                    "fontcolor", 0);
            this.colorHex = "#" + myhexVal + "000000";
            // Above 50 the root gets a solid gray; otherwise it takes the translucent colorHex.
            if (trans > 50) {
                this.views.setInt(R.id.m30_layout_root, "setBackgroundColor", Color.rgb(170, 170
                        , 170));
            } else {
                this.views.setInt(R.id.m30_layout_root, "setBackgroundColor", Color.parseColor
                        (this.colorHex));
            }
            this.views.setInt(R.id.layout_myoil, "setBackgroundColor", Color.parseColor(this
                    .colorHex));
            if (gbn == 1) {
                this.views.setInt(R.id.layout_mym, "setBackgroundColor", Color.parseColor(this
                        .colorHex));
                this.views.setInt(R.id.layout_myoil, "setBackgroundColor", Color.parseColor(this
                        .colorHex));
                this.views.setInt(R.id.m30_text_home1, "setBackgroundResource", R.drawable
                        .setting_worksch);
                this.views.setInt(R.id.m30_text_home2, "setBackgroundResource", R.drawable
                        .home_worksch);
            } else {
                this.views.setInt(R.id.layout_mym, "setBackgroundColor", Color.parseColor(this
                        .colorHex));
                if (fontNum == 1) {
                    this.views.setInt(R.id.m30_text_home1, "setBackgroundResource", R.drawable
                            .setting_white);
                    this.views.setInt(R.id.m30_text_home2, "setBackgroundResource", R.drawable
                            .home_white);
                } else if (fontNum == 2) {
                    this.views.setInt(R.id.m30_text_home1, "setBackgroundResource", R.drawable
                            .setting_gray);
                    this.views.setInt(R.id.m30_text_home2, "setBackgroundResource", R.drawable
                            .home_gray);
                } else {
                    this.views.setInt(R.id.m30_text_home1, "setBackgroundResource", R.drawable
                            .setting_white);
                    this.views.setInt(R.id.m30_text_home2, "setBackgroundResource", R.drawable
                            .home_white);
                }
            }
            int color;
            if (fontNum == 1) {
                color = R.color.white2;
            } else if (fontNum == 2) {
                color = R.color.black2;
            } else if (fontNum == 3) {
                color = R.color.green3;
            } else {
                color = R.color.white2;
            }
            this.textColor = ContextCompat.getColor(context, color);
            for (int i = 0; i < 35; ++i) {
                this.views.setInt(exeCh5[i], "setBackgroundColor", Color.parseColor(this.colorHex));
                this.views.setTextColor(exeCh2[i], this.textColor);
                this.views.setInt(exeCh2[i], "setBackgroundResource", R.drawable
                        .backline_date_rect2);
                this.views.setTextColor(exeCh[i], this.textColor);
                this.views.setTextColor(exeCh3[i], this.textColor);
                this.views.setViewPadding(exeCh3[i], 0, 10, 0, 0);
                this.views.setViewPadding(exeCh4[i], 0, 6, 0, 0);
            }
            this.views.setInt(exeCh5[0], "setBackgroundColor", Color.parseColor(this.colorHex));
            this.views.setInt(exeCh5[7], "setBackgroundColor", Color.parseColor(this.colorHex));
            this.views.setInt(exeCh5[14], "setBackgroundColor", Color.parseColor(this.colorHex));
            this.views.setInt(exeCh5[21], "setBackgroundColor", Color.parseColor(this.colorHex));
            this.views.setInt(exeCh5[28], "setBackgroundColor", Color.parseColor(this.colorHex));
            this.views.setInt(exeCh5[6], "setBackgroundColor", Color.parseColor(this.colorHex));
            this.views.setInt(exeCh5[13], "setBackgroundColor", Color.parseColor(this.colorHex));
            this.views.setInt(exeCh5[20], "setBackgroundColor", Color.parseColor(this.colorHex));
            this.views.setInt(exeCh5[27], "setBackgroundColor", Color.parseColor(this.colorHex));
            this.sundayColor = ContextCompat.getColor(context, R.color.sunday3);
            this.views.setTextColor(R.id.text_msun, this.sundayColor);
            this.views.setTextColor(exeCh2[0], this.sundayColor);
            this.views.setTextColor(exeCh2[7], this.sundayColor);
            this.views.setTextColor(exeCh2[14], this.sundayColor);
            this.views.setTextColor(exeCh2[21], this.sundayColor);
            this.views.setTextColor(exeCh2[28], this.sundayColor);
            this.saturdayColor = ContextCompat.getColor(context, R.color.wsaturday);
            this.views.setTextColor(exeCh2[6], this.saturdayColor);
            this.views.setTextColor(exeCh2[13], this.saturdayColor);
            this.views.setTextColor(exeCh2[20], this.saturdayColor);
            this.views.setTextColor(exeCh2[27], this.saturdayColor);
            // Same cell layout and cut-day rules as the style above; only the colors and
            // backgrounds differ.
            int j = 1;
            while (j < this.weekday) {
                this.views.setViewVisibility(exeCh2[j - 1], View.INVISIBLE);
                this.views.setInt(exeCh5[j - 1], "setBackgroundColor", Color.parseColor(this
                        .colorHex));
                this.views.setViewVisibility(exeCh[j - 1], View.INVISIBLE);
                this.views.setViewVisibility(exeCh3[j - 1], View.INVISIBLE);
                ++j;
            }
            this.daysInMonth = calendar2.getActualMaximum(Calendar.DAY_OF_MONTH);
            this.maxDay = calendar2.getActualMaximum(Calendar.DAY_OF_MONTH);
            j = this.weekday + this.daysInMonth;
            while (j < 36) {
                this.views.setViewVisibility(exeCh2[j - 1], View.INVISIBLE);
                this.views.setInt(exeCh5[j - 1], "setBackgroundColor", Color.parseColor(this
                        .colorHex));
                this.views.setViewVisibility(exeCh[j - 1], View.INVISIBLE);
                this.views.setViewVisibility(exeCh3[j - 1], View.INVISIBLE);
                ++j;
            }
            if (this.weekday + this.daysInMonth >= 36) {
                this.views.setInt(exeCh5[34], "setBackgroundColor", Color.parseColor(this
                        .colorHex));
                this.views.setTextColor(exeCh2[34], this.saturdayColor);
            } else {
                this.views.setInt(exeCh5[34], "setBackgroundColor", Color.parseColor(this
                        .colorHex));
            }
            // months that do not fit in five rows put their last days into earlier cells
            this.shiftKind = 0;
            if (this.daysInMonth == 30 && this.weekday == 7) {
                this.shiftKind = 1;
                --this.daysInMonth;
            }
            if (this.daysInMonth == 31 && this.weekday == 7) {
                this.shiftKind = 2;
                this.daysInMonth -= 2;
            }
            if (this.daysInMonth == 31 && this.weekday == 6) {
                this.shiftKind = 3;
                --this.daysInMonth;
            }
            j = 0;
            this.cellCounter = 0;
            while (j < this.daysInMonth) {
                ++this.cellCounter;
                if ((this.shiftKind == 1 || this.shiftKind == 2) && this.cellCounter == 23) {
                    this.views.setTextViewText(exeCh2[this.weekday + j - 1], String.valueOf(this
                            .cellCounter) + "/30");
                } else if (this.shiftKind == 2 && this.cellCounter == 24) {
                    this.views.setTextViewText(exeCh2[this.weekday + j - 1], String.valueOf(this
                            .cellCounter) + "/31");
                } else if (this.shiftKind == 3 && this.cellCounter == 24) {
                    this.views.setTextViewText(exeCh2[this.weekday + j - 1], String.valueOf(this
                            .cellCounter) + "/31");
                } else {
                    this.views.setTextViewText(exeCh2[this.weekday + j - 1], String.valueOf(this
                            .cellCounter));
                }
                this.convertToLunar(Widget08.year, Widget08.month, this.cellCounter);
                String lunarLabel = String.valueOf(this.lunarMonthNo) + "/" + String.valueOf(this
                        .lunarDayNo);
                if (this.leapNum != 0) {
                    lunarLabel = "윤" + lunarLabel;
                }
                this.lunarSpeLabels[this.cellCounter] = lunarLabel;
                this.views.setTextViewText(exeCh3[this.weekday + j - 1], this.lunarSpeLabels[this
                        .cellCounter]);
                ++j;
            }
            this.views.setTextColor(R.id.button_mpmonth, this.textColor);
            this.views.setTextColor(R.id.button_mnmonth, this.textColor);
            this.views.setTextColor(R.id.text_mym, this.textColor);
            this.views.setTextColor(R.id.text_mmon, this.textColor);
            this.views.setTextColor(R.id.text_mtue, this.textColor);
            this.views.setTextColor(R.id.text_mwed, this.textColor);
            this.views.setTextColor(R.id.text_mthu, this.textColor);
            this.views.setTextColor(R.id.text_mfri, this.textColor);
            if (fontNum == 1) {
                color = R.color.widget_aniversary;
            } else if (fontNum == 2) {
                color = R.color.scheduler_aniversary;
            } else {
                color = R.color.widget_aniversary;
            }
            int anicolor = ContextCompat.getColor(context, color);
            for (int i = 0; i < 35; ++i) {
                this.views.setTextColor(exeCh4[i], anicolor);
                this.views.setViewVisibility(exeCh4[i], View.GONE);
            }
        }
        String dates;
        // The schedule text comes from the store key Zdayset when gbn is 1, else from dayset. A
        // null result is treated as empty.
        this.scheduleDbHelper = new ScheduleStore(context);
        if (gbn == 1) {
            dates = this.scheduleDbHelper.getString("Zdayset");
        } else {
            dates = this.scheduleDbHelper.getString("dayset");
        }
        if (dates == null) {
            dates = "";
        }
        this.entries = new ArrayList<String>();
        // Only a non-empty data set is parsed. marks and texts are reset to empty strings again
        // inside this branch.
        if (dates != "" && dates.length() != 0) {
            // Parsing runs only when the data is non-empty. In that case the lookupHoliday labels,
            // the repeats and the items are all added, and with no data none of them are.
            this.items = this.scheduleDbHelper.parseEntries(dates);
            for (int i2 = 0; i2 < 35; ++i2) {
                this.marks[i2] = 0;
                this.texts1[i2] = "";
                this.texts2[i2] = "";
                this.texts3[i2] = "";
                this.texts4[i2] = "";
            }
            // Labels from lookupHoliday go into texts2 through appendText. The loop runs over
            // daysInMonth, which leaves out the cut days, and cellIndex is the unmoved weekday +
            // day - 2.
            if (wid2 != 4) {
                try {
                    this.cellCounter = 0;
                    int j = this.weekday;
                    while (j < this.weekday + this.daysInMonth) {
                        ++this.cellCounter;
                        final String holidayMsg = this.lookupHoliday(Widget08.year, Widget08.month +
                                1, this.cellCounter);
                        if (!holidayMsg.equals("")) {
                            this.cellIndex = this.weekday - 1 + this.cellCounter - 1;
                            this.appendText(this.cellCounter, holidayMsg);
                        }
                        ++j;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Repeats become entries first. The memo loop below reads each entry as month, day and
            // text and places those of the shown month into texts4.
            this.expandRepeats();
            try {
                for (this.itemIndex = 0; this.itemIndex < this.entries.size(); ++this.itemIndex) {
                    this.entryMonth = this.entries.get(this.itemIndex).substring(0, 2);
                    this.entryDay = this.entries.get(this.itemIndex).substring(2, 4);
                    this.entryText = this.entries.get(this.itemIndex).substring(4);
                    // The month key is 1-based, hence month + 1; key "03" matches when
                    // Widget08.month is 2.
                    if (Integer.parseInt(this.entryMonth) == Widget08.month + 1) {
                        this.cellIndex = this.weekday - 1 + Integer.parseInt(this.entryDay) - 1;
                        this.addMemo();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // Rewrites lunar items to solar dates and n-th weekday items to day numbers, before
            // the placement pass reads getMonth and getDay.
            try {
                for (this.itemIndex = 0; this.itemIndex < this.items.size(); ++this.itemIndex) {
                    // lunar dates are moved to their solar date in the shown year
                    if ("L".equals(this.items.get(this.itemIndex).getCalendarType())) {
                        this.convertToSolar(Widget08.year, Integer.parseInt(this.items.get(this.itemIndex).getMonth()),
                                Integer.parseInt(this.items.get(this.itemIndex).getDay()));
                        this.sourceMonth = Integer.parseInt(this.items.get(this.itemIndex).getMonth());
                        this.sourceDay = Integer.parseInt(this.items.get(this.itemIndex).getDay());
                        // An item whose conversion leaves the shown year gets month and day "00".
                        // Month 0 passes the placement pass's month test, so the later day tests
                        // decide what happens to it.
                        if (this.solarYear == Widget08.year) {
                            this.items.get(this.itemIndex).setMonth(String.valueOf(this.solarMonth));
                            this.items.get(this.itemIndex).setDay(String.valueOf(this.solarDay));
                        } else {
                            this.items.get(this.itemIndex).setMonth("00");
                            this.items.get(this.itemIndex).setDay("00");
                        }
                        int lunarMonth = this.sourceMonth;
                        if (lunarMonth > 10) {
                            // late lunar months of the previous year may fall into this year
                            int lunarDay = this.sourceDay;
                            this.sourceMonth = 0;
                            this.sourceDay = 0;
                            this.convertToSolar(Widget08.year - 1, lunarMonth, lunarDay);
                            if (this.solarYear == Widget08.year) {
                                // A late lunar month can land in the shown year twice, once from
                                // each lunar year. When the first conversion already gave a month,
                                // the second result goes into the alternate fields that the last
                                // pass reads.
                                if (Integer.parseInt(this.items.get(this.itemIndex).getMonth()) > 0) {
                                    this.items.get(this.itemIndex).setAltMonth(String.valueOf(this.solarMonth));
                                    this.items.get(this.itemIndex).setAltDay(String.valueOf(this.solarDay));
                                } else {
                                    this.items.get(this.itemIndex).setMonth(String.valueOf(this.solarMonth));
                                    this.items.get(this.itemIndex).setDay(String.valueOf(this.solarDay));
                                }
                            }
                        }
                    }
                    // n-th weekday of a month becomes a day of that month
                    if (this.items.get(this.itemIndex).getType() == 6) {
                        // calendar2 is reused here for the item's month; the shown month's weekday
                        // and length were already taken from it above.
                        calendar2.set(Calendar.YEAR, Widget08.year);
                        calendar2.set(Calendar.MONTH, Integer.parseInt(this.items.get(this.itemIndex).getMonth()) - 1);
                        calendar2.set(Calendar.DATE, 1);
                        int firstWeekday = calendar2.get(Calendar.DAY_OF_WEEK);
                        String code = this.items.get(this.itemIndex).getDay();
                        int weekNo = Integer.parseInt(code.substring(0, 1));
                        String dayLetter = code.substring(1);
                        // Inline copy of parseWeekCode's mapping; an unknown letter keeps
                        // weekOffset from the previous item.
                        if (dayLetter.equals("A")) {
                            this.weekOffset = 1;
                        } else if (dayLetter.equals("B")) {
                            this.weekOffset = 2;
                        } else if (dayLetter.equals("C")) {
                            this.weekOffset = 3;
                        } else if (dayLetter.equals("D")) {
                            this.weekOffset = 4;
                        } else if (dayLetter.equals("E")) {
                            this.weekOffset = 5;
                        } else if (dayLetter.equals("F")) {
                            this.weekOffset = 6;
                        } else if (dayLetter.equals("G")) {
                            this.weekOffset = 7;
                        }
                        // Same formula as expandRepeats, e.g. the 1st a Thursday (5) and code "2B"
                        // give 2 * 7 + 2 - 4 = 12, which becomes the item's day.
                        if (firstWeekday > this.weekOffset) {
                            this.cellDay = weekNo * 7 + this.weekOffset - (firstWeekday - 1);
                        }
                        if (firstWeekday <= this.weekOffset) {
                            weekNo--;
                            firstWeekday--;
                            this.cellDay = weekNo * 7 + this.weekOffset - firstWeekday;
                        }
                        this.items.get(this.itemIndex).setDay(String.valueOf(this.cellDay));
                    }
                }
            } catch (NullPointerException nullPointerException3) {
                nullPointerException3.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            // Places every non-repeat item whose month is 0 or the shown month. The tests are
            // tried in order: type 1 with calendar type S or L, type 6, type 3 with S, calendar
            // type T, then type 3 with L. The first match decides, so a type 6 item with calendar
            // type T still goes to texts1 with a mark.
            try {
                for (this.itemIndex = 0; this.itemIndex < this.items.size(); ++this.itemIndex) {
                    if (this.items.get(this.itemIndex).getType() != 7) {
                        this.hasMark = 0;
                        // hasMark is cleared for each item, so only the type 1 and type 6 branches
                        // mark a day.
                        if (Integer.parseInt(this.items.get(this.itemIndex).getMonth()) == 0 || (Integer.parseInt(this
                                .items.get(this.itemIndex).getMonth()) == Widget08.month + 1)) {
                            if (this.items.get(this.itemIndex).getType() == 1 && this.items.get(this.itemIndex).getCalendarType().equals("S")) {
                                this.dayCode = this.items.get(this.itemIndex).getDay();
                                this.cellIndex = this.weekday - 1 + Integer.parseInt(this.items.get(
                                        this.itemIndex).getDay()) - 1;
                                this.hasMark = 1;
                                this.textKind = 1;
                                this.addItemToCell();
                            } else if (this.items.get(this.itemIndex).getType() == 1 && this.items.get(this.itemIndex).getCalendarType().equals
                                    ("L")) {
                                this.dayCode = this.items.get(this.itemIndex).getDay();
                                this.cellIndex = this.weekday - 1 + Integer.parseInt(this.items.get(
                                        this.itemIndex).getDay()) - 1;
                                this.hasMark = 1;
                                this.textKind = 1;
                                this.addItemToCell();
                            } else if (this.items.get(this.itemIndex).getType() == 6) {
                                this.dayCode = this.items.get(this.itemIndex).getDay();
                                this.cellIndex = this.weekday - 1 + Integer.parseInt(this.items.get(
                                        this.itemIndex).getDay()) - 1;
                                this.hasMark = 1;
                                this.textKind = 1;
                                this.addItemToCell();
                            } else if (this.items.get(this.itemIndex).getType() == 3 && this.items.get(this.itemIndex).getCalendarType().equals
                                    ("S")) {
                                this.dayCode = this.items.get(this.itemIndex).getDay();
                                this.cellIndex = this.weekday - 1 + Integer.parseInt(this.items.get(
                                        this.itemIndex).getDay()) - 1;
                                this.textKind = 2;
                                this.addItemToCell();
                            } else if (this.items.get(this.itemIndex).getCalendarType().equals("T")) {
                                this.dayCode = this.items.get(this.itemIndex).getDay();
                                this.cellIndex = this.weekday - 1 + Integer.parseInt(this.items.get(
                                        this.itemIndex).getDay()) - 1;
                                // A day beyond the real month length is skipped, e.g. 31 in a
                                // 30-day month.
                                if (Integer.parseInt(this.items.get(this.itemIndex).getDay()) <= this.maxDay) {
                                    this.textKind = 3;
                                    this.addItemToCell();
                                }
                            } else if (this.items.get(this.itemIndex).getType() == 3 && this.items.get(this.itemIndex).getCalendarType().equals
                                    ("L") && !this.items.get(this.itemIndex).getDay().equals("00")) {
                                // The "00" day test in this branch's condition keeps out lunar
                                // type 3 items whose conversion left the shown year.
                                this.dayCode = this.items.get(this.itemIndex).getDay();
                                this.cellIndex = this.weekday - 1 + Integer.parseInt(this.items.get(
                                        this.itemIndex).getDay()) - 1;
                                this.textKind = 2;
                                this.addItemToCell();
                            }
                        }
                    }
                }
            } catch (NullPointerException nullPointerException3) {
                nullPointerException3.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            // Second placements of lunar type 3 items from the alternate fields, made when their
            // alternate month is the shown month.
            try {
                for (this.itemIndex = 0; this.itemIndex < this.items.size(); ++this.itemIndex) {
                    if (this.items.get(this.itemIndex).getType() != 7) {
                        if (this.items.get(this.itemIndex).getType() == 3 && this.items.get(this.itemIndex).getCalendarType().equals("L")) {
                            if (this.items.get(this.itemIndex).getAltMonth().trim().length() > 0) {
                                if (Integer.parseInt(this.items.get(this.itemIndex).getAltMonth()) > 0) {
                                    // An alternate month that is empty or parses to 0 is passed
                                    // over by the two tests above this one.
                                    if (this.items.get(this.itemIndex).getAltMonth().trim().indexOf("-") != 4) {
                                        if (Integer.parseInt(this.items.get(this.itemIndex).getAltMonth()) == Widget08.month
                                                + 1) {
                                            this.dayCode = this.items.get(this.itemIndex).getAltDay();
                                            this.cellIndex = this.weekday - 1 + Integer.parseInt(this
                                                    .items.get(this.itemIndex).getAltDay()) - 1;
                                            this.textKind = 2;
                                            this.addItemToCell();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (NullPointerException nullPointerException3) {
                nullPointerException3.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        // Marks every day that isHoliday lists, moving the cut days 30 and 31 to their shared
        // cell. This runs whether or not schedule data exists.
        try {
            for (int d = 1; d < this.maxDay + 1; ++d) {
                this.specialFlag = this.isHoliday(Widget08.year, Widget08.month + 1, d);
                if (this.specialFlag == 1) {
                    this.cellIndex = this.weekday - 1 + d - 1;
                    // Same moves as addItemToCell, e.g. shiftKind 3 with day 31 goes from cell 35
                    // to 28.
                    if ((this.shiftKind == 1 || this.shiftKind == 2) && d == 30) {
                        this.cellIndex -= 7;
                    } else if (this.shiftKind == 2 && d == 31) {
                        this.cellIndex -= 7;
                    } else if (this.shiftKind == 3 && d == 31) {
                        this.cellIndex -= 7;
                    }
                    this.marks[this.cellIndex] = 1;
                }
            }
        } catch (NullPointerException nullPointerException2) {
            nullPointerException2.printStackTrace();
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        try {
            // Merges the four layers of each cell into one span string, each layer in its own
            // color, and frames today's cell. The two branches differ only in colors and
            // drawables.
            if (trans > 75) {
                final int Ccolor1 = ContextCompat.getColor(context, R.color.holiday);
                final int Ccolor2 = ContextCompat.getColor(context, R.color.birthday);
                final int Ccolor3 = ContextCompat.getColor(context, R.color.scheduler_aniversary);
                final int Ccolor4 = ContextCompat.getColor(context, R.color.green5);
                for (int i = 0; i < 35; ++i) {
                    if (this.marks[i] == 1) {
                        int markColor = ContextCompat.getColor(context, R.color.sunday);
                        this.views.setTextColor(exeCh2[i], markColor);
                        // For one fixed month, cell 29 is rewritten as a span whose first three
                        // characters take a separate color.
                        if (Widget08.year == 2022 && (Widget08.month == 0) && i == 29) {
                            final SpannableStringBuilder builder = new SpannableStringBuilder(
                                    "24/31");
                            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 3,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            this.views.setTextViewText(exeCh2[i], builder);
                        }
                        this.views.setInt(exeCh5[i], "setBackgroundResource", R.drawable
                                .backline_sun_rect);
                    }
                    // Cells whose four layers are all empty are skipped, and their exeCh4 stays
                    // GONE.
                    if (this.texts1[i].equals("") && this.texts2[i].equals("") && this.texts3[i]
                            .equals("") && this.texts4[i].equals("")) continue;
                    // Each later part gets a leading newline only when an earlier part is
                    // non-empty. For example, with texts1 empty, texts2 "A" and texts3 "B" the
                    // result is "A\nB".
                    final String Chead1 = this.texts1[i].equals("") ? "" : this.texts1[i].trim();
                    final String Chead2 = this.texts2[i].equals("") ? "" : (!this.texts1[i]
                            .equals("") ? ("\n" + this.texts2[i].trim()) : this.texts2[i].trim());
                    final String Chead3 = this.texts3[i].equals("") ? "" : ((this.texts1[i]
                            .equals("") && this.texts2[i].equals("")) ? this
                            .texts3[i].trim() : ("\n" + this.texts3[i].trim()));
                    final String Chead4 = this.texts4[i].equals("") ? "" : ((this.texts1[i]
                            .equals("") && this.texts2[i].equals("") && this.texts3[i].equals(""))
                            ? this.texts4[i].trim() : ("\n" + this.texts4[i].trim()));
                    final SpannableString ss = new SpannableString(Chead1 + Chead2 + Chead3 + Chead4);
                    // Span bounds are the running lengths of the parts. Parts of length 3, 5, 0
                    // and 4 give ranges 0 to 3, 3 to 8, 8 to 8 and 8 to 12, and an empty part
                    // gives an empty span.
                    ss.setSpan(new ForegroundColorSpan(Ccolor1), 0, Chead1.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(Ccolor2), Chead1.length(), Chead1.length()
                            + Chead2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(Ccolor3), Chead1.length() + Chead2.length(),
                            Chead1.length() + Chead2.length() + Chead3.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(Ccolor4), Chead1.length() + Chead2.length()
                            + Chead3.length(), Chead1.length() + Chead2.length() + Chead3.length()
                            + Chead4.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    this.views.setViewVisibility(exeCh4[i], View.VISIBLE);
                    this.views.setTextViewText(exeCh4[i], ss);
                }
                // The today frame is drawn only when the shown year and month match the clock. It
                // uses today's day from the clock as the day to frame.
                if (Widget08.year == Widget08.todayYear && Widget08.month == Widget08.todayMonth) {
                    // Example: weekday 7, shiftKind 1 and today the 30th give 7 + 30 - 2 - 7 = 28,
                    // the cell shared with day 23. Without a cut day, weekday 4 and the 15th give
                    // cell 17.
                    if ((this.shiftKind == 1 && todayDay == 30) || (this.shiftKind == 2 &&
                            todayDay == 30) || (this.shiftKind == 2 && todayDay == 31) || (
                            this.shiftKind == 3 && todayDay == 31)) {
                        int todayCell = this.weekday + todayDay - 2 - 7;
                        this.views.setInt(exeCh5[todayCell], "setBackgroundResource", R
                                .drawable.backline_today);
                    } else {
                        int todayCell = this.weekday + todayDay - 2;
                        this.views.setInt(exeCh5[todayCell], "setBackgroundResource", R
                                .drawable.backline_today);
                    }
                }
            } else {
                final int Ccolor1 = ContextCompat.getColor(context, R.color.sunday3);
                final int Ccolor2 = ContextCompat.getColor(context, R.color.widget_day);
                final int bColor = ContextCompat.getColor(context, R.color.bora8);
                final int sColor = ContextCompat.getColor(context, R.color.salgu8);
                for (int i = 0; i < 35; ++i) {
                    if (this.marks[i] == 1) {
                        int markColor = ContextCompat.getColor(context, R.color.sunday3);
                        this.views.setTextColor(exeCh2[i], markColor);
                        if (Widget08.year == 2022 && (Widget08.month == 0) && i == 29) {
                            final SpannableStringBuilder builder = new SpannableStringBuilder("24/31");
                            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, 3,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            this.views.setTextViewText(exeCh2[i], builder);
                        }
                        this.views.setInt(exeCh5[i], "setBackgroundColor", Color.parseColor(this
                                .colorHex));
                    }
                    if ((this.texts1[i] + this.texts2[i] + this.texts3[i] + this.texts4[i])
                            .equals("")) continue;
                    final String Chead1 = this.texts1[i].equals("") ? "" : this.texts1[i].trim();
                    final String Chead2 = this.texts2[i].equals("") ? "" : (!this.texts1[i]
                            .equals("") ? ("\n" + this.texts2[i].trim()) : this.texts2[i].trim());
                    final String Chead3 = this.texts3[i].equals("") ? "" : ((this.texts1[i]
                            .equals("") && this.texts2[i].equals("")) ? this
                            .texts3[i].trim() : ("\n" + this.texts3[i].trim()));
                    final String Chead4 = this.texts4[i].equals("") ? "" : ((this.texts1[i]
                            .equals("") && this.texts2[i].equals("") && this.texts3[i].equals(""))
                            ? this.texts4[i].trim() : ("\n" + this.texts4[i].trim()));
                    final SpannableString ss = new SpannableString(Chead1 + Chead2 + Chead3 + Chead4);
                    ss.setSpan(new ForegroundColorSpan(Ccolor1), 0, Chead1.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(Ccolor2), Chead1.length(), Chead1.length()
                            + Chead2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(bColor), Chead1.length() + Chead2.length(),
                            Chead1.length() + Chead2.length() + Chead3.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(sColor), Chead1.length() + Chead2.length()
                            + Chead3.length(), Chead1.length() + Chead2.length() + Chead3.length()
                            + Chead4.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    this.views.setViewVisibility(exeCh4[i], View.VISIBLE);
                    this.views.setTextViewText(exeCh4[i], ss);
                }
                if (Widget08.year == Widget08.todayYear && Widget08.month == Widget08.todayMonth) {
                    if ((this.shiftKind == 1 && todayDay == 30) || (this.shiftKind == 2 &&
                            todayDay == 30) || (this.shiftKind == 2 && todayDay == 31) || (
                            this.shiftKind == 3 && todayDay == 31)) {
                        int todayCell = this.weekday + todayDay - 2 - 7;
                        // Above 50 the gray root gets the other today frame drawable.
                        if (trans > 50) {
                            this.views.setInt(exeCh5[todayCell], "setBackgroundResource", R
                                    .drawable.backline_widtoday2);
                        } else {
                            this.views.setInt(exeCh5[todayCell], "setBackgroundResource", R
                                    .drawable.backline_widtoday);
                        }
                    } else {
                        int todayCell = this.weekday + todayDay - 2;
                        if (trans > 50) {
                            this.views.setInt(exeCh5[todayCell], "setBackgroundResource", R
                                    .drawable.backline_widtoday2);
                        } else {
                            this.views.setInt(exeCh5[todayCell], "setBackgroundResource", R
                                    .drawable.backline_widtoday);
                        }
                    }
                }
            }
        } catch (Exception exception8) {
            exception8.printStackTrace();
        }
        try {
            // The block length depends on the size of the getMonthFileName file, while the blocks
            // are read from the workFileName or personalFileName file below. fileSizeLimit is
            // static, so it keeps the value from the last drawn instance.
            String chk = this.scheduleDbHelper.getMonthFileName(Widget08.year, Widget08.month + 1);
            final File backup = new File(StoragePaths.backupDir + chk + ".syn");
            // large month files use longer per-day blocks
            if (backup.exists() && backup.length() > 50000L) {
                Widget08.fileSizeLimit = 1500;
            } else {
                Widget08.fileSizeLimit = 500;
            }
        } catch (Exception exception9) {
            exception9.printStackTrace();
        }
        String filename;
        if (gbn == 1) {
            filename = this.scheduleDbHelper.workFileName(Widget08.year, Widget08.month + 1);
        } else {
            filename = this.scheduleDbHelper.personalFileName(Widget08.year, Widget08.month + 1);
        }
        // File.length returns 0 for a missing file, so without a month file no blocks are drawn.
        final File monthFile = new File(StoragePaths.backupDir + filename + ".syn");
        if (monthFile.length() != 0L) {
            // The blocks come from the store's string under the file name, not from the file
            // itself; the file only decides whether that string is read.
            String newData = this.scheduleDbHelper.getString(filename);
            if (newData == null) {
                newData = "";
            }
            if (newData != "" && newData.length() != 0) {
                try {
                    // one fixed-length block per cell after the header block
                    int position = Widget08.fileSizeLimit + 7;
                    // Block j starts at limit + 7 + j * limit and is limit characters long. With
                    // 500, cell 0 covers 507 to 1007 and cell 34 ends at 18007. Unicode space
                    // separators are trimmed from both ends, and a blank block leaves the cell as
                    // reset. A string too short makes substring throw, which is logged, and the
                    // cells read before it stay filled.
                    for (int j = 0; j < 35; ++j) {
                        String line = newData.substring(position, position + Widget08.fileSizeLimit)
                                .replaceAll("(^\\p{Z}+|\\p{Z}+$)", "");
                        if (!line.equals("")) {
                            // A non-empty block shows black2 text on the fixed rgb(245, 201, 0)
                            // background in the cell's top text.
                            this.textColor = ContextCompat.getColor(context, R.color.black2);
                            this.views.setTextColor(exeCh[j], this.textColor);
                            this.views.setInt(exeCh[j], "setBackgroundColor", Color.rgb(245, 201, 0));
                            this.views.setTextViewText(exeCh[j], line);
                        }
                        position += Widget08.fileSizeLimit;
                    }
                } catch (NullPointerException nullPointerException4) {
                    nullPointerException4.printStackTrace();
                } catch (Exception exception10) {
                    exception10.printStackTrace();
                }
            }
        }
        // The push for this id carries everything set on views so far, including the click wiring
        // from onUpdate and any button highlight set above.
        appWidgetManager.updateAppWidget(appWidgetID, this.views);
    }
}
