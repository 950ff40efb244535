package com.welvotec.scheduler;

import android.annotation.SuppressLint;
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
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import android.icu.util.ChineseCalendar;
import app.model.ScheduleStore;
import app.model.ScheduleEntry;
import app.alarm.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

@SuppressLint({"DefaultLocale"})
public class Widget01 extends AppWidgetProvider {
    // First shown day, written at the start of every render; curMonth is 0-based as returned by
    // Calendar.MONTH. Being static, the value stays in the process between broadcasts, but each
    // render sets it again before reading it.
    private static int curYear;
    private static int curMonth;
    private static int curDay;
    // length of one day record in the month data file
    private static int cellHeight = 500;
    // The real current date, taken fresh in each render and compared with the cur* fields to pick
    // the colour of the bar that marks the view as showing today.
    private static int todayYear;
    private static int todayMonth;
    private static int todayDay;
    // Static so that cancelAlarm, called from a later broadcast, can reach the PendingIntent
    // scheduled by an earlier onUpdate in the same process; both are null in a new process until
    // onUpdate or onDisabled assigns them.
    private static PendingIntent alarmIntent;
    // Obtained from the context in onUpdate and onDisabled; cancelAlarm returns early while this
    // is null.
    private static AlarmManager alarmManager;
    // Custom broadcast actions attached to the previous, month, next and display-toggle controls.
    // onReceive compares the incoming action with them to pick the navigation step, and
    // renderWidget compares them again to know which control to flash.
    private static String prevDayAction = "com.welvotec.scheduler.Pending_Day_Action7";
    private static String monthAction = "com.welvotec.scheduler.Pending_Day_Action8";
    private static String nextDayAction = "com.welvotec.scheduler.Pending_Day_Action9";
    private static String toggleDispAction = "com.welvotec.scheduler.Pending_Day_Action10";
    // Year, 1-based month and day of the three shown days, filled by stepping one Calendar forward
    // a day at a time, so entries 1 and 2 already roll over month and year ends; index 0 is the
    // first day.
    private static int[] dispYears = new int[3];
    private static int[] dispMonths = new int[3];
    private static int[] dispDays = new int[3];
    // Dates expanded from weekly (type 7) entries, each as two-digit month, two-digit day and then
    // the title, for example "0312" followed by the title; rebuilt on each render that has entry
    // data.
    private ArrayList<String> generatedEntries;
    // Pieces of the generated entry under inspection: characters 0-2 are the month, 2-4 the day,
    // and the rest is the text that appendEntryLine1..3 append.
    private String entryMonth;
    private String entryDay;
    private String entryText;
    // 1-based month and day of the second and third shown days, taken from Calendar.add so they
    // cross month ends; used only to match generated entries, while the day2/day3 fields are built
    // by hand.
    private int nextMonth;
    private int thirdMonth;
    private int nextDate;
    private int thirdDate;
    // Loop index shared with appendItemLine1..3, which read scheduleItems at this position, so it
    // must point at the current item whenever they are called.
    private int itemIndex;
    // Gregorian result of the last convertLunarDate call, month 1-based.
    private int solarYear;
    private int solarMonth;
    private int solarDay;
    // Position of each shown day in a seven-column month grid counted from 1; the matching offset
    // is that cell times cellHeight and marks where that day's record starts in the month's data
    // string.
    private int cellIndex1;
    private int cellIndex2;
    private int cellIndex3;
    private int offset1;
    private int offset2;
    private int offset3;
    // Text of each shown day: a 501-character slice at the day's offset with its first 7
    // characters removed.
    private String dayText1;
    private String dayText2;
    private String dayText3;
    // Calendar.DAY_OF_WEEK of each shown day, 1 for Sunday through 7 for Saturday; they choose the
    // date colours and, through weekday(), the short name in brackets.
    private int weekday1;
    private int weekday2;
    private int weekday3;
    // Short weekday names shown after each date; they stay null if the day's weekday was never
    // computed.
    private String weekdayName1;
    private String weekdayName2;
    private String weekdayName3;
    // Data access object; renderWidget creates a new one from the context several times in the
    // same pass.
    private ScheduleStore store;
    // Lunar month and day of the entry being converted.
    private int lunarMonth;
    private int lunarDay;
    // Length of the first shown day's month, from a fixed table; February gets 29 days whenever
    // the year is divisible by 4.
    private int daysInMonth;
    // daysInMonth plus firstWeekday; above 35 the month needs a sixth grid row, which triggers the
    // fold-back of cell indexes.
    private int lastCell;
    // Day-of-month numbers of the three shown days, set to curDay, +1 and +2 and then reset to 1
    // or 2 when they run past the month end.
    private int day1;
    private int day2;
    private int day3;
    // DAY_OF_WEEK of the 1st of the first shown month, 1..7.
    private int firstWeekday;
    // 1-based month of the first shown day.
    private int viewMonth;
    // Month and year that hold the shown days past the current month's end; equal to viewMonth and
    // curYear when no day overflows, and wrapped to January of the next year after December.
    private int overflowMonth;
    private int overflowYear;
    // 1 makes renderWidget start from the saved base date plus dayOffset instead of today. A fresh
    // provider object handles each broadcast, so onReceive sets this just before calling onUpdate.
    private int moveMode;
    // Days added to the saved base date when moveMode is 1: -3 and +3 from the arrow buttons, 0
    // otherwise; onUpdate clears it after the first widget is rendered.
    private int dayOffset;
    // Date read from fyear/fmonth/fdate when ing_gbn is 3; month is 0-based, as fed to
    // Calendar.set.
    private int fixedYear;
    private int fixedMonth;
    private int fixedDate;
    // Titles collected for each shown day, joined with newlines, shown in the three holiday text
    // views.
    private String holiday1;
    private String holiday2;
    private String holiday3;
    // Input and output of parseWeekCode: a letter A-G becomes a DAY_OF_WEEK value 1-7.
    private int weekdayCode;
    private String weekdayLetter;
    // Day of month computed for an n-th weekday entry.
    private int nthWeekdayDay;
    // Year and 0-based month used to build the key that locates a day's colour record.
    private int keyYear;
    private int keyMonth;
    // Loop index of collectScheduleItems, kept apart from itemIndex so the two passes do not
    // disturb each other.
    private int weeklyIndex;
    // Concatenated 100-character photo records read from the store.
    private String photoData = "";
    // One flag per day of month, set to 1 when a photo record matches; index is the day number
    // itself, so slot 0 is never set by a valid day.
    private int[] photoDays = new int[35];
    // Colour palette loaded from the store; the first render loads it because colors[0] starts at
    // 0, and it is indexed by the single-digit colour codes of a day record.
    private int[] colors = new int[10];
    // ing_gbn preference; 3 makes the render use the fixed date, and onUpdate resets the
    // preference to 0 afterwards so this applies to one update only.
    private int ingMode = 0;
    // Lock settings from the LastValFile preferences; the lock screen is drawn when pwdMode is 1
    // and pwdOk is anything but 1.
    private int pwdMode = 0;
    private int pwdOk = 0;
    // Action of the broadcast being handled, stored by onReceive and read by renderWidget to flash
    // the tapped control.
    private String currentAction = "";
    // RemoteViews built by onUpdate; renderWidget only modifies it, so onUpdate must assign it
    // before any render.
    RemoteViews views = null;
    // Colour records for all months (colorData), the 534-character record of the current shown
    // month, its 31 day flags, the record's index, its key and the flag of the current day.
    private String colorData = "";
    private String colorRecord = "";
    private String colorFlags = "";
    private int colorIndex = 0;
    private String colorKey = "";
    private String colorFlag = "";
    // Text colour chosen from the fontcolor preference and later replaced by the theme chosen from
    // transparency.
    private int textColor = 0;
    // Flags set to 1 when the second or third shown day belongs to the next month; overflow2
    // implies overflow3.
    private int overflow2 = 0;
    private int overflow3 = 0;
    // 1 when isExtraHoliday1..3 finds the shown day in its date table.
    private int extraHoliday1 = 0;
    private int extraHoliday2 = 0;
    private int extraHoliday3 = 0;
    // Entries parsed from the dayset or Zdayset string; the render rewrites their month and day in
    // place for lunar and n-th weekday entries.
    private ArrayList scheduleItems = null;

    // Broadcast to this provider with the display-toggle action; the view id serves as request
    // code and as the viewId extra, and FLAG_IMMUTABLE keeps the intent unmodifiable by the
    // launcher.
    private PendingIntent createBothSchIntent(Context context, int i) {
        Intent intent = new Intent(context, Widget01.class);
        intent.setAction(toggleDispAction);
        intent.putExtra("viewId", i);
        return PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    // Broadcast for the previous arrow; onReceive answers it with a three-day step back.
    private PendingIntent createPrevIntent(Context context, int i) {
        Intent intent = new Intent(context, Widget01.class);
        intent.setAction(prevDayAction);
        intent.putExtra("viewId", i);
        return PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    // Broadcast for the year-month header; onReceive answers it by returning to today.
    private PendingIntent createMonthIntent(Context context, int i) {
        Intent intent = new Intent(context, Widget01.class);
        intent.setAction(monthAction);
        intent.putExtra("viewId", i);
        return PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    // Broadcast for the next arrow; onReceive answers it with a three-day step forward.
    private PendingIntent createNextIntent(Context context, int i) {
        Intent intent = new Intent(context, Widget01.class);
        intent.setAction(nextDayAction);
        intent.putExtra("viewId", i);
        return PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    // holiday-style entries: counted as red days
    private boolean isRedMark(ScheduleEntry item) {
        // True for type 1 on calendar S or L and for every type 6 entry; callers test this before
        // isPlainMark, so an entry that fits both counts as red and sets the day's red flag.
        return (item.getType() == 1 && item.getCalendarType().equals("S"))
                || (item.getType() == 1 && item.getCalendarType().equals("L"))
                || item.getType() == 6;
    }

    // anniversary-style entries: shown, but not counted as red days
    private boolean isPlainMark(ScheduleEntry item) {
        // True for type 3 on calendar S, for every calendar T entry, and for type 3 on calendar L
        // unless its day is "00", the value given when lunar conversion leaves the current year.
        return (item.getType() == 3 && item.getCalendarType().equals("S"))
                || item.getCalendarType().equals("T")
                || (item.getType() == 3 && item.getCalendarType().equals("L")
                && !item.getDay().equals("00"));
    }

    // Fills this.views for one widget and sends it to the manager. It reads pwdMode, pwdOk,
    // moveMode, dayOffset and currentAction, which the caller must set first, and it overwrites
    // the static date fields and the base-date preferences as it goes.
    public void renderWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews remoteViews;
        // Unlocked path: either no lock is set or the lock was passed.
        if (this.pwdMode != 1 || this.pwdOk == 1) {
            // Gives the tapped control the touch background, then posts a runnable that gets this
            // provider, the manager and the id to the main looper for 400 ms later; only one of
            // the four actions can match.
            if (this.currentAction.equals(prevDayAction)) {
                this.views.setInt(R.id.wi_txt_prev, "setBackgroundResource", R.drawable.button_widtouch_circle);
                new Handler(Looper.getMainLooper()).postDelayed(new ClearPreviewBackgroundTask(this, appWidgetManager, appWidgetId), 400L);
            } else if (this.currentAction.equals(monthAction)) {
                this.views.setInt(R.id.wi_txt_ym, "setBackgroundResource", R.drawable.button_widtouch_circle);
                new Handler(Looper.getMainLooper()).postDelayed(new WidgetBackgroundResetRunnable(this, appWidgetManager, appWidgetId), 400L);
            } else if (this.currentAction.equals(nextDayAction)) {
                this.views.setInt(R.id.wi_txt_next, "setBackgroundResource", R.drawable.button_widtouch_circle);
                new Handler(Looper.getMainLooper()).postDelayed(new WidgetNextTextUpdater(this, appWidgetManager, appWidgetId), 400L);
            } else if (this.currentAction.equals(toggleDispAction)) {
                this.views.setInt(R.id.wi_layout_bothsch, "setBackgroundResource", R.drawable.button_widtouch_circle);
                new Handler(Looper.getMainLooper()).postDelayed(new WidgetBothSchedUpdater(this, appWidgetManager, appWidgetId), 400L);
            }
            // disp_gbn 1 selects the Z-prefixed store keys and workFileName; any other value
            // selects the unprefixed keys and personalFileName. The toggle label shows which set
            // is active.
            int dispMode = context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("disp_gbn", 0);
            if (dispMode == 1) {
                this.views.setTextViewText(R.id.wi_text_bothsch, "업무");
            } else {
                this.views.setTextViewText(R.id.wi_text_bothsch, "개인");
            }
            // The append helpers add to these fields, so they are cleared on every render to stop
            // titles from a previous pass carrying over.
            this.holiday1 = "";
            this.holiday2 = "";
            this.holiday3 = "";
            // Nine arrays, one per text line, each holding that line's view for shown days 0, 1
            // and 2; lineNIds[dayIndex] picks one cell.
            int[] line1Ids = {R.id.txtd_0_a1, R.id.txtd_1_a1, R.id.txtd_2_a1};
            int[] line2Ids = {R.id.txtd_0_a2, R.id.txtd_1_a2, R.id.txtd_2_a2};
            int[] line3Ids = {R.id.txtd_0_a3, R.id.txtd_1_a3, R.id.txtd_2_a3};
            int[] line4Ids = {R.id.txtd_0_a4, R.id.txtd_1_a4, R.id.txtd_2_a4};
            int[] line5Ids = {R.id.txtd_0_a5, R.id.txtd_1_a5, R.id.txtd_2_a5};
            int[] line6Ids = {R.id.txtd_0_a6, R.id.txtd_1_a6, R.id.txtd_2_a6};
            int[] line7Ids = {R.id.txtd_0_a7, R.id.txtd_1_a7, R.id.txtd_2_a7};
            int[] line8Ids = {R.id.txtd_0_a8, R.id.txtd_1_a8, R.id.txtd_2_a8};
            int[] line9Ids = {R.id.txtd_0_a9, R.id.txtd_1_a9, R.id.txtd_2_a9};
            // ing_gbn 3 takes priority over arrow navigation: the fixed date wins even if moveMode
            // is 1.
            this.ingMode = context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("ing_gbn", 0);
            if (this.ingMode == 3) {
                this.fixedYear = context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("fyear", 0);
                this.fixedMonth = context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("fmonth", 0);
                this.fixedDate = context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("fdate", 0);
                Calendar calendar1 = Calendar.getInstance();
                // Calendar.set is lenient, so out-of-range values roll over; for example fdate 0
                // yields the last day of the month before fmonth.
                calendar1.set(this.fixedYear, this.fixedMonth, this.fixedDate);
                curYear = calendar1.get(Calendar.YEAR);
                curMonth = calendar1.get(Calendar.MONTH);
                curDay = calendar1.get(Calendar.DAY_OF_MONTH);
            } else if (this.moveMode == 1) {
                Calendar calendar2 = Calendar.getInstance();
                calendar2.set(Calendar.YEAR, context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("byear", 0));
                calendar2.set(Calendar.MONTH, context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("bmonth", 0));
                calendar2.set(Calendar.DAY_OF_MONTH, context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("bdate", 0));
                calendar2.add(Calendar.DAY_OF_MONTH, this.dayOffset);
                curYear = calendar2.get(Calendar.YEAR);
                curMonth = calendar2.get(Calendar.MONTH);
                curDay = calendar2.get(Calendar.DAY_OF_MONTH);
            } else {
                Calendar calendar3 = Calendar.getInstance();
                calendar3.setTime(new Date());
                curYear = calendar3.get(Calendar.YEAR);
                curMonth = calendar3.get(Calendar.MONTH);
                curDay = calendar3.get(Calendar.DAY_OF_MONTH);
            }
            Calendar calendar4 = Calendar.getInstance();
            calendar4.setTime(new Date());
            todayYear = calendar4.get(Calendar.YEAR);
            todayMonth = calendar4.get(Calendar.MONTH);
            todayDay = calendar4.get(Calendar.DAY_OF_MONTH);
            // Saves the first shown day as the new base so that the next arrow press and the
            // SyncClick handlers start from it; commit writes synchronously.
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("byear", curYear).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("bmonth", curMonth).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("bdate", curDay).commit();
            Calendar calendar5 = Calendar.getInstance();
            calendar5.set(Calendar.YEAR, curYear);
            calendar5.set(Calendar.MONTH, curMonth);
            calendar5.set(Calendar.DAY_OF_MONTH, curDay);
            // Second and third shown days via Calendar.add, which handles month and year ends;
            // these feed only the matching of generated entries.
            Calendar calendar6 = Calendar.getInstance();
            calendar6.set(Calendar.YEAR, curYear);
            calendar6.set(Calendar.MONTH, curMonth);
            calendar6.set(Calendar.DAY_OF_MONTH, curDay);
            calendar6.add(Calendar.DAY_OF_MONTH, 1);
            this.nextMonth = calendar6.get(Calendar.MONTH) + 1;
            this.nextDate = calendar6.get(Calendar.DAY_OF_MONTH);
            Calendar calendar7 = Calendar.getInstance();
            calendar7.set(Calendar.YEAR, curYear);
            calendar7.set(Calendar.MONTH, curMonth);
            calendar7.set(Calendar.DAY_OF_MONTH, curDay);
            calendar7.add(Calendar.DAY_OF_MONTH, 2);
            this.thirdMonth = calendar7.get(Calendar.MONTH) + 1;
            this.thirdDate = calendar7.get(Calendar.DAY_OF_MONTH);
            // Starting guesses for the three day numbers; the overflow checks below correct day2
            // and day3 when they run past daysInMonth.
            this.viewMonth = curMonth + 1;
            this.day1 = curDay;
            this.day2 = curDay + 1;
            this.day3 = curDay + 2;
            this.overflowYear = curYear;
            this.overflowMonth = this.viewMonth;
            this.views.setTextViewText(R.id.wi_txt_prev, "<");
            // Provisional header text; it is set again after the day texts are loaded.
            this.views.setTextViewText(R.id.wi_txt_ym, String.valueOf(curYear) + ". " + String.valueOf(curMonth + 1));
            this.views.setTextViewText(R.id.wi_txt_next, ">");
            // Rolls calendar5 forward one day per step so the three stored dates are real calendar
            // dates, for example day 31, then 1 and 2 of the next month.
            dispYears[0] = calendar5.get(Calendar.YEAR);
            dispMonths[0] = calendar5.get(Calendar.MONTH) + 1;
            dispDays[0] = calendar5.get(Calendar.DAY_OF_MONTH);
            for (int index = 1; index < 3; index++) {
                calendar5.add(Calendar.DAY_OF_MONTH, 1);
                dispYears[index] = calendar5.get(Calendar.YEAR);
                dispMonths[index] = calendar5.get(Calendar.MONTH) + 1;
                dispDays[index] = calendar5.get(Calendar.DAY_OF_MONTH);
            }
            int fontColor = context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("fontcolor", 0);
            // fontcolor 2 gives dark text with grey icons; 3 gives green text and any other value
            // white text, both with white icons.
            if (fontColor == 2) {
                this.textColor = ContextCompat.getColor(context, R.color.black2);
                this.views.setTextColor(R.id.wi_txt_ym, this.textColor);
                this.views.setTextColor(R.id.wi_txt_prev, this.textColor);
                this.views.setTextColor(R.id.wi_txt_next, this.textColor);
                this.views.setInt(R.id.wi_text_home1, "setBackgroundResource", R.drawable.setting_gray);
                this.views.setInt(R.id.wi_text_home2, "setBackgroundResource", R.drawable.home_gray);
            } else {
                int colorRes = fontColor == 3 ? R.color.green3 : R.color.white2;
                this.textColor = ContextCompat.getColor(context, colorRes);
                this.views.setTextColor(R.id.wi_txt_ym, this.textColor);
                this.views.setTextColor(R.id.wi_txt_prev, this.textColor);
                this.views.setTextColor(R.id.wi_txt_next, this.textColor);
                this.views.setInt(R.id.wi_text_home1, "setBackgroundResource", R.drawable.setting_white);
                this.views.setInt(R.id.wi_text_home2, "setBackgroundResource", R.drawable.home_white);
            }
            // Date and weekday views start with the chosen text colour; the theme block further
            // down recolours weekends and red days.
            this.views.setTextColor(R.id.wi_text_date, this.textColor);
            this.views.setTextColor(R.id.wi_text_date2, this.textColor);
            this.views.setTextColor(R.id.wi_text_date3, this.textColor);
            this.views.setTextColor(R.id.wi_text_day, this.textColor);
            this.views.setTextColor(R.id.wi_text_day2, this.textColor);
            this.views.setTextColor(R.id.wi_text_day3, this.textColor);
            // Undoes the INVISIBLE state set while locked.
            this.views.setViewVisibility(R.id.wi_layout_main1, View.VISIBLE);
            this.views.setViewVisibility(R.id.wi_layout_main2, View.VISIBLE);
            this.views.setViewVisibility(R.id.wi_layout_main3, View.VISIBLE);
            for (int index = 0; index < 3; index++) {
                // Every line starts GONE, with no background and paint flags at anti-alias only.
                // Lines that receive text are made visible again below.
                this.views.setTextColor(line1Ids[index], this.textColor);
                this.views.setTextColor(line2Ids[index], this.textColor);
                this.views.setTextColor(line3Ids[index], this.textColor);
                this.views.setTextColor(line4Ids[index], this.textColor);
                this.views.setTextColor(line5Ids[index], this.textColor);
                this.views.setTextColor(line6Ids[index], this.textColor);
                this.views.setTextColor(line7Ids[index], this.textColor);
                this.views.setTextColor(line8Ids[index], this.textColor);
                this.views.setTextColor(line9Ids[index], this.textColor);
                this.views.setInt(line1Ids[index], "setBackgroundResource", 0);
                this.views.setInt(line2Ids[index], "setBackgroundResource", 0);
                this.views.setInt(line3Ids[index], "setBackgroundResource", 0);
                this.views.setInt(line4Ids[index], "setBackgroundResource", 0);
                this.views.setInt(line5Ids[index], "setBackgroundResource", 0);
                this.views.setInt(line6Ids[index], "setBackgroundResource", 0);
                this.views.setInt(line7Ids[index], "setBackgroundResource", 0);
                this.views.setInt(line8Ids[index], "setBackgroundResource", 0);
                this.views.setInt(line9Ids[index], "setBackgroundResource", 0);
                this.views.setInt(line1Ids[index], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                this.views.setInt(line2Ids[index], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                this.views.setInt(line3Ids[index], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                this.views.setInt(line4Ids[index], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                this.views.setInt(line5Ids[index], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                this.views.setInt(line6Ids[index], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                this.views.setInt(line7Ids[index], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                this.views.setInt(line8Ids[index], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                this.views.setInt(line9Ids[index], "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                this.views.setViewVisibility(line1Ids[index], View.GONE);
                this.views.setViewVisibility(line2Ids[index], View.GONE);
                this.views.setViewVisibility(line3Ids[index], View.GONE);
                this.views.setViewVisibility(line4Ids[index], View.GONE);
                this.views.setViewVisibility(line5Ids[index], View.GONE);
                this.views.setViewVisibility(line6Ids[index], View.GONE);
                this.views.setViewVisibility(line7Ids[index], View.GONE);
                this.views.setViewVisibility(line8Ids[index], View.GONE);
                this.views.setViewVisibility(line9Ids[index], View.GONE);
            }
            this.store = new ScheduleStore(context);
            // Loads the palette only while its first slot is 0, which holds for the zero-filled
            // array a new provider starts with.
            if (this.colors[0] == 0) {
                this.colors = this.store.loadColors();
            }
            // All months' colour records for the active set; null is replaced by an empty string
            // so indexOf below cannot fail on null.
            this.colorData = dispMode == 1 ? this.store.getString("Zfontcolor") : this.store.getString("fontcolor");
            if (this.colorData == null) {
                this.colorData = "";
            }
            // Gold bar when the first shown day is today, olive green otherwise.
            if (curYear == todayYear && curMonth == todayMonth && curDay == todayDay) {
                this.views.setInt(R.id.wi_button_yellowbar, "setBackgroundColor", Color.rgb(214, 173, 0));
            } else {
                this.views.setInt(R.id.wi_button_yellowbar, "setBackgroundColor", Color.rgb(119, 147, 60));
            }
            // calendar5 is reused as scratch: it now finds the weekday of the 1st of the first
            // shown month.
            calendar5.set(Calendar.YEAR, curYear);
            calendar5.set(Calendar.MONTH, curMonth);
            calendar5.set(Calendar.DAY_OF_MONTH, 1);
            this.firstWeekday = calendar5.get(Calendar.DAY_OF_WEEK);
            int year = curYear;
            // Month lengths come from a table rather than Calendar; for example month 2 in a year
            // divisible by 4 gives 29.
            int yearMod = year % 4;
            int month = this.viewMonth;
            if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                this.daysInMonth = 31;
            } else if (month == 4 || month == 6 || month == 9 || month == 11) {
                this.daysInMonth = 30;
            } else if (month == 2) {
                this.daysInMonth = yearMod == 0 ? 29 : 28;
            }
            this.overflow2 = 0;
            this.overflow3 = 0;
            // day2 past the month end means day1 is the last day, so both later days fall in the
            // next month; for example day1 31 in a 31-day month gives day2 32, reset to days 1 and
            // 2.
            if (this.day2 > this.daysInMonth) {
                // the second and third shown days fall into the next month
                this.overflow2 = 1;
                this.overflow3 = 1;
                this.day2 = 1;
                this.day3 = 2;
                // December rolls over to January of the next year.
                this.overflowMonth = month + 1;
                if (this.overflowMonth > 12) {
                    this.overflowYear = year + 1;
                    this.overflowMonth = 1;
                }
                calendar5.set(Calendar.YEAR, this.overflowYear);
                calendar5.set(Calendar.MONTH, this.overflowMonth - 1);
                calendar5.set(Calendar.DAY_OF_MONTH, 1);
                // Weekday of the 1st of the next month, which is the second shown day here.
                this.weekday2 = calendar5.get(Calendar.DAY_OF_WEEK);
                this.weekdayName2 = weekday(this.weekday2);
                // cellHeight is 1500 when the next month's .syn file is larger than 50000 bytes
                // and 500 otherwise. It is static and is set again below from the first month's
                // file, so the offsets for the overflow days must be computed here, before that
                // happens.
                try {
                    String fileName = this.store.getMonthFileName(dispYears[1], dispMonths[1]);
                    File file = new File(StoragePaths.backupDir + fileName + ".syn");
                    if (file.exists() && file.length() > 50000L) {
                        cellHeight = 1500;
                    } else {
                        cellHeight = 500;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // In the next month's grid the 1st sits at the cell equal to its weekday; for
                // example a Tuesday 1st (3) gives cell 3 and offset 1500 when cellHeight is 500.
                this.cellIndex2 = this.weekday2;
                this.offset2 = this.cellIndex2 * cellHeight;
                calendar5.set(Calendar.DAY_OF_MONTH, 2);
                this.weekday3 = calendar5.get(Calendar.DAY_OF_WEEK);
                this.weekdayName3 = weekday(this.weekday3);
                this.cellIndex3 = this.weekday3;
                // When the 1st is a Saturday (7), the 2nd is a Sunday (1) and starts the next row,
                // so 7 is added: cell 8, one after cell 7.
                if (this.cellIndex3 < this.cellIndex2) {
                    this.cellIndex3 += 7;
                }
                this.offset3 = this.cellIndex3 * cellHeight;
            } else if (this.day3 > this.daysInMonth) {
                // only the third shown day falls into the next month
                this.overflow3 = 1;
                this.day3 = 1;
                this.overflowMonth = month + 1;
                if (this.overflowMonth > 12) {
                    this.overflowYear = year + 1;
                    this.overflowMonth = 1;
                }
                calendar5.set(Calendar.YEAR, this.overflowYear);
                calendar5.set(Calendar.MONTH, this.overflowMonth - 1);
                calendar5.set(Calendar.DAY_OF_MONTH, 1);
                this.weekday3 = calendar5.get(Calendar.DAY_OF_WEEK);
                this.weekdayName3 = weekday(this.weekday3);
                try {
                    // Same file-size rule as above, for the month of the third shown day.
                    String fileName2 = this.store.getMonthFileName(dispYears[2], dispMonths[2]);
                    File file2 = new File(StoragePaths.backupDir + fileName2 + ".syn");
                    if (file2.exists() && file2.length() > 50000L) {
                        cellHeight = 1500;
                    } else {
                        cellHeight = 500;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                this.cellIndex3 = this.weekday3;
                this.offset3 = this.cellIndex3 * cellHeight;
            }
            // One past the last day's cell; for example 31 days starting on a Saturday (7) gives
            // 38.
            this.lastCell = this.daysInMonth + this.firstWeekday;
            // Cell of day1 counted from 1; for example the 1st on a Wednesday (4) and day1 10
            // gives cell 13.
            this.cellIndex1 = this.firstWeekday - 1 + this.day1;
            // Days still inside the current month sit in the next one or two cells.
            if (this.overflow2 == 0) {
                this.cellIndex2 = this.firstWeekday + this.day1;
            }
            if (this.overflow3 == 0) {
                this.cellIndex3 = this.firstWeekday + 1 + this.day1;
            }
            // Weekdays of the days that stay in the current month; the overflow days already got
            // theirs from the next month's calendar.
            calendar5.set(Calendar.YEAR, curYear);
            calendar5.set(Calendar.MONTH, curMonth);
            calendar5.set(Calendar.DAY_OF_MONTH, this.day1);
            this.weekday1 = calendar5.get(Calendar.DAY_OF_WEEK);
            this.weekdayName1 = weekday(this.weekday1);
            if (this.overflow2 == 0) {
                calendar5.set(Calendar.DAY_OF_MONTH, this.day2);
                this.weekday2 = calendar5.get(Calendar.DAY_OF_WEEK);
                this.weekdayName2 = weekday(this.weekday2);
            }
            if (this.overflow3 == 0) {
                calendar5.set(Calendar.DAY_OF_MONTH, this.day3);
                this.weekday3 = calendar5.get(Calendar.DAY_OF_WEEK);
                this.weekdayName3 = weekday(this.weekday3);
            }
            // A six-row month has cells past 35; those are moved up one row. For example with
            // lastCell 38, day 30 in cell 36 becomes cell 29.
            if (this.lastCell > 35) {
                if (this.cellIndex1 > 35) {
                    this.cellIndex1 -= 7;
                }
                if (this.cellIndex2 > 35) {
                    this.cellIndex2 -= 7;
                }
                if (this.cellIndex3 > 35) {
                    this.cellIndex3 -= 7;
                }
            }
            // cellHeight from the first shown month's file; it applies to offset1 and to any day
            // that did not overflow.
            try {
                String fileName3 = this.store.getMonthFileName(dispYears[0], dispMonths[0]);
                File file3 = new File(StoragePaths.backupDir + fileName3 + ".syn");
                if (file3.exists() && file3.length() > 50000L) {
                    cellHeight = 1500;
                } else {
                    cellHeight = 500;
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            // Start of each day's record in the month data string; for example cell 13 with
            // cellHeight 500 gives offset 6500.
            this.offset1 = this.cellIndex1 * cellHeight;
            if (this.overflow2 == 0) {
                this.offset2 = this.cellIndex2 * cellHeight;
            }
            if (this.overflow3 == 0) {
                this.offset3 = this.cellIndex3 * cellHeight;
            }
            this.store = new ScheduleStore(context);
            // Entry definitions for the active set; null becomes empty so the check below can skip
            // all title work.
            String daySet = this.store.getString(dispMode == 1 ? "Zdayset" : "dayset");
            if (daySet == null) {
                daySet = "";
            }
            // Red flags per shown day; each is set to 1 only when a red-mark entry matches that
            // day.
            this.generatedEntries = new ArrayList<>();
            int day1Red = 0;
            int day2Red = 0;
            int day3Red = 0;
            // All title collection depends on entry data; with none, the holiday views are cleared
            // further down.
            if (daySet != "" && daySet.length() != 0) {
                this.scheduleItems = this.store.parseEntries(daySet);
                // Expands weekly entries for curYear into generatedEntries; it needs scheduleItems
                // parsed and generatedEntries newly created.
                collectScheduleItems();
                // Each generated date goes to at most one shown day: day1 is matched by viewMonth,
                // and the other two by the Calendar-derived month and day, so days across a month
                // end match correctly.
                for (this.itemIndex = 0; this.itemIndex < this.generatedEntries.size(); this.itemIndex++) {
                    String entry = this.generatedEntries.get(this.itemIndex);
                    this.entryMonth = entry.substring(0, 2);
                    this.entryDay = entry.substring(2, 4);
                    this.entryText = entry.substring(4);
                    if (Integer.parseInt(this.entryMonth) == this.viewMonth && Integer.parseInt(this.entryDay) == this.day1) {
                        appendEntryLine1();
                    } else if (Integer.parseInt(this.entryMonth) == this.nextMonth && Integer.parseInt(this.entryDay) == this.nextDate) {
                        appendEntryLine2();
                    } else if (Integer.parseInt(this.entryMonth) == this.thirdMonth && Integer.parseInt(this.entryDay) == this.thirdDate) {
                        appendEntryLine3();
                    }
                }
                // Rewrites lunar and n-th weekday entries in place to a concrete month and day of
                // curYear, so the matching pass below can compare plain numbers.
                for (this.itemIndex = 0; this.itemIndex < this.scheduleItems.size(); this.itemIndex++) {
                    ScheduleEntry item = (ScheduleEntry) this.scheduleItems.get(this.itemIndex);
                    if ("L".equals(item.getCalendarType())) {
                        // lunar date: convert to this year's solar date
                        int lunarYear = curYear;
                        // The lunar date read as a date of lunar year curYear.
                        convertLunarDate(lunarYear, Integer.parseInt(item.getMonth()), Integer.parseInt(item.getDay()));
                        this.lunarMonth = Integer.parseInt(item.getMonth());
                        this.lunarDay = Integer.parseInt(item.getDay());
                        // Kept only when the result falls in curYear; otherwise "00"/"00", and day
                        // 0 never equals a shown day, so the entry is not shown.
                        if (this.solarYear == lunarYear) {
                            item.setMonth(String.valueOf(this.solarMonth));
                            item.setDay(String.valueOf(this.solarDay));
                        } else {
                            item.setMonth("00");
                            item.setDay("00");
                        }
                        int previousMonth = this.lunarMonth;
                        // Lunar months 11 and 12 are also converted from lunar year curYear - 1,
                        // because that result can fall in curYear; if so it goes to the alt date
                        // when a primary date already exists, otherwise it becomes the primary
                        // date.
                        if (previousMonth > 10) {
                            // late lunar months may land in this solar year when taken from the previous lunar year
                            int previousYear = curYear - 1;
                            int previousDay = this.lunarDay;
                            this.lunarMonth = 0;
                            this.lunarDay = 0;
                            convertLunarDate(previousYear, previousMonth, previousDay);
                            if (this.solarYear == lunarYear) {
                                if (Integer.parseInt(item.getMonth()) > 0) {
                                    item.setAltMonth(String.valueOf(this.solarMonth));
                                    item.setAltDay(String.valueOf(this.solarDay));
                                } else {
                                    item.setMonth(String.valueOf(this.solarMonth));
                                    item.setDay(String.valueOf(this.solarDay));
                                }
                            }
                        }
                    }
                    // Type 6 stores a digit n and a weekday letter in its day field and means the
                    // n-th such weekday of the item's month.
                    if (item.getType() == 6) {
                        // n-th weekday of a month
                        calendar5.set(Calendar.YEAR, curYear);
                        calendar5.set(Calendar.MONTH, Integer.parseInt(item.getMonth()) - 1);
                        calendar5.set(Calendar.DAY_OF_MONTH, 1);
                        int firstDay = calendar5.get(Calendar.DAY_OF_WEEK);
                        this.weekdayLetter = item.getDay();
                        int nth = Integer.parseInt(this.weekdayLetter.substring(0, 1));
                        this.weekdayLetter = this.weekdayLetter.substring(1);
                        parseWeekCode();
                        int code = this.weekdayCode;
                        // When the 1st comes after the target weekday, the first match is in the
                        // second calendar week; for example 1st Thursday (5), 2nd Monday (2): 2*7
                        // + 2 - 4 = 12.
                        if (firstDay > code) {
                            this.nthWeekdayDay = nth * 7 + code - (firstDay - 1);
                        }
                        // Otherwise the first match is in the first week; for example 1st Monday
                        // (2), 2nd Wednesday (4): 1*7 + 4 - 1 = 10.
                        if (firstDay <= code) {
                            nth--;
                            firstDay--;
                            this.nthWeekdayDay = nth * 7 + code - firstDay;
                        }
                        item.setDay(String.valueOf(this.nthWeekdayDay));
                    }
                }
                // Matches every non-weekly entry to the shown days; type 7 entries were already
                // handled through generatedEntries. Month 0 matches any month. One try covers the
                // loop, so a parse failure skips all remaining items.
                try {
                    for (this.itemIndex = 0; this.itemIndex < this.scheduleItems.size(); this.itemIndex++) {
                        ScheduleEntry item = (ScheduleEntry) this.scheduleItems.get(this.itemIndex);
                        if (item.getType() == 7) {
                            continue;
                        }
                        int itemMonth = Integer.parseInt(item.getMonth());
                        // First shown day: red-mark entries also set its red flag, plain-mark
                        // entries only add the title.
                        if ((itemMonth == 0 || itemMonth == this.viewMonth) && Integer.parseInt(item.getDay()) == this.day1) {
                            if (isRedMark(item)) {
                                day1Red = 1;
                                appendItemLine1();
                            } else if (isPlainMark(item)) {
                                appendItemLine1();
                            }
                        }
                        // Second and third days are the 1st and 2nd of overflowMonth.
                        if (this.overflow2 == 1) {
                            int month2 = Integer.parseInt(item.getMonth());
                            if ((month2 == 0 || month2 == this.overflowMonth) && Integer.parseInt(item.getDay()) == 1) {
                                if (isRedMark(item)) {
                                    day2Red = 1;
                                    appendItemLine2();
                                } else if (isPlainMark(item)) {
                                    appendItemLine2();
                                }
                            }
                            int month3 = Integer.parseInt(item.getMonth());
                            if ((month3 == 0 || month3 == this.overflowMonth) && Integer.parseInt(item.getDay()) == 2) {
                                if (isRedMark(item)) {
                                    day3Red = 1;
                                    appendItemLine3();
                                } else if (isPlainMark(item)) {
                                    appendItemLine3();
                                }
                            }
                        } else if (this.overflow3 == 1) {
                            int month2 = Integer.parseInt(item.getMonth());
                            if ((month2 == 0 || month2 == this.viewMonth) && Integer.parseInt(item.getDay()) == this.day2) {
                                if (isRedMark(item)) {
                                    day2Red = 1;
                                    appendItemLine2();
                                } else if (isPlainMark(item)) {
                                    appendItemLine2();
                                }
                            }
                            int month3 = Integer.parseInt(item.getMonth());
                            if ((month3 == 0 || month3 == this.overflowMonth) && Integer.parseInt(item.getDay()) == 1) {
                                if (isRedMark(item)) {
                                    day3Red = 1;
                                    appendItemLine3();
                                } else if (isPlainMark(item)) {
                                    appendItemLine3();
                                }
                            }
                        } else {
                            int month2 = Integer.parseInt(item.getMonth());
                            if ((month2 == 0 || month2 == this.viewMonth) && Integer.parseInt(item.getDay()) == this.day2) {
                                if (isRedMark(item)) {
                                    day2Red = 1;
                                    appendItemLine2();
                                } else if (isPlainMark(item)) {
                                    appendItemLine2();
                                }
                            }
                            int month3 = Integer.parseInt(item.getMonth());
                            if ((month3 == 0 || month3 == this.viewMonth) && Integer.parseInt(item.getDay()) == this.day3) {
                                if (isRedMark(item)) {
                                    day3Red = 1;
                                    appendItemLine3();
                                } else if (isPlainMark(item)) {
                                    appendItemLine3();
                                }
                            }
                        }
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                // Lunar anniversaries (type 3, L) that also got an alt date from the previous
                // lunar year are matched on it against viewMonth and the three day numbers; the
                // conditions before the match require a positive numeric alt month.
                try {
                    for (this.itemIndex = 0; this.itemIndex < this.scheduleItems.size(); this.itemIndex++) {
                        ScheduleEntry item = (ScheduleEntry) this.scheduleItems.get(this.itemIndex);
                        if (item.getType() != 7 && item.getType() == 3 && item.getCalendarType().equals("L")
                                && item.getAltMonth().trim().length() > 0 && Integer.parseInt(item.getAltMonth()) > 0
                                && item.getAltMonth().trim().indexOf("-") != 4) {
                            if (Integer.parseInt(item.getAltMonth()) == this.viewMonth && Integer.parseInt(item.getAltDay()) == this.day1) {
                                appendItemLine1();
                            } else if (Integer.parseInt(item.getAltMonth()) == this.viewMonth && Integer.parseInt(item.getAltDay()) == this.day2) {
                                appendItemLine2();
                            } else if (Integer.parseInt(item.getAltMonth()) == this.viewMonth && Integer.parseInt(item.getAltDay()) == this.day3) {
                                appendItemLine3();
                            }
                        }
                    }
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
            }
            // Overflow days read their text from the next month's file; File.length is 0 when the
            // file is missing, which skips the read.
            if (this.overflow2 == 1) {
                String fileName4 = dispMode == 1 ? this.store.workFileName(this.overflowYear, this.overflowMonth)
                        : this.store.personalFileName(this.overflowYear, this.overflowMonth);
                if (new File(StoragePaths.backupDir + fileName4 + ".syn").length() != 0L) {
                    String data = this.store.getString(fileName4);
                    if (data == null) {
                        data = "";
                    }
                    if (data != "" && data.length() != 0) {
                        try {
                            // 501 characters from the record start, minus the 7-character prefix,
                            // leaves 494 characters of text; an offset past the end of the data
                            // throws, and the exception is only printed.
                            this.dayText2 = data.substring(this.offset2, this.offset2 + 501);
                            if (this.dayText2 != null && this.dayText2.length() != 0) {
                                this.dayText2 = this.dayText2.substring(7);
                            }
                            this.dayText3 = data.substring(this.offset3, this.offset3 + 501);
                            if (this.dayText3 != null && this.dayText3.length() != 0) {
                                this.dayText3 = this.dayText3.substring(7);
                            }
                        } catch (NullPointerException e6) {
                            e6.printStackTrace();
                        } catch (Exception e7) {
                            e7.printStackTrace();
                        }
                    }
                }
            } else if (this.overflow3 == 1) {
                String fileName5 = dispMode == 1 ? this.store.workFileName(this.overflowYear, this.overflowMonth)
                        : this.store.personalFileName(this.overflowYear, this.overflowMonth);
                if (new File(StoragePaths.backupDir + fileName5 + ".syn").length() != 0L) {
                    String data = this.store.getString(fileName5);
                    if (data == null) {
                        data = "";
                    }
                    if (data != "" && data.length() != 0) {
                        try {
                            this.dayText3 = data.substring(this.offset3, this.offset3 + 501);
                            if (this.dayText3 != null && this.dayText3.length() != 0) {
                                this.dayText3 = this.dayText3.substring(7);
                            }
                        } catch (NullPointerException e8) {
                            e8.printStackTrace();
                        } catch (Exception e9) {
                            e9.printStackTrace();
                        }
                    }
                }
            }
            // The current month's file gives the text of every day that did not overflow.
            // hasMonthData is set only here, and the line views are filled only when it is true,
            // so an empty current month also hides overflow days.
            String monthFileName = dispMode == 1 ? this.store.workFileName(curYear, curMonth + 1)
                    : this.store.personalFileName(curYear, curMonth + 1);
            boolean hasMonthData = false;
            if (new File(StoragePaths.backupDir + monthFileName + ".syn").length() != 0L) {
                String monthData = this.store.getString(monthFileName);
                if (monthData == null) {
                    monthData = "";
                }
                if (monthData != "" && monthData.length() != 0) {
                    hasMonthData = true;
                    try {
                        this.dayText1 = monthData.substring(this.offset1, this.offset1 + 501);
                        if (this.overflow2 == 0) {
                            this.dayText2 = monthData.substring(this.offset2, this.offset2 + 501);
                        }
                        if (this.overflow3 == 0) {
                            this.dayText3 = monthData.substring(this.offset3, this.offset3 + 501);
                        }
                        if (this.dayText1 != null && this.dayText1.length() != 0) {
                            this.dayText1 = this.dayText1.substring(7);
                        }
                        if (this.overflow2 == 0) {
                            if (this.dayText2 != null && this.dayText2.length() != 0) {
                                this.dayText2 = this.dayText2.substring(7);
                            }
                        }
                        if (this.overflow3 == 0) {
                            if (this.dayText3 != null && this.dayText3.length() != 0) {
                                this.dayText3 = this.dayText3.substring(7);
                            }
                        }
                    } catch (NullPointerException e10) {
                        e10.printStackTrace();
                    } catch (Exception e11) {
                        e11.printStackTrace();
                    }
                }
            }
            try {
                // Final header text, year and 1-based month.
                this.views.setTextViewText(R.id.wi_txt_ym, String.valueOf(curYear) + ".  " + String.valueOf(this.viewMonth));
                this.views.setTextViewText(R.id.wi_text_day, " (" + this.weekdayName1 + ")");
                this.views.setTextViewText(R.id.wi_text_day2, " (" + this.weekdayName2 + ")");
                this.views.setTextViewText(R.id.wi_text_day3, " (" + this.weekdayName3 + ")");
                this.views.setTextViewText(R.id.wi_text_date, String.valueOf(curDay));
                // Shown date numbers follow the overflow case, for example 31, 1, 2 when overflow2
                // is set.
                if (this.overflow2 == 1) {
                    this.views.setTextViewText(R.id.wi_text_date2, "1");
                    this.views.setTextViewText(R.id.wi_text_date3, "2");
                } else if (this.overflow3 == 1) {
                    this.views.setTextViewText(R.id.wi_text_date2, String.valueOf(curDay + 1));
                    this.views.setTextViewText(R.id.wi_text_date3, "1");
                } else {
                    this.views.setTextViewText(R.id.wi_text_date2, String.valueOf(curDay + 1));
                    this.views.setTextViewText(R.id.wi_text_date3, String.valueOf(curDay + 2));
                }
                if (hasMonthData) {
                    String[] dayTexts = {this.dayText1, this.dayText2, this.dayText3};
                    for (int dayIndex = 0; dayIndex < 3; dayIndex++) {
                        // Key of the month's colour record: year, "-", then the 0-based month,
                        // padded with a space below 10; for example month 4 (index 3) gives "Y- 3"
                        // and month 11 gives "Y-10", for year Y.
                        this.keyYear = dispYears[dayIndex];
                        this.keyMonth = dispMonths[dayIndex] - 1;
                        if (this.keyMonth >= 10) {
                            this.colorKey = String.valueOf(this.keyYear) + "-" + String.valueOf(this.keyMonth);
                        } else {
                            this.colorKey = String.valueOf(this.keyYear) + "- " + String.valueOf(this.keyMonth);
                        }
                        this.colorIndex = this.colorData.indexOf(this.colorKey);
                        if (this.colorIndex != -1) {
                            try {
                                // A record is 534 characters: 7 for the key, 31 one-per-day flags
                                // at 7..38, then 16 characters for each of 31 days (38 + 31*16 =
                                // 534). A short record throws, and a toast is shown.
                                this.colorRecord = this.colorData.substring(this.colorIndex, this.colorIndex + 534);
                                this.colorFlags = this.colorRecord.substring(7, 38);
                            } catch (Exception e12) {
                                Toast.makeText(context, "색상파일 에러 : 해결방법 - 이메일 주세요 !", Toast.LENGTH_LONG).show();
                                e12.printStackTrace();
                            }
                        }
                        // Removes Unicode separator characters (\p{Z}) at both ends and turns CRLF
                        // into LF; a day left empty is skipped, so all its line views stay GONE
                        // from the reset.
                        dayTexts[dayIndex] = dayTexts[dayIndex].replaceAll("(^\\p{Z}+|\\p{Z}+$)", "");
                        String text = dayTexts[dayIndex].replaceAll("\r\n", "\n");
                        int dayOfMonth = dispDays[dayIndex];
                        if (text.equals("")) {
                            continue;
                        }
                        // Slots 1..8 hold each line's colour code and strike flag; slot 0 stays
                        // unused, and zero means no colour and no strike.
                        int[] backColors = new int[9];
                        int[] strikes = new int[9];
                        if (this.colorIndex != -1) {
                            this.colorFlag = this.colorFlags.substring(dayOfMonth - 1, dayOfMonth);
                            if (this.colorFlag.equals("1")) {
                                // 8 lines per day, each a background color digit and a strike-through digit
                                int start = (dayOfMonth - 1) * 16 + 38;
                                String dayColors = this.colorRecord.substring(start, start + 16);
                                int pos = 0;
                                for (int line = 1; line < 9; line++) {
                                    backColors[line] = Integer.parseInt(dayColors.substring(pos, pos + 1));
                                    strikes[line] = Integer.parseInt(dayColors.substring(pos + 1, pos + 2));
                                    pos += 2;
                                }
                            }
                        }
                        // Splits the day text at newlines. Fragments 1..8 fill line views 1..8,
                        // and the last fragment always goes to the ninth view; for example a
                        // three-line text uses views 1, 2 and 9.
                        for (int line = 1; line < 10; line++) {
                            int newline = text.indexOf("\n");
                            if (newline == -1) {
                                if (!text.equals("")) {
                                    this.views.setViewVisibility(line9Ids[dayIndex], View.VISIBLE);
                                    this.views.setTextViewText(line9Ids[dayIndex], text);
                                    // The colour and strike codes of the fragment's real line
                                    // number apply while it is below 9.
                                    if (line < 9 && this.colorFlag.equals("1") && (backColors[line] > 0 || strikes[line] > 0)) {
                                        if (backColors[line] > 0 && !text.trim().equals("")) {
                                            // The palette colour becomes the background, and the
                                            // store picks a matching text colour for it; blank
                                            // fragments get no background.
                                            int backColor = this.colors[backColors[line]];
                                            this.views.setInt(line9Ids[dayIndex], "setBackgroundColor", backColor);
                                            int foreColor = this.store.getTextColor(backColor);
                                            this.views.setTextColor(line9Ids[dayIndex], foreColor);
                                        }
                                        if (strikes[line] > 0) {
                                            // The reset above leaves anti-alias only.
                                            this.views.setInt(line9Ids[dayIndex], "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                                        }
                                    }
                                }
                                break;
                            }
                            String lineText = text.substring(0, newline);
                            text = text.substring(newline + 1);
                            // More than eight newlines: the ninth view gets the ninth fragment
                            // followed directly by all remaining text, with no colour codes
                            // applied.
                            if (line == 9) {
                                this.views.setViewVisibility(line9Ids[dayIndex], View.VISIBLE);
                                this.views.setTextViewText(line9Ids[dayIndex], lineText + text);
                                break;
                            }
                            // Line number 1..8 picks the view for this day.
                            int viewId;
                            if (line == 1) {
                                viewId = line1Ids[dayIndex];
                            } else if (line == 2) {
                                viewId = line2Ids[dayIndex];
                            } else if (line == 3) {
                                viewId = line3Ids[dayIndex];
                            } else if (line == 4) {
                                viewId = line4Ids[dayIndex];
                            } else if (line == 5) {
                                viewId = line5Ids[dayIndex];
                            } else if (line == 6) {
                                viewId = line6Ids[dayIndex];
                            } else if (line == 7) {
                                viewId = line7Ids[dayIndex];
                            } else {
                                viewId = line8Ids[dayIndex];
                            }
                            this.views.setViewVisibility(viewId, View.VISIBLE);
                            this.views.setTextViewText(viewId, lineText);
                            // Colour and strike apply only when the day's flag is "1" and this
                            // line has a nonzero code.
                            if (this.colorFlag.equals("1") && (backColors[line] > 0 || strikes[line] > 0)) {
                                if (backColors[line] > 0 && !lineText.trim().equals("")) {
                                    int backColor = this.colors[backColors[line]];
                                    int foreColor = this.store.getTextColor(backColor);
                                    this.views.setInt(viewId, "setBackgroundColor", backColor);
                                    this.views.setTextColor(viewId, foreColor);
                                }
                                if (strikes[line] > 0) {
                                    this.views.setInt(viewId, "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e13) {
                e13.printStackTrace();
            }
            // Holiday views are always written, so titles from an earlier render are cleared when
            // none match now.
            if (this.holiday1.equals("")) {
                this.views.setTextViewText(R.id.wi_text_holiday, "");
            } else {
                this.views.setTextViewText(R.id.wi_text_holiday, this.holiday1);
            }
            if (this.holiday2.equals("")) {
                this.views.setTextViewText(R.id.wi_text_holiday2, "");
            } else {
                this.views.setTextViewText(R.id.wi_text_holiday2, this.holiday2);
            }
            if (this.holiday3.equals("")) {
                this.views.setTextViewText(R.id.wi_text_holiday3, "");
            } else {
                this.views.setTextViewText(R.id.wi_text_holiday3, this.holiday3);
            }
            // Text size in sp (RemoteViews setTextSize with a float) and background transparency
            // 0..100 from the FontSize preferences.
            int fontSize = context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt("font7", 0);
            int transparency = context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt("Trans1", 0);
            // Percentage to a two-digit alpha: for example 40 gives 102, "66"; 5 gives 12, "C",
            // padded to "0C".
            String alphaHex = Integer.toHexString(transparency * 255 / 100).toUpperCase();
            if (alphaHex.length() == 1) {
                alphaHex = "0" + alphaHex;
            }
            // Above 75: a light theme with white day panels and black line text; Sundays, red-mark
            // days and table dates get the sunday colour and Saturdays saturday2.
            if (transparency > 75) {
                this.extraHoliday1 = isExtraHoliday1(dispYears[0], dispMonths[0], this.day1);
                if (this.weekday1 != 1 && day1Red != 1 && this.extraHoliday1 != 1) {
                    if (this.weekday1 != 7) {
                        this.views.setTextColor(R.id.wi_text_date, this.textColor);
                    } else {
                        this.views.setTextColor(R.id.wi_text_date, ContextCompat.getColor(context, R.color.saturday2));
                    }
                } else {
                    this.views.setTextColor(R.id.wi_text_date, ContextCompat.getColor(context, R.color.sunday));
                }
                this.extraHoliday2 = isExtraHoliday2(dispYears[1], dispMonths[1], this.day2);
                if (this.weekday2 != 1 && day2Red != 1 && this.extraHoliday2 != 1) {
                    if (this.weekday2 != 7) {
                        this.views.setTextColor(R.id.wi_text_date2, this.textColor);
                    } else {
                        this.views.setTextColor(R.id.wi_text_date2, ContextCompat.getColor(context, R.color.saturday2));
                    }
                } else {
                    this.views.setTextColor(R.id.wi_text_date2, ContextCompat.getColor(context, R.color.sunday));
                }
                this.extraHoliday3 = isExtraHoliday3(dispYears[2], dispMonths[2], this.day3);
                if (this.weekday3 != 1 && day3Red != 1 && this.extraHoliday3 != 1) {
                    if (this.weekday3 != 7) {
                        this.views.setTextColor(R.id.wi_text_date3, this.textColor);
                    } else {
                        this.views.setTextColor(R.id.wi_text_date3, ContextCompat.getColor(context, R.color.saturday2));
                    }
                } else {
                    this.views.setTextColor(R.id.wi_text_date3, ContextCompat.getColor(context, R.color.sunday));
                }
                if (this.weekday1 == 1) {
                    this.views.setTextColor(R.id.wi_text_day, ContextCompat.getColor(context, R.color.sunday));
                } else if (this.weekday1 != 7) {
                    this.views.setTextColor(R.id.wi_text_day, this.textColor);
                } else {
                    this.views.setTextColor(R.id.wi_text_day, ContextCompat.getColor(context, R.color.saturday2));
                }
                if (this.weekday2 == 1) {
                    this.views.setTextColor(R.id.wi_text_day2, ContextCompat.getColor(context, R.color.sunday));
                } else if (this.weekday2 != 7) {
                    this.views.setTextColor(R.id.wi_text_day2, this.textColor);
                } else {
                    this.views.setTextColor(R.id.wi_text_day2, ContextCompat.getColor(context, R.color.saturday2));
                }
                if (this.weekday3 == 1) {
                    this.views.setTextColor(R.id.wi_text_day3, ContextCompat.getColor(context, R.color.sunday));
                } else if (this.weekday3 != 7) {
                    this.views.setTextColor(R.id.wi_text_day3, this.textColor);
                } else {
                    this.views.setTextColor(R.id.wi_text_day3, ContextCompat.getColor(context, R.color.saturday2));
                }
                int holidayColor = ContextCompat.getColor(context, R.color.scheduler_aniversary);
                this.views.setTextColor(R.id.wi_text_holiday, holidayColor);
                this.views.setTextColor(R.id.wi_text_holiday2, holidayColor);
                this.views.setTextColor(R.id.wi_text_holiday3, holidayColor);
                // The root and menu get rounded drawables; the menu drawable depends on the active
                // set.
                this.views.setInt(R.id.wi_layout_root, "setBackgroundResource", R.drawable.all_roundtrans);
                this.textColor = ContextCompat.getColor(context, R.color.white);
                this.views.setTextColor(R.id.wi_txt_ym, this.textColor);
                if (dispMode == 1) {
                    this.views.setInt(R.id.wi_layout_menu, "setBackgroundResource", R.drawable.top_roundtrans_worksch);
                } else {
                    this.views.setInt(R.id.wi_layout_menu, "setBackgroundResource", R.drawable.top_roundtrans_personal);
                }
                this.views.setInt(R.id.wi_layout_main1, "setBackgroundColor", Color.rgb(255, 255, 255));
                this.views.setInt(R.id.wi_layout_main2, "setBackgroundColor", Color.rgb(255, 255, 255));
                this.views.setInt(R.id.wi_layout_main3, "setBackgroundColor", Color.rgb(255, 255, 255));
                this.views.setTextColor(R.id.wi_txt_prev, this.textColor);
                this.views.setTextColor(R.id.wi_txt_next, this.textColor);
                this.views.setInt(R.id.wi_text_home1, "setBackgroundResource", R.drawable.setting_white);
                this.views.setInt(R.id.wi_text_home2, "setBackgroundResource", R.drawable.home_white);
                this.textColor = ContextCompat.getColor(context, R.color.black);
                for (int index = 0; index < 3; index++) {
                    this.views.setTextColor(line1Ids[index], this.textColor);
                    this.views.setTextColor(line2Ids[index], this.textColor);
                    this.views.setTextColor(line3Ids[index], this.textColor);
                    this.views.setTextColor(line4Ids[index], this.textColor);
                    this.views.setTextColor(line5Ids[index], this.textColor);
                    this.views.setTextColor(line6Ids[index], this.textColor);
                    this.views.setTextColor(line7Ids[index], this.textColor);
                    this.views.setTextColor(line8Ids[index], this.textColor);
                    this.views.setTextColor(line9Ids[index], this.textColor);
                }
            } else {
                this.extraHoliday1 = isExtraHoliday1(dispYears[0], dispMonths[0], this.day1);
                if (this.weekday1 != 1 && day1Red != 1 && this.extraHoliday1 != 1) {
                    if (this.weekday1 == 7) {
                        this.views.setTextColor(R.id.wi_text_date, Color.rgb(158, 207, 252));
                    } else {
                        this.views.setTextColor(R.id.wi_text_date, this.textColor);
                    }
                } else {
                    this.views.setTextColor(R.id.wi_text_date, ContextCompat.getColor(context, R.color.sunday3));
                }
                this.extraHoliday2 = isExtraHoliday2(dispYears[1], dispMonths[1], this.day2);
                if (this.weekday2 != 1 && day2Red != 1 && this.extraHoliday2 != 1) {
                    if (this.weekday2 == 7) {
                        this.views.setTextColor(R.id.wi_text_date2, Color.rgb(158, 207, 252));
                    } else {
                        this.views.setTextColor(R.id.wi_text_date2, this.textColor);
                    }
                } else {
                    this.views.setTextColor(R.id.wi_text_date2, ContextCompat.getColor(context, R.color.sunday3));
                }
                this.extraHoliday3 = isExtraHoliday3(dispYears[2], dispMonths[2], this.day3);
                if (this.weekday3 != 1 && day3Red != 1 && this.extraHoliday3 != 1) {
                    if (this.weekday3 == 7) {
                        this.views.setTextColor(R.id.wi_text_date3, Color.rgb(158, 207, 252));
                    } else {
                        this.views.setTextColor(R.id.wi_text_date3, this.textColor);
                    }
                } else {
                    this.views.setTextColor(R.id.wi_text_date3, ContextCompat.getColor(context, R.color.sunday3));
                }
                if (this.weekday1 == 1) {
                    this.views.setTextColor(R.id.wi_text_day, ContextCompat.getColor(context, R.color.sunday3));
                } else if (this.weekday1 == 7) {
                    this.views.setTextColor(R.id.wi_text_day, Color.rgb(158, 207, 252));
                } else {
                    this.views.setTextColor(R.id.wi_text_day, this.textColor);
                }
                if (this.weekday2 == 1) {
                    this.views.setTextColor(R.id.wi_text_day2, ContextCompat.getColor(context, R.color.sunday3));
                } else if (this.weekday2 == 7) {
                    this.views.setTextColor(R.id.wi_text_day2, Color.rgb(158, 207, 252));
                } else {
                    this.views.setTextColor(R.id.wi_text_day2, this.textColor);
                }
                if (this.weekday3 == 1) {
                    this.views.setTextColor(R.id.wi_text_day3, ContextCompat.getColor(context, R.color.sunday3));
                } else if (this.weekday3 == 7) {
                    this.views.setTextColor(R.id.wi_text_day3, Color.rgb(158, 207, 252));
                } else {
                    this.views.setTextColor(R.id.wi_text_day3, this.textColor);
                }
                int holidayColor = ContextCompat.getColor(context, R.color.bora8);
                this.views.setTextColor(R.id.wi_text_holiday, holidayColor);
                this.views.setTextColor(R.id.wi_text_holiday2, holidayColor);
                this.views.setTextColor(R.id.wi_text_holiday3, holidayColor);
                // Black with the computed alpha; for example 40 percent gives "#66000000".
                String backgroundColor = "#" + alphaHex + "000000";
                // Above 50 the root is solid grey instead of translucent; menu and panels keep the
                // translucent colour.
                if (transparency > 50) {
                    this.views.setInt(R.id.wi_layout_root, "setBackgroundColor", Color.rgb(170, 170, 170));
                } else {
                    this.views.setInt(R.id.wi_layout_root, "setBackgroundColor", Color.parseColor(backgroundColor));
                }
                this.views.setInt(R.id.wi_layout_menu, "setBackgroundColor", Color.parseColor(backgroundColor));
                this.views.setInt(R.id.wi_layout_main1, "setBackgroundColor", Color.parseColor(backgroundColor));
                this.views.setInt(R.id.wi_layout_main2, "setBackgroundColor", Color.parseColor(backgroundColor));
                this.views.setInt(R.id.wi_layout_main3, "setBackgroundColor", Color.parseColor(backgroundColor));
                if (dispMode == 1) {
                    this.views.setInt(R.id.wi_text_home1, "setBackgroundResource", R.drawable.setting_worksch);
                    this.views.setInt(R.id.wi_text_home2, "setBackgroundResource", R.drawable.home_worksch);
                }
            }
            // Large system font scales shrink the header and toggle label: above 1.4 by 4 sp and
            // to 10; between 1.2 and 1.4 by 2 sp and to 12; otherwise fontSize and 14.
            double fontScale = context.getResources().getConfiguration().fontScale;
            if (fontScale > 1.4) {
                this.views.setFloat(R.id.wi_txt_ym, "setTextSize", fontSize - 4);
                this.views.setFloat(R.id.wi_text_bothsch, "setTextSize", 10.0f);
            } else if (!(fontScale > 1.2)) {
                this.views.setFloat(R.id.wi_txt_ym, "setTextSize", fontSize);
                this.views.setFloat(R.id.wi_text_bothsch, "setTextSize", 14.0f);
            } else {
                this.views.setFloat(R.id.wi_txt_ym, "setTextSize", fontSize - 2);
                this.views.setFloat(R.id.wi_text_bothsch, "setTextSize", 12.0f);
            }
            // Dates are drawn at twice the base size less 6, for example 14 gives 22; titles at
            // base less 2.
            float dateSize = fontSize * 2 - 6;
            float textSize = fontSize;
            float holidaySize = fontSize - 2;
            this.views.setFloat(R.id.wi_text_date, "setTextSize", dateSize);
            this.views.setFloat(R.id.wi_text_day, "setTextSize", textSize);
            this.views.setFloat(R.id.wi_text_holiday, "setTextSize", holidaySize);
            this.views.setFloat(R.id.wi_text_date2, "setTextSize", dateSize);
            this.views.setFloat(R.id.wi_text_day2, "setTextSize", textSize);
            this.views.setFloat(R.id.wi_text_holiday2, "setTextSize", holidaySize);
            this.views.setFloat(R.id.wi_text_date3, "setTextSize", dateSize);
            this.views.setFloat(R.id.wi_text_day3, "setTextSize", textSize);
            this.views.setFloat(R.id.wi_text_holiday3, "setTextSize", holidaySize);
            for (int index = 0; index < 3; index++) {
                this.views.setFloat(line1Ids[index], "setTextSize", textSize);
                this.views.setFloat(line2Ids[index], "setTextSize", textSize);
                this.views.setFloat(line3Ids[index], "setTextSize", textSize);
                this.views.setFloat(line4Ids[index], "setTextSize", textSize);
                this.views.setFloat(line5Ids[index], "setTextSize", textSize);
                this.views.setFloat(line6Ids[index], "setTextSize", textSize);
                this.views.setFloat(line7Ids[index], "setTextSize", textSize);
                this.views.setFloat(line8Ids[index], "setTextSize", textSize);
                this.views.setFloat(line9Ids[index], "setTextSize", textSize);
            }
            // Clears the photo flags, which live in this instance across renders of several widget
            // ids.
            for (int index = 0; index < 35; index++) {
                this.photoDays[index] = 0;
            }
            try {
                this.store = new ScheduleStore(context);
                this.photoData = dispMode == 1 ? this.store.getString("Zphoto") : this.store.getString("photo");
                if (this.photoData == null) {
                    this.photoData = "";
                }
                // Records are 100 characters; year, month and day are read at positions 0-4, 5-7
                // and 8-10. A trailing partial record is ignored, and a record that fails to parse
                // ends the scan through the catch.
                if (this.photoData.length() > 10) {
                    // photo records are 100 characters each, starting with the date
                    int pos = 0;
                    while (true) {
                        int end = pos + 100;
                        if (end > this.photoData.length()) {
                            break;
                        }
                        String chunk = this.photoData.substring(pos, end);
                        if (chunk != "" && chunk.trim().length() != 0) {
                            int photoYear = Integer.parseInt(chunk.substring(0, 4));
                            int photoMonth = Integer.parseInt(chunk.substring(5, 7));
                            int photoDay = Integer.parseInt(chunk.substring(8, 10));
                            chunk.substring(10);
                            // Sets the flag for the record's day when the record's year and month
                            // fields equal curYear and curMonth as they stand.
                            if (curYear == photoYear && curMonth == photoMonth) {
                                this.photoDays[photoDay] = 1;
                            }
                        }
                        pos = end;
                    }
                }
            } catch (Exception e14) {
                e14.printStackTrace();
            }
            // For each shown day with a photo flag, the date text is replaced by a spanned copy.
            if (this.photoData.length() > 10) {
                for (int index = 0; index < 3; index++) {
                    try {
                        // The date number becomes a span with a green background over its one or
                        // two digits.
                        if (this.photoDays[dispDays[index]] == 1) {
                            int green = ContextCompat.getColor(context, R.color.green);
                            SpannableStringBuilder builder = new SpannableStringBuilder(String.valueOf(dispDays[index]));
                            BackgroundColorSpan span = new BackgroundColorSpan(green);
                            if (dispDays[index] < 10) {
                                builder.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            } else {
                                builder.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            }
                            int dateViewId;
                            if (index == 0) {
                                dateViewId = R.id.wi_text_date;
                            } else if (index == 1) {
                                dateViewId = R.id.wi_text_date2;
                            } else {
                                dateViewId = R.id.wi_text_date3;
                            }
                            this.views.setTextViewText(dateViewId, builder);
                            // Date colour follows the theme chosen above: black on the light
                            // theme, white on the dark one.
                            if (transparency > 75) {
                                this.views.setTextColor(dateViewId, ContextCompat.getColor(context, R.color.black));
                            } else {
                                this.views.setTextColor(dateViewId, ContextCompat.getColor(context, R.color.white));
                            }
                        }
                    } catch (Exception e15) {
                        e15.printStackTrace();
                        // The first failure ends the loop, so later days keep plain dates.
                        break;
                    }
                }
            }
            remoteViews = this.views;
        } else {
            // INVISIBLE rather than GONE, so the locked panels keep their space in the layout.
            this.views.setTextViewText(R.id.wi_txt_ym, "잠금중");
            this.views.setViewVisibility(R.id.wi_layout_main1, View.INVISIBLE);
            this.views.setViewVisibility(R.id.wi_layout_main2, View.INVISIBLE);
            this.views.setViewVisibility(R.id.wi_layout_main3, View.INVISIBLE);
            remoteViews = this.views;
        }
        // Sends this widget's views; on the lock path only the header text and panel visibility
        // were changed.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    // Appends the title of scheduleItems[itemIndex] to the first day's titles, with a newline
    // before it unless the list is empty.
    public void appendItemLine1() {
        if ("".equals(this.holiday1)) {
            this.holiday1 = ((ScheduleEntry) this.scheduleItems.get(this.itemIndex)).getTitle();
        } else {
            this.holiday1 = this.holiday1 + "\n" + ((ScheduleEntry) this.scheduleItems.get(this.itemIndex)).getTitle();
        }
    }

    // Same as appendItemLine1, for the second shown day.
    public void appendItemLine2() {
        if ("".equals(this.holiday2)) {
            this.holiday2 = ((ScheduleEntry) this.scheduleItems.get(this.itemIndex)).getTitle();
        } else {
            this.holiday2 = this.holiday2 + "\n" + ((ScheduleEntry) this.scheduleItems.get(this.itemIndex)).getTitle();
        }
    }

    // Same as appendItemLine1, for the third shown day.
    public void appendItemLine3() {
        if ("".equals(this.holiday3)) {
            this.holiday3 = ((ScheduleEntry) this.scheduleItems.get(this.itemIndex)).getTitle();
        } else {
            this.holiday3 = this.holiday3 + "\n" + ((ScheduleEntry) this.scheduleItems.get(this.itemIndex)).getTitle();
        }
    }

    // expands weekly and n-th weekday entries of this year into "MMDD" + title strings
    public void collectScheduleItems() {
        // Only type 7 entries are expanded. The day field's first digit n is 0 for every week or
        // an occurrence number (5 meaning last), its remaining letter names the weekday, and month
        // 0 means every month.
        try {
            for (this.weeklyIndex = 0; this.weeklyIndex < this.scheduleItems.size(); this.weeklyIndex++) {
                ScheduleEntry item = (ScheduleEntry) this.scheduleItems.get(this.weeklyIndex);
                if (item.getType() == 7) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, curYear);
                    int month = Integer.parseInt(item.getMonth());
                    int nth = Integer.parseInt(item.getDay().substring(0, 1));
                    // Every such weekday of curYear: start on 1 January, move to the first
                    // matching weekday, then step by 7.
                    if (month == 0) {
                        if (nth == 0) {
                            calendar.set(Calendar.MONTH, 0);
                            calendar.set(Calendar.DAY_OF_MONTH, 1);
                            int firstDay = calendar.get(Calendar.DAY_OF_WEEK);
                            this.weekdayLetter = item.getDay().substring(1);
                            parseWeekCode();
                            int code = this.weekdayCode;
                            // Move forward to the first target weekday; for example 1 January on a
                            // Thursday (5) with target Monday (2) gives 2 + 7 - 5 = 4 days, to 5
                            // January.
                            if (firstDay > code) {
                                code += 7;
                                calendar.add(Calendar.DAY_OF_MONTH, code - firstDay);
                            }
                            if (firstDay <= this.weekdayCode) {
                                calendar.add(Calendar.DAY_OF_MONTH, this.weekdayCode - firstDay);
                            }
                            int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
                            int year = curYear;
                            // Gregorian leap rule, so the loop knows when the year ends.
                            int yearDays = year % 4 == 0 && year % 100 != 0 || year % 400 == 0 ? 366 : 365;
                            // dayOfYear counts in step with calendar; each step records the date
                            // as "MMDD" plus title, for example day 36 becomes "0205".
                            for (; dayOfYear < yearDays + 1; dayOfYear += 7) {
                                int currentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
                                Calendar calendar2 = Calendar.getInstance();
                                calendar2.set(Calendar.YEAR, curYear);
                                calendar2.set(Calendar.DAY_OF_YEAR, currentDayOfYear);
                                int entryMonthValue = calendar2.get(Calendar.MONTH);
                                int entryDayValue = calendar2.get(Calendar.DAY_OF_MONTH);
                                this.generatedEntries.add(twoDigits(entryMonthValue + 1) + twoDigits(entryDayValue) + item.getTitle());
                                calendar.add(Calendar.DAY_OF_MONTH, 7);
                            }
                        } else {
                            // The n-th matching weekday in each of the twelve months.
                            for (int monthNumber = 1; monthNumber < 13; monthNumber++) {
                                int monthIndex = monthNumber - 1;
                                calendar.set(Calendar.MONTH, monthIndex);
                                calendar.set(Calendar.DAY_OF_MONTH, 1);
                                int firstDay = calendar.get(Calendar.DAY_OF_WEEK);
                                this.weekdayLetter = item.getDay();
                                int nthWeek = Integer.parseInt(this.weekdayLetter.substring(0, 1));
                                this.weekdayLetter = this.weekdayLetter.substring(1);
                                parseWeekCode();
                                if (nthWeek == 5) {
                                    // last such weekday of the month
                                    int year = curYear;
                                    // Last such weekday: go back from the month's final day; for
                                    // example the 31st on a Friday (6) with target Tuesday (3)
                                    // goes back 3 to the 28th, and with target Saturday (7) goes
                                    // back 6 to the 25th.
                                    int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                                    calendar.set(year, monthIndex, actualMaximum);
                                    int back = calendar.get(Calendar.DAY_OF_WEEK) - this.weekdayCode;
                                    if (back < 0) {
                                        back += 7;
                                    }
                                    calendar.set(year, monthIndex, actualMaximum - back);
                                    int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
                                    Calendar calendar3 = Calendar.getInstance();
                                    calendar3.set(Calendar.YEAR, curYear);
                                    calendar3.set(Calendar.DAY_OF_YEAR, dayOfYear);
                                    int entryMonthValue = calendar3.get(Calendar.MONTH);
                                    int entryDayValue = calendar3.get(Calendar.DAY_OF_MONTH);
                                    this.generatedEntries.add(twoDigits(entryMonthValue + 1) + twoDigits(entryDayValue) + item.getTitle());
                                } else {
                                    // Same n-th weekday formula as in renderWidget; a result past
                                    // the month's length is skipped for that month.
                                    int code = this.weekdayCode;
                                    if (firstDay > code) {
                                        this.nthWeekdayDay = nthWeek * 7 + code - (firstDay - 1);
                                    }
                                    if (firstDay <= code) {
                                        nthWeek--;
                                        firstDay--;
                                        this.nthWeekdayDay = nthWeek * 7 + code - firstDay;
                                    }
                                    int year = curYear;
                                    int targetDay = this.nthWeekdayDay;
                                    if (targetDay > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                                        continue;
                                    }
                                    calendar.set(year, monthIndex, targetDay);
                                    int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
                                    Calendar calendar4 = Calendar.getInstance();
                                    calendar4.set(Calendar.YEAR, curYear);
                                    calendar4.set(Calendar.DAY_OF_YEAR, dayOfYear);
                                    int entryMonthValue = calendar4.get(Calendar.MONTH);
                                    int entryDayValue = calendar4.get(Calendar.DAY_OF_MONTH);
                                    this.generatedEntries.add(twoDigits(entryMonthValue + 1) + twoDigits(entryDayValue) + item.getTitle());
                                }
                            }
                        }
                    } else {
                        // A specific month, changed to a 0-based index for Calendar.
                        month--;
                        // Every matching weekday in that month, stepping by 7 until the day passes
                        // the month's length.
                        if (nth == 0) {
                            calendar.set(Calendar.MONTH, month);
                            calendar.set(Calendar.DAY_OF_MONTH, 1);
                            int firstDay = calendar.get(Calendar.DAY_OF_WEEK);
                            this.weekdayLetter = item.getDay().substring(1);
                            parseWeekCode();
                            int code = this.weekdayCode;
                            if (firstDay > code) {
                                code += 7;
                                calendar.add(Calendar.DAY_OF_MONTH, code - firstDay);
                            }
                            if (firstDay <= this.weekdayCode) {
                                calendar.add(Calendar.DAY_OF_MONTH, this.weekdayCode - firstDay);
                            }
                            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                            int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                            for (; dayOfMonth < actualMaximum + 1; dayOfMonth += 7) {
                                int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
                                Calendar calendar5 = Calendar.getInstance();
                                calendar5.set(Calendar.YEAR, curYear);
                                calendar5.set(Calendar.DAY_OF_YEAR, dayOfYear);
                                int entryMonthValue = calendar5.get(Calendar.MONTH);
                                int entryDayValue = calendar5.get(Calendar.DAY_OF_MONTH);
                                this.generatedEntries.add(twoDigits(entryMonthValue + 1) + twoDigits(entryDayValue) + item.getTitle());
                                calendar.add(Calendar.DAY_OF_MONTH, 7);
                            }
                        } else {
                            calendar.set(Calendar.MONTH, month);
                            calendar.set(Calendar.DAY_OF_MONTH, 1);
                            int firstDay = calendar.get(Calendar.DAY_OF_WEEK);
                            this.weekdayLetter = item.getDay();
                            int nthWeek = Integer.parseInt(this.weekdayLetter.substring(0, 1));
                            this.weekdayLetter = this.weekdayLetter.substring(1);
                            parseWeekCode();
                            if (nthWeek == 5) {
                                int year = curYear;
                                int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                                calendar.set(year, month, actualMaximum);
                                int back = calendar.get(Calendar.DAY_OF_WEEK) - this.weekdayCode;
                                if (back < 0) {
                                    back += 7;
                                }
                                calendar.set(year, month, actualMaximum - back);
                                int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
                                Calendar calendar6 = Calendar.getInstance();
                                calendar6.set(Calendar.YEAR, curYear);
                                calendar6.set(Calendar.DAY_OF_YEAR, dayOfYear);
                                int entryMonthValue = calendar6.get(Calendar.MONTH);
                                int entryDayValue = calendar6.get(Calendar.DAY_OF_MONTH);
                                this.generatedEntries.add(twoDigits(entryMonthValue + 1) + twoDigits(entryDayValue) + item.getTitle());
                            } else {
                                int code = this.weekdayCode;
                                if (firstDay > code) {
                                    this.nthWeekdayDay = nthWeek * 7 + code - (firstDay - 1);
                                }
                                if (firstDay <= code) {
                                    nthWeek--;
                                    firstDay--;
                                    this.nthWeekdayDay = nthWeek * 7 + code - firstDay;
                                }
                                int year = curYear;
                                int targetDay = this.nthWeekdayDay;
                                // Kept only if the computed day exists in that month.
                                if (targetDay <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                                    calendar.set(year, month, targetDay);
                                    int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
                                    Calendar calendar7 = Calendar.getInstance();
                                    calendar7.set(Calendar.YEAR, curYear);
                                    calendar7.set(Calendar.DAY_OF_YEAR, dayOfYear);
                                    int entryMonthValue = calendar7.get(Calendar.MONTH);
                                    int entryDayValue = calendar7.get(Calendar.DAY_OF_MONTH);
                                    this.generatedEntries.add(twoDigits(entryMonthValue + 1) + twoDigits(entryDayValue) + item.getTitle());
                                }
                            }
                        }
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    // Appends the current generated entry's text to the first day's titles, newline-separated.
    public void appendEntryLine1() {
        if ("".equals(this.holiday1)) {
            this.holiday1 = this.entryText;
        } else {
            this.holiday1 = this.holiday1 + "\n" + this.entryText;
        }
    }

    // Same as appendEntryLine1, for the second day.
    public void appendEntryLine2() {
        if ("".equals(this.holiday2)) {
            this.holiday2 = this.entryText;
        } else {
            this.holiday2 = this.holiday2 + "\n" + this.entryText;
        }
    }

    // Same as appendEntryLine1, for the third day.
    public void appendEntryLine3() {
        if ("".equals(this.holiday3)) {
            this.holiday3 = this.entryText;
        } else {
            this.holiday3 = this.holiday3 + "\n" + this.entryText;
        }
    }

    // maps the weekday letter A..G to Calendar's day-of-week 1..7
    public void parseWeekCode() {
        // A letter outside A-G leaves weekdayCode at its previous value.
        if (this.weekdayLetter.equals("A")) {
            this.weekdayCode = 1;
        } else if (this.weekdayLetter.equals("B")) {
            this.weekdayCode = 2;
        } else if (this.weekdayLetter.equals("C")) {
            this.weekdayCode = 3;
        } else if (this.weekdayLetter.equals("D")) {
            this.weekdayCode = 4;
        } else if (this.weekdayLetter.equals("E")) {
            this.weekdayCode = 5;
        } else if (this.weekdayLetter.equals("F")) {
            this.weekdayCode = 6;
        } else if (this.weekdayLetter.equals("G")) {
            this.weekdayCode = 7;
        }
    }

    // Returns 1 when year, 1-based month and day equal one of the listed triples, else 0; each
    // clause is false only on an exact match, so the whole expression fails on any one of them.
    public int isExtraHoliday1(int year, int month, int day) {
        return (year != 2017 || month != 10 || day != 3) && (year != 2017 || month != 10 || day != 5)
                && (year != 2017 || month != 10 || day != 6) && (year != 2018 || month != 5 || day != 7)
                && (year != 2018 || month != 6 || day != 13) && (year != 2018 || month != 2 || day != 15)
                && (year != 2018 || month != 2 || day != 17) && (year != 2018 || month != 9 || day != 23)
                && (year != 2018 || month != 9 || day != 25) && (year != 2018 || month != 9 || day != 26)
                && (year != 2019 || month != 2 || day != 4) && (year != 2019 || month != 2 || day != 6)
                && (year != 2019 || month != 5 || day != 6) && (year != 2019 || month != 9 || day != 12)
                && (year != 2019 || month != 9 || day != 14) && (year != 2020 || month != 1 || day != 24)
                && (year != 2020 || month != 1 || day != 27) && (year != 2020 || month != 9 || day != 30)
                && (year != 2020 || month != 10 || day != 2) && (year != 2021 || month != 2 || day != 11)
                && (year != 2021 || month != 2 || day != 13) && (year != 2021 || month != 9 || day != 20)
                && (year != 2021 || month != 9 || day != 22) && (year != 2021 || month != 8 || day != 16)
                && (year != 2021 || month != 10 || day != 4) && (year != 2021 || month != 10 || day != 11)
                && (year != 2022 || month != 1 || day != 31) && (year != 2022 || month != 2 || day != 2)
                && (year != 2022 || month != 9 || day != 9) && (year != 2022 || month != 9 || day != 11)
                && (year != 2022 || month != 9 || day != 12) && (year != 2022 || month != 3 || day != 9)
                && (year != 2022 || month != 6 || day != 1) && (year != 2022 || month != 10 || day != 10)
                && (year != 2023 || month != 1 || day != 21) && (year != 2023 || month != 1 || day != 23)
                && (year != 2023 || month != 1 || day != 24) && (year != 2023 || month != 5 || day != 29)
                && (year != 2023 || month != 9 || day != 28) && (year != 2023 || month != 9 || day != 30)
                && (year != 2024 || month != 2 || day != 9) && (year != 2024 || month != 2 || day != 11)
                && (year != 2024 || month != 2 || day != 12) && (year != 2024 || month != 9 || day != 16)
                && (year != 2024 || month != 9 || day != 18) && (year != 2024 || month != 4 || day != 10)
                && (year != 2024 || month != 5 || day != 6) && (year != 2025 || month != 1 || day != 28)
                && (year != 2025 || month != 1 || day != 30) && (year != 2025 || month != 10 || day != 5)
                && (year != 2025 || month != 10 || day != 7) && (year != 2025 || month != 10 || day != 8)
                && (year != 2025 || month != 3 || day != 3) && (year != 2025 || month != 5 || day != 6)
                && (year != 2026 || month != 2 || day != 16) && (year != 2026 || month != 2 || day != 18)
                && (year != 2026 || month != 9 || day != 24) && (year != 2026 || month != 9 || day != 26)
                && (year != 2026 || month != 3 || day != 2) && (year != 2026 || month != 8 || day != 17)
                && (year != 2026 || month != 10 || day != 5) && (year != 2027 || month != 2 || day != 6)
                && (year != 2027 || month != 2 || day != 8) && (year != 2027 || month != 2 || day != 9)
                && (year != 2027 || month != 9 || day != 14) && (year != 2027 || month != 9 || day != 16)
                && (year != 2027 || month != 8 || day != 16) && (year != 2027 || month != 10 || day != 4)
                && (year != 2027 || month != 10 || day != 11) ? 0 : 1;
    }

    // Same table as isExtraHoliday1, called with the second shown day.
    public int isExtraHoliday2(int year, int month, int day) {
        return (year != 2017 || month != 10 || day != 3) && (year != 2017 || month != 10 || day != 5)
                && (year != 2017 || month != 10 || day != 6) && (year != 2018 || month != 5 || day != 7)
                && (year != 2018 || month != 6 || day != 13) && (year != 2018 || month != 2 || day != 15)
                && (year != 2018 || month != 2 || day != 17) && (year != 2018 || month != 9 || day != 23)
                && (year != 2018 || month != 9 || day != 25) && (year != 2018 || month != 9 || day != 26)
                && (year != 2019 || month != 2 || day != 4) && (year != 2019 || month != 2 || day != 6)
                && (year != 2019 || month != 5 || day != 6) && (year != 2019 || month != 9 || day != 12)
                && (year != 2019 || month != 9 || day != 14) && (year != 2020 || month != 1 || day != 24)
                && (year != 2020 || month != 1 || day != 27) && (year != 2020 || month != 9 || day != 30)
                && (year != 2020 || month != 10 || day != 2) && (year != 2021 || month != 2 || day != 11)
                && (year != 2021 || month != 2 || day != 13) && (year != 2021 || month != 9 || day != 20)
                && (year != 2021 || month != 9 || day != 22) && (year != 2021 || month != 8 || day != 16)
                && (year != 2021 || month != 10 || day != 4) && (year != 2021 || month != 10 || day != 11)
                && (year != 2022 || month != 1 || day != 31) && (year != 2022 || month != 2 || day != 2)
                && (year != 2022 || month != 9 || day != 9) && (year != 2022 || month != 9 || day != 11)
                && (year != 2022 || month != 9 || day != 12) && (year != 2022 || month != 3 || day != 9)
                && (year != 2022 || month != 6 || day != 1) && (year != 2022 || month != 10 || day != 10)
                && (year != 2023 || month != 1 || day != 21) && (year != 2023 || month != 1 || day != 23)
                && (year != 2023 || month != 1 || day != 24) && (year != 2023 || month != 5 || day != 29)
                && (year != 2023 || month != 9 || day != 28) && (year != 2023 || month != 9 || day != 30)
                && (year != 2024 || month != 2 || day != 9) && (year != 2024 || month != 2 || day != 11)
                && (year != 2024 || month != 2 || day != 12) && (year != 2024 || month != 9 || day != 16)
                && (year != 2024 || month != 9 || day != 18) && (year != 2024 || month != 4 || day != 10)
                && (year != 2024 || month != 5 || day != 6) && (year != 2025 || month != 1 || day != 28)
                && (year != 2025 || month != 1 || day != 30) && (year != 2025 || month != 10 || day != 5)
                && (year != 2025 || month != 10 || day != 7) && (year != 2025 || month != 10 || day != 8)
                && (year != 2025 || month != 3 || day != 3) && (year != 2025 || month != 5 || day != 6)
                && (year != 2026 || month != 2 || day != 16) && (year != 2026 || month != 2 || day != 18)
                && (year != 2026 || month != 9 || day != 24) && (year != 2026 || month != 9 || day != 26)
                && (year != 2026 || month != 3 || day != 2) && (year != 2026 || month != 8 || day != 17)
                && (year != 2026 || month != 10 || day != 5) && (year != 2027 || month != 2 || day != 6)
                && (year != 2027 || month != 2 || day != 8) && (year != 2027 || month != 2 || day != 9)
                && (year != 2027 || month != 9 || day != 14) && (year != 2027 || month != 9 || day != 16)
                && (year != 2027 || month != 8 || day != 16) && (year != 2027 || month != 10 || day != 4)
                && (year != 2027 || month != 10 || day != 11) ? 0 : 1;
    }

    // Same table as isExtraHoliday1, called with the third shown day.
    public int isExtraHoliday3(int year, int month, int day) {
        return (year != 2017 || month != 10 || day != 3) && (year != 2017 || month != 10 || day != 5)
                && (year != 2017 || month != 10 || day != 6) && (year != 2018 || month != 5 || day != 7)
                && (year != 2018 || month != 6 || day != 13) && (year != 2018 || month != 2 || day != 15)
                && (year != 2018 || month != 2 || day != 17) && (year != 2018 || month != 9 || day != 23)
                && (year != 2018 || month != 9 || day != 25) && (year != 2018 || month != 9 || day != 26)
                && (year != 2019 || month != 2 || day != 4) && (year != 2019 || month != 2 || day != 6)
                && (year != 2019 || month != 5 || day != 6) && (year != 2019 || month != 9 || day != 12)
                && (year != 2019 || month != 9 || day != 14) && (year != 2020 || month != 1 || day != 24)
                && (year != 2020 || month != 1 || day != 27) && (year != 2020 || month != 9 || day != 30)
                && (year != 2020 || month != 10 || day != 2) && (year != 2021 || month != 2 || day != 11)
                && (year != 2021 || month != 2 || day != 13) && (year != 2021 || month != 9 || day != 20)
                && (year != 2021 || month != 9 || day != 22) && (year != 2021 || month != 8 || day != 16)
                && (year != 2021 || month != 10 || day != 4) && (year != 2021 || month != 10 || day != 11)
                && (year != 2022 || month != 1 || day != 31) && (year != 2022 || month != 2 || day != 2)
                && (year != 2022 || month != 9 || day != 9) && (year != 2022 || month != 9 || day != 11)
                && (year != 2022 || month != 9 || day != 12) && (year != 2022 || month != 3 || day != 9)
                && (year != 2022 || month != 6 || day != 1) && (year != 2022 || month != 10 || day != 10)
                && (year != 2023 || month != 1 || day != 21) && (year != 2023 || month != 1 || day != 23)
                && (year != 2023 || month != 1 || day != 24) && (year != 2023 || month != 5 || day != 29)
                && (year != 2023 || month != 9 || day != 28) && (year != 2023 || month != 9 || day != 30)
                && (year != 2024 || month != 2 || day != 9) && (year != 2024 || month != 2 || day != 11)
                && (year != 2024 || month != 2 || day != 12) && (year != 2024 || month != 9 || day != 16)
                && (year != 2024 || month != 9 || day != 18) && (year != 2024 || month != 4 || day != 10)
                && (year != 2024 || month != 5 || day != 6) && (year != 2025 || month != 1 || day != 28)
                && (year != 2025 || month != 1 || day != 30) && (year != 2025 || month != 10 || day != 5)
                && (year != 2025 || month != 10 || day != 7) && (year != 2025 || month != 10 || day != 8)
                && (year != 2025 || month != 3 || day != 3) && (year != 2025 || month != 5 || day != 6)
                && (year != 2026 || month != 2 || day != 16) && (year != 2026 || month != 2 || day != 18)
                && (year != 2026 || month != 9 || day != 24) && (year != 2026 || month != 9 || day != 26)
                && (year != 2026 || month != 3 || day != 2) && (year != 2026 || month != 8 || day != 17)
                && (year != 2026 || month != 10 || day != 5) && (year != 2027 || month != 2 || day != 6)
                && (year != 2027 || month != 2 || day != 8) && (year != 2027 || month != 2 || day != 9)
                && (year != 2027 || month != 9 || day != 14) && (year != 2027 || month != 9 || day != 16)
                && (year != 2027 || month != 8 || day != 16) && (year != 2027 || month != 10 || day != 4)
                && (year != 2027 || month != 10 || day != 11) ? 0 : 1;
    }

    // Converts a non-leap lunar month and day of the given year to a Gregorian date in solarYear,
    // solarMonth and solarDay; for the listed year and month pairs the day is increased by one
    // before conversion.
    public void convertLunarDate(int year, int month, int day) {
        int adjustedDay = year == 2018 && month == 10 || year == 2019 && month == 11 || year == 2020 && month == 2
                || year == 2023 && month == 4 || year == 2026 && month == 9 || year == 2028 && month == 1
                || year == 2029 && month == 6 || year == 2030 && month == 1 || year == 2031 && month == 2
                || year == 2034 && month == 12 || year == 2036 && month == 11 ? day + 1 : day;
        android.icu.util.Calendar calendarBase = new ChineseCalendar();
        Calendar calendar = Calendar.getInstance();
        // year + 2637 is set as the calendar's EXTENDED_YEAR, and IS_LEAP_MONTH 0 always selects
        // the regular month, never a leap month.
        calendarBase.set(ChineseCalendar.EXTENDED_YEAR, year + 2637);
        calendarBase.set(ChineseCalendar.MONTH, month - 1);
        calendarBase.set(ChineseCalendar.DAY_OF_MONTH, adjustedDay);
        calendarBase.set(ChineseCalendar.IS_LEAP_MONTH, 0);
        // The instant is copied into a default Calendar, so the result is read in the device's
        // default time zone.
        calendar.setTimeInMillis(calendarBase.getTimeInMillis());
        this.solarYear = calendar.get(Calendar.YEAR);
        this.solarMonth = calendar.get(Calendar.MONTH) + 1;
        this.solarDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    // Short weekday name for Calendar.DAY_OF_WEEK 1 (Sunday) through 7 (Saturday); any other value
    // gives an empty string.
    public String weekday(int i) {
        switch (i) {
            case 1:
                return "일";
            case 2:
                return "월";
            case 3:
                return "화";
            case 4:
                return "수";
            case 5:
                return "목";
            case 6:
                return "금";
            case 7:
                return "토";
            default:
                return "";
        }
    }

    // Pads to two digits below 10: 5 gives "05" and 12 gives "12"; a negative value such as -3
    // gives "0-3".
    public String twoDigits(int i) {
        String str;
        try {
            str = i < 10 ? "0" + String.valueOf(i) : String.valueOf(i);
        } catch (Exception e) {
            e.printStackTrace();
            str = "";
        }
        return str;
    }

    // Runs when the last widget of this provider is removed. The static alarm fields are rebuilt
    // first, since they are null after a process restart; NO_CREATE gives null if none is pending.
    @Override
    public void onDisabled(Context context) {
        // onoff 0 records that no widget remains.
        context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("onoff", 0).commit();
        Intent alarmUpdate = new Intent(context, Widget01.class);
        alarmUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        alarmIntent = PendingIntent.getBroadcast(context, 0, alarmUpdate, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        cancelAlarm();
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        // onoff 1 records that a first widget exists.
        context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("onoff", 1).commit();
        Toast.makeText(context, "위젯 비정상시, 앱 상단\n문제해결을 참조하세요 !", Toast.LENGTH_LONG).show();
        Toast.makeText(context, "위젯 비정상시, 앱 상단\n문제해결을 참조하세요 !", Toast.LENGTH_LONG).show();
        super.onEnabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Kept for renderWidget, which flashes the control whose action matches.
        this.currentAction = intent.getAction();
        // Midnight alarm or system update: record 0 in widgetgbn and render every widget of this
        // provider.
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(this.currentAction)) {
            context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", 0).commit();
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            onUpdate(context, appWidgetManager, appWidgetManager.getAppWidgetIds(new ComponentName(context, Widget01.class)));
        } else if ("SyncClick1".equals(this.currentAction)) {
            context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", 1).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("syear", context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("byear", 0)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("smonth", context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("bmonth", 0)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("sdate", context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("bdate", 0)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("ev_code", 0).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("fyear", context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("byear", 0)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("fmonth", context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("bmonth", 0)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("fdate", context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("bdate", 0)).commit();
            // From API 34, without permission to draw over other apps, an 800 ms tone plays on the
            // alarm stream at volume 70, the generator is released after 800 ms, and the app is
            // not opened.
            if (Build.VERSION.SDK_INT >= 34 && !Settings.canDrawOverlays(context)) {
                ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, 70);
                toneGenerator.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 800);
                new Handler(Looper.getMainLooper()).postDelayed(toneGenerator::release, 800L);
                Toast.makeText(context, "● 좌측 상단 홈 버튼을 눌러\n다른 앱위에 표시 권한허용 필요", Toast.LENGTH_LONG).show();
                return;
            }
            // Opens the main activity through an immutable PendingIntent sent from the receiver;
            // send failures are only printed.
            Intent intent2 = new Intent();
            intent2.addCategory("android.intent.category.BROWSABLE");
            intent2.setComponent(new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.ScheduleMain"));
            PendingIntent activity = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_IMMUTABLE);
            try {
                activity.send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else if ("SyncClick2".equals(this.currentAction)) {
            context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", 2).commit();
            Calendar calendar2 = Calendar.getInstance();
            calendar2.set(Calendar.YEAR, context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("byear", 0));
            calendar2.set(Calendar.MONTH, context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("bmonth", 0));
            calendar2.set(Calendar.DAY_OF_MONTH, context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("bdate", 0));
            calendar2.add(Calendar.DAY_OF_MONTH, 1);
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("syear", calendar2.get(Calendar.YEAR)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("smonth", calendar2.get(Calendar.MONTH)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("sdate", calendar2.get(Calendar.DAY_OF_MONTH)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("ev_code", 0).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("fyear", context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("byear", 0)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("fmonth", context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("bmonth", 0)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("fdate", context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("bdate", 0)).commit();
            if (Build.VERSION.SDK_INT >= 34 && !Settings.canDrawOverlays(context)) {
                ToneGenerator toneGenerator2 = new ToneGenerator(AudioManager.STREAM_ALARM, 70);
                toneGenerator2.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 800);
                new Handler(Looper.getMainLooper()).postDelayed(toneGenerator2::release, 800L);
                Toast.makeText(context, "● 좌측 상단 홈 버튼을 눌러\n다른 앱위에 표시 권한허용 필요", Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent3 = new Intent();
            intent3.addCategory("android.intent.category.BROWSABLE");
            intent3.setComponent(new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.ScheduleMain"));
            PendingIntent activity2 = PendingIntent.getActivity(context, 0, intent3, PendingIntent.FLAG_IMMUTABLE);
            try {
                activity2.send();
            } catch (PendingIntent.CanceledException e3) {
                e3.printStackTrace();
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        } else if ("SyncClick4".equals(this.currentAction)) {
            context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", 1).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("syear", context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("byear", 0)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("smonth", context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("bmonth", 0)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("sdate", context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("bdate", 0)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("ev_code", 1).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("fyear", context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("byear", 0)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("fmonth", context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("bmonth", 0)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("fdate", context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("bdate", 0)).commit();
            if (Build.VERSION.SDK_INT >= 34 && !Settings.canDrawOverlays(context)) {
                ToneGenerator toneGenerator3 = new ToneGenerator(AudioManager.STREAM_ALARM, 70);
                toneGenerator3.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 800);
                new Handler(Looper.getMainLooper()).postDelayed(toneGenerator3::release, 800L);
                Toast.makeText(context, "● 좌측 상단 홈 버튼을 눌러\n다른 앱위에 표시 권한허용 필요", Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent4 = new Intent();
            intent4.addCategory("android.intent.category.BROWSABLE");
            intent4.setComponent(new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.ScheduleMain"));
            PendingIntent activity3 = PendingIntent.getActivity(context, 0, intent4, PendingIntent.FLAG_IMMUTABLE);
            try {
                activity3.send();
            } catch (PendingIntent.CanceledException e5) {
                e5.printStackTrace();
            } catch (Exception e6) {
                e6.printStackTrace();
            }
        } else if ("SyncClick5".equals(this.currentAction)) {
            context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", 2).commit();
            Calendar calendar3 = Calendar.getInstance();
            calendar3.set(Calendar.YEAR, context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("byear", 0));
            calendar3.set(Calendar.MONTH, context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("bmonth", 0));
            calendar3.set(Calendar.DAY_OF_MONTH, context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("bdate", 0));
            calendar3.add(Calendar.DAY_OF_MONTH, 1);
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("syear", calendar3.get(Calendar.YEAR)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("smonth", calendar3.get(Calendar.MONTH)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("sdate", calendar3.get(Calendar.DAY_OF_MONTH)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("ev_code", 1).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("fyear", context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("byear", 0)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("fmonth", context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("bmonth", 0)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("fdate", context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("bdate", 0)).commit();
            if (Build.VERSION.SDK_INT >= 34 && !Settings.canDrawOverlays(context)) {
                ToneGenerator toneGenerator4 = new ToneGenerator(AudioManager.STREAM_ALARM, 70);
                toneGenerator4.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 800);
                new Handler(Looper.getMainLooper()).postDelayed(toneGenerator4::release, 800L);
                Toast.makeText(context, "● 좌측 상단 홈 버튼을 눌러\n다른 앱위에 표시 권한허용 필요", Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent5 = new Intent();
            intent5.addCategory("android.intent.category.BROWSABLE");
            intent5.setComponent(new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.ScheduleMain"));
            PendingIntent activity4 = PendingIntent.getActivity(context, 0, intent5, PendingIntent.FLAG_IMMUTABLE);
            try {
                activity4.send();
            } catch (PendingIntent.CanceledException e7) {
                e7.printStackTrace();
            } catch (Exception e8) {
                e8.printStackTrace();
            }
        } else if ("SyncClick3".equals(this.currentAction)) {
            context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", 3).commit();
            Calendar calendar4 = Calendar.getInstance();
            calendar4.set(Calendar.YEAR, context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("byear", 0));
            calendar4.set(Calendar.MONTH, context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("bmonth", 0));
            calendar4.set(Calendar.DAY_OF_MONTH, context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("bdate", 0));
            calendar4.add(Calendar.DAY_OF_MONTH, 2);
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("syear", calendar4.get(Calendar.YEAR)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("smonth", calendar4.get(Calendar.MONTH)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("sdate", calendar4.get(Calendar.DAY_OF_MONTH)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("ev_code", 0).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("fyear", context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("byear", 0)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("fmonth", context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("bmonth", 0)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("fdate", context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("bdate", 0)).commit();
            if (Build.VERSION.SDK_INT >= 34 && !Settings.canDrawOverlays(context)) {
                ToneGenerator toneGenerator5 = new ToneGenerator(AudioManager.STREAM_ALARM, 70);
                toneGenerator5.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 800);
                new Handler(Looper.getMainLooper()).postDelayed(toneGenerator5::release, 800L);
                Toast.makeText(context, "● 좌측 상단 홈 버튼을 눌러\n다른 앱위에 표시 권한허용 필요", Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent6 = new Intent();
            intent6.addCategory("android.intent.category.BROWSABLE");
            intent6.setComponent(new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.ScheduleMain"));
            PendingIntent activity5 = PendingIntent.getActivity(context, 0, intent6, PendingIntent.FLAG_IMMUTABLE);
            try {
                activity5.send();
            } catch (PendingIntent.CanceledException e9) {
                e9.printStackTrace();
            } catch (Exception e10) {
                e10.printStackTrace();
            }
        } else if ("SyncClick6".equals(this.currentAction)) {
            context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", 3).commit();
            Calendar calendar5 = Calendar.getInstance();
            calendar5.set(Calendar.YEAR, context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("byear", 0));
            calendar5.set(Calendar.MONTH, context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("bmonth", 0));
            calendar5.set(Calendar.DAY_OF_MONTH, context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("bdate", 0));
            calendar5.add(Calendar.DAY_OF_MONTH, 2);
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("syear", calendar5.get(Calendar.YEAR)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("smonth", calendar5.get(Calendar.MONTH)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("sdate", calendar5.get(Calendar.DAY_OF_MONTH)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("ev_code", 1).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("fyear", context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("byear", 0)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("fmonth", context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("bmonth", 0)).commit();
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("fdate", context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("bdate", 0)).commit();
            if (Build.VERSION.SDK_INT >= 34 && !Settings.canDrawOverlays(context)) {
                ToneGenerator toneGenerator6 = new ToneGenerator(AudioManager.STREAM_ALARM, 70);
                toneGenerator6.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 800);
                new Handler(Looper.getMainLooper()).postDelayed(toneGenerator6::release, 800L);
                Toast.makeText(context, "● 좌측 상단 홈 버튼을 눌러\n다른 앱위에 표시 권한허용 필요", Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent7 = new Intent();
            intent7.addCategory("android.intent.category.BROWSABLE");
            intent7.setComponent(new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.ScheduleMain"));
            PendingIntent activity6 = PendingIntent.getActivity(context, 0, intent7, PendingIntent.FLAG_IMMUTABLE);
            try {
                activity6.send();
            } catch (PendingIntent.CanceledException e11) {
                e11.printStackTrace();
            } catch (Exception e12) {
                e12.printStackTrace();
            }
        }
        // Previous arrow: step three days back from the saved base and render all widgets. These
        // checks are separate ifs, but no SyncClick action equals these actions, so at most one
        // kind of handling runs.
        if (prevDayAction.equals(this.currentAction)) {
            this.moveMode = 1;
            this.dayOffset = -3;
            AppWidgetManager appWidgetManager2 = AppWidgetManager.getInstance(context);
            onUpdate(context, appWidgetManager2, appWidgetManager2.getAppWidgetIds(new ComponentName(context, Widget01.class)));
        }
        // Month header: clear the fixed-date mode and render from today, since moveMode 0 selects
        // the current date.
        if (monthAction.equals(this.currentAction)) {
            this.moveMode = 0;
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 0).commit();
            AppWidgetManager appWidgetManager3 = AppWidgetManager.getInstance(context);
            onUpdate(context, appWidgetManager3, appWidgetManager3.getAppWidgetIds(new ComponentName(context, Widget01.class)));
        }
        // Next arrow: step three days forward from the saved base.
        if (nextDayAction.equals(this.currentAction)) {
            this.moveMode = 1;
            this.dayOffset = 3;
            AppWidgetManager appWidgetManager4 = AppWidgetManager.getInstance(context);
            onUpdate(context, appWidgetManager4, appWidgetManager4.getAppWidgetIds(new ComponentName(context, Widget01.class)));
        }
        // Flips between the two entry sets; moveMode 1 with this object's dayOffset, still 0,
        // renders the same base date in the other set.
        if (toggleDispAction.equals(this.currentAction)) {
            this.moveMode = 1;
            if (context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("disp_gbn", 0) == 1) {
                context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("disp_gbn", 0).commit();
            } else {
                context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("disp_gbn", 1).commit();
            }
            AppWidgetManager appWidgetManager5 = AppWidgetManager.getInstance(context);
            onUpdate(context, appWidgetManager5, appWidgetManager5.getAppWidgetIds(new ComponentName(context, Widget01.class)));
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass()));
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // A new view tree per update; renderWidget changes only this object, so its earlier
        // settings do not carry over.
        this.views = new RemoteViews(context.getPackageName(), R.layout.main);
        // Activity intents share request code 0. PendingIntent identity compares action, data,
        // component and categories but not extras, so the data values "1", "15" and "3" keep them
        // apart.
        Intent intent = new Intent();
        intent.addCategory("android.intent.category.BROWSABLE");
        intent.setComponent(new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.ScheduleMain"));
        PendingIntent activity = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        Intent intent3 = new Intent();
        intent3.setData(Uri.parse("1"));
        intent3.addCategory("android.intent.category.BROWSABLE");
        intent3.setComponent(new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.WidSetting"));
        PendingIntent activity1 = PendingIntent.getActivity(context, 0, intent3, PendingIntent.FLAG_IMMUTABLE);
        Intent intent7 = new Intent();
        intent7.setData(Uri.parse("15"));
        intent7.addCategory("android.intent.category.BROWSABLE");
        intent7.setComponent(new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.ScheduleMain"));
        PendingIntent activity2 = PendingIntent.getActivity(context, 0, intent7, PendingIntent.FLAG_IMMUTABLE);
        Intent intent11 = new Intent(context, PwdActivity.class);
        intent11.setData(Uri.parse("3"));
        PendingIntent activity3 = PendingIntent.getActivity(context, 0, intent11, PendingIntent.FLAG_IMMUTABLE);
        // Lock settings are read here, before renderWidget uses them.
        this.pwdMode = context.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).getInt("pwdgbn", 0);
        this.pwdOk = context.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).getInt("pwdok", 0);
        ComponentName componentName = new ComponentName(context, Widget01.class);
        this.views.setOnClickPendingIntent(R.id.wi_layout_home1, activity1);
        this.views.setOnClickPendingIntent(R.id.wi_layout_home2, activity);
        this.views.setOnClickPendingIntent(R.id.wi_layout_month, activity2);
        // Six panel tap broadcasts, kept apart by their action strings despite sharing request
        // code 0.
        this.views.setOnClickPendingIntent(R.id.wi_layout_head, createSyncClick1Intent(context, "SyncClick1"));
        this.views.setOnClickPendingIntent(R.id.wi_layout_head2, createSyncClick2Intent(context, "SyncClick2"));
        this.views.setOnClickPendingIntent(R.id.wi_layout_head3, createSyncClick3Intent(context, "SyncClick3"));
        this.views.setOnClickPendingIntent(R.id.wi_layout_body, createSyncClick4Intent(context, "SyncClick4"));
        this.views.setOnClickPendingIntent(R.id.wi_layout_body2, createSyncClick5Intent(context, "SyncClick5"));
        this.views.setOnClickPendingIntent(R.id.wi_layout_body3, createSyncClick6Intent(context, "SyncClick6"));
        this.views.setOnClickPendingIntent(R.id.wi_txt_prev, createPrevIntent(context, R.id.wi_txt_prev));
        this.views.setOnClickPendingIntent(R.id.wi_txt_next, createNextIntent(context, R.id.wi_txt_next));
        this.views.setOnClickPendingIntent(R.id.wi_layout_bothsch, createBothSchIntent(context, R.id.wi_layout_bothsch));
        // While the lock is on, the header opens the password screen instead of returning to
        // today.
        if (this.pwdMode == 1) {
            this.views.setOnClickPendingIntent(R.id.wi_txt_ym, activity3);
        } else {
            this.views.setOnClickPendingIntent(R.id.wi_txt_ym, createMonthIntent(context, R.id.wi_txt_ym));
        }
        // Sends the click setup to every instance before the per-id render.
        appWidgetManager.updateAppWidget(componentName, this.views);
        // Only the first render applies dayOffset. It saves the shifted date as the new base, so
        // later widgets read that base with offset 0 and show the same days.
        for (int appWidgetId : appWidgetIds) {
            renderWidget(context, appWidgetManager, appWidgetId);
            this.dayOffset = 0;
        }
        // The fixed date applies to one update only.
        if (this.ingMode == 3) {
            context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 0).commit();
        }
        // Removes the previous midnight alarm before a new one is set.
        cancelAlarm();
        // refresh again at the next midnight
        Calendar calendar = Calendar.getInstance();
        // Hour 24 rolls over to 00:00 of the next day; milliseconds keep their current value.
        calendar.set(Calendar.HOUR_OF_DAY, 24);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // The broadcast carries the update action, addressed to this provider, and request code 0.
        Intent intent13 = new Intent(context, Widget01.class);
        intent13.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // Request code 0 and the same Intent as in onDisabled, so its FLAG_NO_CREATE lookup finds
        // this PendingIntent.
        alarmIntent = PendingIntent.getBroadcast(context, 0, intent13, PendingIntent.FLAG_IMMUTABLE);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // setExactAndAllowWhileIdle exists from API 23; older versions use setExact.
        if (Build.VERSION.SDK_INT >= 23) {
            if (Build.VERSION.SDK_INT >= 31) {
                AlarmManager alarmManager2 = ContextCompat.getSystemService(context, AlarmManager.class);
                // From API 31, if exact alarms may not be scheduled, the system screen to grant
                // them is opened and an inexact alarm is set instead.
                if (alarmManager2 != null && !alarmManager2.canScheduleExactAlarms()) {
                    Intent intent15 = new Intent();
                    intent15.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                    intent15.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A start from a receiver context needs FLAG_ACTIVITY_NEW_TASK.
                    context.startActivity(intent15);
                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC, calendar.getTimeInMillis(), alarmIntent);
                    return;
                }
            }
            // RTC uses wall-clock time and does not wake the device; if it is asleep, the alarm
            // is delivered when it next wakes.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC, calendar.getTimeInMillis(), alarmIntent);
        } else {
            // Before API 23: an exact RTC alarm without the idle allowance.
            alarmManager.setExact(AlarmManager.RTC, calendar.getTimeInMillis(), alarmIntent);
        }
    }

    // Broadcast to this class carrying the given action, request code 0; the action string alone
    // tells the six panel intents apart.
    protected PendingIntent createSyncClick1Intent(Context context, String str) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(str);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    // Same as createSyncClick1Intent, used for the second header.
    protected PendingIntent createSyncClick2Intent(Context context, String str) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(str);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    // Same as createSyncClick1Intent, used for the third header.
    protected PendingIntent createSyncClick3Intent(Context context, String str) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(str);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    // Same as createSyncClick1Intent, used for the first body.
    protected PendingIntent createSyncClick4Intent(Context context, String str) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(str);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    // Same as createSyncClick1Intent, used for the second body.
    protected PendingIntent createSyncClick5Intent(Context context, String str) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(str);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    // Same as createSyncClick1Intent, used for the third body.
    protected PendingIntent createSyncClick6Intent(Context context, String str) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(str);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    // Does nothing until both static alarm fields are set, for example before the first onUpdate
    // in a new process.
    public void cancelAlarm() {
        if (alarmManager == null || alarmIntent == null) {
            return;
        }
        try {
            // Cancels the PendingIntent itself and then the alarm that uses it; exceptions are
            // only printed.
            alarmIntent.cancel();
            alarmManager.cancel(alarmIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
