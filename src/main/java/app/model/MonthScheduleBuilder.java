/*
 * Builds today's display text: a date string, a weekday label, today's schedule lines plus a slice
 * of stored day text, and tomorrow's schedule lines. buildMonthData parses the stored day-set
 * string into entries, expands repeats into month-day keys, and rewrites lunar and type 6 entries
 * into plain dates. It then has the append helpers collect the titles that match today or
 * tomorrow. These methods share static fields, including the loop position index, so each call
 * overwrites the state of the last one. The context comes only from the constructor, so an
 * instance must exist first. loadTodoText and readScheduleFile read whole .syn files as text.
 */
package app.model;

import android.content.Context;

import android.icu.util.ChineseCalendar;

import com.welvotec.scheduler.ScheduleMain;

import app.alarm.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MonthScheduleBuilder {

    /**
     * Days in the month plus the weekday number of the 1st; buildMonthData uses it together with
     * gridEnd to decide whether today's cell index is folded back one week.
     */
    private static int cellCount;
    /**
     * This field and the three below hold buildMonthData's results; every path through that method
     * sets all four before returning them.
     */
    private static String dayLabel;
    private static String extraText;
    private static String dateText;
    private static String detailText;

    /**
     * Returns {date text, weekday label, detail text, extra text}. detailText is today's entries,
     * followed by today's day text when the month file has it.
     */
    public static String[] buildMonthData() {

        // Both lists start empty on every call; the append helpers call equals on them, so they
        // must be non-null before any matching runs.
        noteText = "";
        memoLines = "";

        Date date2 = new Date();
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        // Adding one day to now gives tomorrow's zero-based month and its day, which may fall in
        // the next month or year. Example: on 31 January, nextMonth is 1 and tomorrowDay is 1.
        cal2.add(Calendar.DATE, 1);
        nextMonth = cal2.get(Calendar.MONTH);
        tomorrowDay = cal2.get(Calendar.DATE);

        // get today
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        year = cal.get(cal.YEAR);
        month = cal.get(cal.MONTH);
        day = cal.get(cal.DATE);
        // month stays zero-based as Calendar returns it; monthNumber is the one-based month that
        // entry and key months are compared with.
        monthNumber = month + 1;
        today = day;

        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, 1);
        // Weekday of the 1st, 1 for Sunday through 7 for Saturday; firstWeekday - 1 empty cells
        // come before day 1 in a Sunday-first grid.
        firstWeekday = cal.get(Calendar.DAY_OF_WEEK);

        boolean leap_year = false;
        // Any year divisible by 4 gives February 29 days in the table below.
        if(year % 4 == 0) {
            leap_year = true;
        }

        if(monthNumber == 1 || monthNumber == 3 || monthNumber == 5 || monthNumber == 7 || monthNumber == 8 || monthNumber == 10 || monthNumber == 12) {
            daysInMonth = 31;
        }
        else if(monthNumber == 4 || monthNumber == 6 || monthNumber == 9 || monthNumber == 11) {
            daysInMonth = 30;
        }
        else if(monthNumber == 2) {
            if(leap_year) daysInMonth = 29;
            else daysInMonth = 28;
        }

        cellCount = daysInMonth + firstWeekday;
        // gridEnd is today's one-based cell in that grid. Example: a month starting Wednesday (4)
        // puts the 10th at cell 4 - 1 + 10 = 13.
        gridEnd = firstWeekday - 1 + today;

        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, today);
        todayWeekday = cal.get(Calendar.DAY_OF_WEEK);
        weekdayName = toKoreanWeekday(todayWeekday);

        // Cells past 35 move up one row, so the index never exceeds 35. Example: a 31-day month
        // starting Saturday puts the 31st at cell 37, which becomes 30.
        if(cellCount > 35 && gridEnd > 35) {
            gridEnd = gridEnd - 7;
        }

        // The store is rebuilt from the static context, which only the constructor sets.
        storage = new ScheduleStore(context);
        try {
            String backupName = storage.getMonthFileName(year, month + 1);
            String pathDiary = StoragePaths.backupDir + backupName + ".syn";
            File backupFile = new File(pathDiary);
            // A month file over 50,000 bytes uses 1500-character cells, otherwise 500; if this
            // block throws, chunkSize keeps its previous value.
            if(backupFile.exists() && backupFile.length() > 50000) {
                chunkSize = 1500;
            }
            else {
                chunkSize = 500;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        // Start of today's cell in the stored month text. Example: cell 13 with 500-character
        // cells starts at 6500.
        chunkOffset = gridEnd * chunkSize;

        // Load daySet
        String dayset = "";
        // altDaySetMode 1 reads the Z-prefixed key, as loadTodoText does; a missing value becomes
        // empty, which skips all entry and key matching.
        if(ScheduleMain.altDaySetMode == 1 ) dayset = storage.getString("Zdayset");
        else dayset = storage.getString("dayset");
        if(dayset == null) dayset = "";
        // A fresh list each call keeps repeats expanded on an earlier call from being matched
        // again.
        scheduleKeys = new ArrayList();
        if(dayset.length() != 0) {
            // expandRecurringEntries must run after parseEntries and after year is set, because it
            // reads both and fills scheduleKeys.
            entries = storage.parseEntries(dayset);
            expandRecurringEntries();

            try {
                // Each key is a two-digit month and day followed by the title, as built by
                // expandRecurringEntries. Example: a key starting 0315 matches 15 March. The try
                // wraps the whole loop, so one key that fails to parse ends the scan of all later
                // keys.
                for (index = 0; index < scheduleKeys.size(); index++) {
                    keyMonth = scheduleKeys.get(index).toString().substring(0, 2);
                    keyDay = scheduleKeys.get(index).toString().substring(2, 4);
                    keyText = scheduleKeys.get(index).toString().substring(4);

                    if (Integer.parseInt(keyMonth) == monthNumber && Integer.parseInt(keyDay) == today) {
                        appendKeyBullet();
                    }
                    // nextMonth is zero-based, hence the + 1 when comparing with the key's
                    // one-based month.
                    if (Integer.parseInt(keyMonth) == (nextMonth + 1) && Integer.parseInt(keyDay) == tomorrowDay) {
                        appendKeyMemo();
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // This pass rewrites lunar and type 6 entries into plain month and day numbers; it
                // must come before the matching pass, which parses those fields as ordinary dates.
                for (index = 0; index < entries.size(); index++) {

                    // Lunar entries are rewritten in place to this year's solar month and day. If
                    // neither this lunar year's nor the previous lunar year's date falls in this
                    // year, day "00" matches no date below.
                    if ("L".equals(entries.get(index).getCalendarType() )){

                        // A late lunar date, such as one in the twelfth month, can convert into
                        // the next solar year; converting from the previous lunar year then gives
                        // this year's occurrence.
                        lunarToSolar(year, Integer.parseInt(entries.get(index).getMonth()), Integer.parseInt(entries.get(index).getDay()));
                        if (solarYear != year) lunarToSolar(year - 1, Integer.parseInt(entries.get(index).getMonth()), Integer.parseInt(entries.get(index).getDay()));
                        if (solarYear == year) {

                            entries.get(index).setMonth(String.valueOf(solarMonth));
                            entries.get(index).setDay(String.valueOf(solarDay));
                        }
                        else {
                            entries.get(index).setDay("00");
                        }
                    }

                    // Type 6 days are a week digit plus a weekday letter, A to G for Sunday to
                    // Saturday, turned here into a day of that month in this year. Example: 2B is
                    // the second Monday; in a month starting Wednesday it gives 2 * 7 + 2 - 3 =
                    // 13.
                    if (entries.get(index).getType() == 6) {

                        cal.set(Calendar.YEAR, year);
                        cal.set(Calendar.MONTH, Integer.parseInt(entries.get(index).getMonth()) - 1);
                        cal.set(Calendar.DATE, 1);
                        int whichWeekday = cal.get(Calendar.DAY_OF_WEEK);

                        int firstW = Integer.parseInt(entries.get(index).getDay().substring(0, 1));
                        String weekLabel = entries.get(index).getDay().substring(1);
                        // A letter outside A to G leaves weekdayIndex at the value the previous
                        // entry or parseWeekdayCode left.
                        if (weekLabel.equals("A")) {
                            weekdayIndex = 1;
                        } else if (weekLabel.equals("B")) {
                            weekdayIndex = 2;
                        } else if (weekLabel.equals("C")) {
                            weekdayIndex = 3;
                        } else if (weekLabel.equals("D")) {
                            weekdayIndex = 4;
                        } else if (weekLabel.equals("E")) {
                            weekdayIndex = 5;
                        } else if (weekLabel.equals("F")) {
                            weekdayIndex = 6;
                        } else if (weekLabel.equals("G")) {
                            weekdayIndex = 7;
                        }

                        // When the 1st falls after the wanted weekday, the first occurrence is in
                        // the next calendar week, so week n lands on n * 7 + weekdayIndex -
                        // whichWeekday + 1.
                        if (whichWeekday > weekdayIndex) {
                            dayOfMonth = ((firstW * 7 + weekdayIndex) - (whichWeekday - 1));
                        }
                        // Otherwise the first occurrence is in the first week. Example: a month
                        // starting Monday (2), first Wednesday (4): 0 * 7 + 4 - 1 = 3.
                        if (whichWeekday <= weekdayIndex) {
                            firstW--;
                            whichWeekday--;
                            dayOfMonth = ((firstW * 7 + weekdayIndex) - whichWeekday);
                        }

                        // The day is written back into the entry; a result past the month's end,
                        // such as from week 5, never equals today in that month.
                        entries.get(index).setDay(String.valueOf(dayOfMonth));
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Event setting
                for (index = 0; index < entries.size(); index++) {

                    // Type 7 entries are left out here because their dates reach the lists through
                    // scheduleKeys.
                    if (entries.get(index).getType() != 7) {

                        // A month of 0 matches every month.
                        if (Integer.parseInt(entries.get(index).getMonth()) == 0 || Integer.parseInt(entries.get(index).getMonth()) == monthNumber) {

                            // Today's list takes type 1 and type 3 entries marked S or L, every
                            // type 6 entry and every T entry whose day equals today; a lunar day
                            // set to 00 parses to 0 and never equals today.
                            if (Integer.parseInt(entries.get(index).getDay()) == today &&
                                    ((entries.get(index).getType() == 1 && entries.get(index).getCalendarType().equals("S")) ||
                                            (entries.get(index).getType() == 1 && (entries.get(index).getCalendarType().equals("L"))) ||
                                            entries.get(index).getType() == 6 ||
                                            (entries.get(index).getType() == 3 && entries.get(index).getCalendarType().equals("S")) ||
                                            entries.get(index).getCalendarType().equals("T") ||
                                            (entries.get(index).getType() == 3 && entries.get(index).getCalendarType().equals("L") && !entries.get(index).getDay().equals("00"))
                                    )) {
                                appendEntryBullet();
                            }
                        }
                        // Tomorrow's list is narrower: only type 3 entries marked S or L and T
                        // entries can match, so type 1 and type 6 entries appear on their own day
                        // only.
                        if (Integer.parseInt(entries.get(index).getMonth()) == 0 || Integer.parseInt(entries.get(index).getMonth()) == (nextMonth + 1)) {
                            if (Integer.parseInt(entries.get(index).getDay()) == tomorrowDay &&
                                    ((entries.get(index).getType() == 3 && entries.get(index).getCalendarType().equals("S")) ||
                                            (entries.get(index).getCalendarType().equals("T")) ||
                                            (entries.get(index).getType() == 3 && entries.get(index).getCalendarType().equals("L") && !entries.get(index).getDay().equals("00")) ||
                                            (entries.get(index).getType() == 7)
                                    )) {
                                appendEntryMemo();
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

        // load schedule chunk
        String backupName = storage.getMonthFileName(year, month + 1);
        String filePath = StoragePaths.backupDir + backupName + ".syn";
        File file = new File(filePath);

        // A missing file also has length 0, so it takes the branch without day text.
        if(file.length() != 0) {
            String saveText = storage.getString(backupName);
            if (saveText != null && saveText.length() != 0) {
                try {
                    // Takes 501 characters from the cell's offset and drops the first 7. Example:
                    // offset 6500 keeps characters 6507–7000. Text that is too short throws, and
                    // chunkText stays empty.
                    chunkText = "";
                    chunkText = saveText.substring(chunkOffset, chunkOffset + 501);
                    // Whichever chunkSize is in effect, the slice covers 501 characters from the
                    // cell's start, so at most 494 characters of day text remain.
                    if(chunkText != null && chunkText.length() != 0) chunkText = chunkText.substring(7);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // dateText reads like 3. 14; dayLabel is a space and the weekday name in
                // parentheses.
                dayLabel = (" (" + weekdayName + ")");
                dateText = (monthNumber + ". " + String.valueOf(day));

                if(noteText == null) noteText = "";
                detailText = noteText + chunkText;
            }
            else {
                dayLabel = (" (" + weekdayName + ")");
                dateText = (monthNumber + ". " + String.valueOf(day));
                detailText = noteText;
            }
        }
        else {
            dayLabel = (" (" + weekdayName + ")");
            dateText = (monthNumber + ". " + String.valueOf(day));
            detailText = noteText;
        }

        if(!memoLines.equals(""))
        {
            // Trimming drops whitespace at both ends of the joined lines, such as spaces kept in
            // an untrimmed key title.
            extraText = (memoLines.trim());
        }
        else {
            extraText = "";
        }
        return new String[]{dateText, dayLabel, detailText, extraText};
    }

    /**
     * Maps weekCode letters A to G onto Calendar weekday numbers 1 (Sunday) to 7 (Saturday) in
     * weekdayIndex; any other letter leaves weekdayIndex as it was, and a null weekCode throws.
     * Callers set weekCode first and read weekdayIndex afterwards.
     */
    public static void parseWeekdayCode() {
        if (MonthScheduleBuilder.weekCode.equals("A")) {
            weekdayIndex = 1;
        } else if (weekCode.equals("B")) {
            weekdayIndex = 2;
        } else if (weekCode.equals("C")) {
            weekdayIndex = 3;
        } else if (weekCode.equals("D")) {
            weekdayIndex = 4;
        } else if (weekCode.equals("E")) {
            weekdayIndex = 5;
        } else if (weekCode.equals("F")) {
            weekdayIndex = 6;
        } else if (weekCode.equals("G")) {
            weekdayIndex = 7;
        }
    }

    // Resolves a lunar month/day of the given year to a solar date.
    public static void lunarToSolar(int y, int m, int d) {
        // For the listed year and month pairs, the lunar day is moved one day later before
        // conversion.
        if(y == 2018 && m == 10) d++;
        if(y == 2019 && m == 11) d++;
        if(y == 2020 && m == 2) d++;
        if(y == 2023 && m == 4) d++;
        if(y == 2026 && m == 9) d++;
        if(y == 2028 && m == 1) d++;
        if(y == 2029 && m == 6) d++;
        if(y == 2030 && m == 1) d++;
        if(y == 2031 && m == 2) d++;
        if(y == 2034 && m == 12) d++;
        if(y == 2036 && m == 11) d++;
        android.icu.util.Calendar lunarCalendar = new ChineseCalendar();
        Calendar cal = Calendar.getInstance();
        // y + 2637 is the ICU extended year of the lunar year that begins in Gregorian year y;
        // months are zero-based, and IS_LEAP_MONTH 0 always picks the regular month, never a leap
        // month with the same number.
        lunarCalendar.set(ChineseCalendar.EXTENDED_YEAR, y + 2637);
        lunarCalendar.set(Calendar.MONTH, m - 1);
        lunarCalendar.set(Calendar.DATE, d);
        lunarCalendar.set(ChineseCalendar.IS_LEAP_MONTH, 0);
        // The instant is read back through a Gregorian Calendar in the default zone into
        // solarYear, one-based solarMonth and solarDay, which the caller reads next. Example:
        // lunar 1/1 of 2024 gives 2024, 2, 10.
        cal.setTimeInMillis(lunarCalendar.getTimeInMillis());
        solarYear = cal.get(Calendar.YEAR);
        solarMonth = cal.get(Calendar.MONTH) + 1;
        solarDay = cal.get(Calendar.DATE);
    }

    /**
     * Turns each type 7 entry into this year's keys of month, day and title in scheduleKeys. The
     * day field is a week digit plus a weekday letter: 0 means every week, 1 to 4 the nth such
     * weekday, and 5 the last one; a month of 0 applies to all twelve months. Because the try
     * wraps the loop, one entry that fails to parse stops the expansion of every later entry.
     */
    public static void expandRecurringEntries() {

        try {
            for(entryIndex = 0; entryIndex < entries.size(); entryIndex++) {
                if(entries.get(entryIndex).getType() == 7) {
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.YEAR, year);
                    int repeatMonth = Integer.parseInt(entries.get(entryIndex).getMonth());
                    int repeatWeek = Integer.parseInt(entries.get(entryIndex).getDay().substring(0, 1));
                    if(repeatMonth == 0) {
                        // Every week of the year: step to the first matching weekday in January,
                        // then add one key per 7 days.
                        if(repeatWeek == 0) {
                            cal.set(Calendar.MONTH, 0);
                            cal.set(Calendar.DAY_OF_MONTH , 1);
                            int whichWeekday = cal.get(Calendar.DAY_OF_WEEK);
                            weekCode = entries.get(entryIndex).getDay().substring(1);
                            parseWeekdayCode();

                            // Example: January 1 on a Wednesday (4) with Monday wanted (2) moves 7
                            // + 2 - 4 = 5 days, to January 6.
                            if(whichWeekday > weekdayIndex) {
                                cal.add(Calendar.DATE, (7 * 1 + weekdayIndex) - whichWeekday);
                            }
                            if(whichWeekday <= weekdayIndex) {
                                cal.add(Calendar.DATE, weekdayIndex - whichWeekday);
                            }

                            int yearFrom = cal.get(Calendar.DAY_OF_YEAR);
                            // Holds the year's length, 366 or 365; && binds tighter than ||, so
                            // this reads (divisible by 4 and not by 100) or divisible by 400. The
                            // loop counts day-of-year positions up to it while cal moves 7 days
                            // per pass.
                            int isLeapYear = year % 4 == 0 && ( year % 100 != 0) || year % 400 == 0 ? 366 : 365;
                            for(int i = yearFrom; i < isLeapYear + 1; i = i + 7) {
                                // Each pass turns cal's day of year back into month and day.
                                // Example: January 6 gives a key starting 0106, then the title.
                                int yearDate = cal.get(Calendar.DAY_OF_YEAR);
                                Calendar iCalendar = Calendar.getInstance();
                                iCalendar.set(Calendar.YEAR, year);
                                iCalendar.set(Calendar.DAY_OF_YEAR, yearDate);
                                int iMonth = iCalendar.get(Calendar.MONTH);
                                int iDate = iCalendar.get(Calendar.DATE);
                                String keyDate = padTwoDigits(iMonth + 1) + padTwoDigits(iDate) + entries.get(entryIndex).getTitle();
                                scheduleKeys.add(keyDate);
                                cal.add(Calendar.DATE, 7);
                            }
                        }
                        else {
                            // Nth or last weekday of every month, at most one key per month.
                            for(int i = 1; i < 13; i++) {
                                cal.set(Calendar.MONTH, i - 1);
                                cal.set(Calendar.DAY_OF_MONTH , 1);
                                int whichWeekday = cal.get(Calendar.DAY_OF_WEEK);
                                // The week digit is read again for each month because the branch
                                // below decrements iWeek.
                                int iWeek = Integer.parseInt(entries.get(entryIndex).getDay().substring(0, 1));
                                weekCode = entries.get(entryIndex).getDay().substring(1);
                                parseWeekdayCode();
                                // Week 5 means the last such weekday: step back from the month's
                                // last day by the weekday gap, wrapped into 0 to 6. Example: a
                                // 31-day month ending Thursday (5) with Monday wanted (2) gives 31
                                // - 3 = 28.
                                if(iWeek == 5) {
                                    int last = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                                    cal.set(year, i - 1, last);
                                    int iDayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - weekdayIndex;
                                    if(iDayOfWeek < 0) iDayOfWeek = iDayOfWeek + 7;
                                    int it_day = last - iDayOfWeek;
                                    cal.set(year, i - 1, it_day);
                                    int yearDate = cal.get(Calendar.DAY_OF_YEAR);

                                    Calendar iCalendar = Calendar.getInstance();
                                    iCalendar.set(Calendar.YEAR, year);
                                    iCalendar.set(Calendar.DAY_OF_YEAR, yearDate);
                                    int iMonth = iCalendar.get(Calendar.MONTH);
                                    int iDate = iCalendar.get(Calendar.DATE);
                                    String keyDate = padTwoDigits(iMonth + 1) + padTwoDigits(iDate) + entries.get(entryIndex).getTitle();
                                    scheduleKeys.add(keyDate);
                                }
                                else {
                                    if(whichWeekday > weekdayIndex) {
                                        dayOfMonth = (iWeek * 7 + weekdayIndex) - (whichWeekday - 1);
                                    }
                                    if(whichWeekday <= weekdayIndex) {
                                        whichWeekday--;
                                        iWeek--;
                                        dayOfMonth = (iWeek * 7 + weekdayIndex) - whichWeekday;
                                    }

                                    // Months where the nth weekday falls past the end get no key.
                                    if(dayOfMonth > cal.getActualMaximum(Calendar.DAY_OF_MONTH)) continue;
                                    cal.set(year, i - 1, dayOfMonth);
                                    int yearDate = cal.get(Calendar.DAY_OF_YEAR);
                                    Calendar iCalendar = Calendar.getInstance();
                                    iCalendar.set(Calendar.YEAR, year);
                                    iCalendar.set(Calendar.DAY_OF_YEAR, yearDate);
                                    int iMonth = iCalendar.get(Calendar.MONTH);
                                    int iDate = iCalendar.get(Calendar.DATE);
                                    String keyDate = padTwoDigits(iMonth + 1) + padTwoDigits(iDate) + entries.get(entryIndex).getTitle();
                                    scheduleKeys.add(keyDate);
                                }
                            }
                        }
                    }

                    else {
                        // Converts the one-based entry month to Calendar's zero-based month.
                        repeatMonth--;
                        // Every matching weekday of this one month: find the first, then step by 7
                        // through the month's last day.
                        if(repeatWeek == 0) {
                            cal.set(Calendar.MONTH, repeatMonth);
                            cal.set(Calendar.DAY_OF_MONTH , 1);
                            int whichWeekday = cal.get(Calendar.DAY_OF_WEEK);
                            weekCode = entries.get(entryIndex).getDay().substring(1);
                            parseWeekdayCode();

                            if(whichWeekday > weekdayIndex) {
                                cal.add(Calendar.DATE, (7 * 1 + weekdayIndex) - whichWeekday);
                            }
                            if(whichWeekday <= weekdayIndex) {
                                cal.add(Calendar.DATE, weekdayIndex - whichWeekday);
                            }

                            int iDate = cal.get(Calendar.DAY_OF_MONTH);
                            int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

                            // Example: a first Monday on the 6th of a 31-day month adds the 6th,
                            // 13th, 20th and 27th.
                            for(int i = iDate; i < lastDay + 1; i = i + 7) {
                                int yearDate = cal.get(Calendar.DAY_OF_YEAR);
                                Calendar iCalendar = Calendar.getInstance();
                                iCalendar.set(Calendar.YEAR, year);
                                iCalendar.set(Calendar.DAY_OF_YEAR, yearDate);
                                int iMonth = iCalendar.get(Calendar.MONTH);
                                iDate = iCalendar.get(Calendar.DATE);
                                String keyDate = (padTwoDigits(iMonth + 1) + padTwoDigits(iDate) + entries.get(entryIndex).getTitle());
                                scheduleKeys.add(keyDate);
                                cal.add(Calendar.DATE, 7);
                            }
                        }
                        else {
                            cal.set(Calendar.MONTH, repeatMonth);
                            cal.set(Calendar.DAY_OF_MONTH , 1);
                            int whichWeekday = cal.get(Calendar.DAY_OF_WEEK);
                            int iWeek = Integer.parseInt(entries.get(entryIndex).getDay().substring(0, 1));
                            weekCode = entries.get(entryIndex).getDay().substring(1);
                            parseWeekdayCode();

                            // Last such weekday of this month, using the same arithmetic as the
                            // every-month case.
                            if(iWeek == 5) {
                                int repeatYear = year;
                                int last = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                                cal.set(repeatYear, repeatMonth, last);
                                int iDayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - weekdayIndex;
                                if(iDayOfWeek < 0) iDayOfWeek = iDayOfWeek + 7;
                                int it_day = last - iDayOfWeek;
                                cal.set(repeatYear, repeatMonth, it_day);
                                int yearDate = cal.get(Calendar.DAY_OF_YEAR);
                                Calendar iCalendar = Calendar.getInstance();
                                iCalendar.set(Calendar.YEAR, year);
                                iCalendar.set(Calendar.DAY_OF_YEAR, yearDate);
                                int iMonth = iCalendar.get(Calendar.MONTH);
                                int iDate = iCalendar.get(Calendar.DATE);
                                String keyDate = padTwoDigits(iMonth + 1) + padTwoDigits(iDate) + entries.get(entryIndex).getTitle();
                                scheduleKeys.add(keyDate);
                            }
                            else {
                                if(whichWeekday > weekdayIndex) {
                                    dayOfMonth = (iWeek * 7 + weekdayIndex) - (whichWeekday - 1);
                                }
                                if(whichWeekday <= weekdayIndex) {
                                    whichWeekday--;
                                    iWeek--;
                                    dayOfMonth = (iWeek * 7 + weekdayIndex) - whichWeekday;
                                }

                                // An nth weekday past the month's end adds no key.
                                if(dayOfMonth <= cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                                    cal.set(year, repeatMonth, dayOfMonth);
                                    int yearDate = cal.get(Calendar.DAY_OF_YEAR);
                                    Calendar iCalendar = Calendar.getInstance();
                                    iCalendar.set(Calendar.YEAR, year);
                                    iCalendar.set(Calendar.DAY_OF_YEAR, yearDate);
                                    int iMonth = iCalendar.get(Calendar.MONTH);
                                    int iDate = iCalendar.get(Calendar.DATE);
                                    String keyDate = (padTwoDigits(iMonth + 1) + padTwoDigits(iDate) + entries.get(entryIndex).getTitle());
                                    scheduleKeys.add(keyDate);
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

    /**
     * Appends the entry at the shared index as a bullet line: a black circle, a space, the trimmed
     * title, five spaces and a newline. index must point at the entry being matched, as
     * buildMonthData's loop leaves it; on any error the trace is printed and the line is skipped.
     */
    public static void appendEntryBullet() {

        try {
            if (noteText.equals("")) {
                noteText = ("\u25CF " + entries.get(index).getTitle().trim() + "     \n");
            } else {
                noteText = (noteText + "\u25CF " + entries.get(index).getTitle().trim() + "     \n");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same bullet line as appendEntryBullet, but from keyText, the title part of the
     * current schedule key.
     */
    public static void appendKeyBullet() {
        try {
            if (noteText.equals("")) {
                noteText = "\u25CF " + keyText.trim() + "     \n";
            }
            else {
                noteText = noteText + "\u25CF " + keyText.trim() + "     \n";
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds keyText, untrimmed, to tomorrow's lines; lines are joined with newlines, and the first
     * has none before it.
     */
    public static void appendKeyMemo() {
        try {
            if (memoLines.equals("")) {
                memoLines = keyText;
            }
            else {
                memoLines = memoLines + "\n" + keyText;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the trimmed title of the entry at index to tomorrow's lines, joined with newlines.
     */
    public static void appendEntryMemo() {

        try
        {
            if (memoLines.equals("")) {
                memoLines = entries.get(index).getTitle().trim();
            }
            else {
                memoLines = (memoLines + "\n" + entries.get(index).getTitle().trim());
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps Calendar weekday numbers 1 (Sunday) to 7 (Saturday) to one-syllable Korean weekday
     * names; any other number returns null.
     */
    public static String toKoreanWeekday(int todayWeekday) {
        String weekdayName = null;
        switch (todayWeekday) {
            case 1:
                weekdayName = "일";
                break;
            case 2:
                weekdayName = "월";
                break;
            case 3:
                weekdayName = "화";
                break;
            case 4:
                weekdayName = "수";
                break;
            case 5:
                weekdayName = "목";
                break;
            case 6:
                weekdayName = "금";
                break;
            case 7:
                weekdayName = "토";
                break;
        }
        return weekdayName;
    }

    /**
     * Pads one-digit numbers with a leading zero: 5 gives 05, while 12 stays 12. This builds the
     * month-day prefix of schedule keys.
     */
    public static String padTwoDigits(int dd) {

        String str = null;
        try {
            if (dd < 10) {
                str = ("0" + String.valueOf(dd));
            }
            else {
                str = String.valueOf(dd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String loadTodoText(int todoSel) {

        String todoList = "";
        try {
            String md_name[] = new String[5];
            if(todoSel > 4) todoSel = 0;

            if(ScheduleMain.altDaySetMode == 1 ) {
                md_name[0] = "Zmytodo";
                md_name[1] = "Zmytodo2";
                md_name[2] = "Zmytodo3";
                md_name[3] = "Zmytodo4";
                md_name[4] = "Zmytodo5";
            }
            else {
                md_name[0] = "mytodo";
                md_name[1] = "mytodo2";
                md_name[2] = "mytodo3";
                md_name[3] = "mytodo4";
                md_name[4] = "mytodo5";
            }
            String todoText = readScheduleFile(md_name[todoSel]).trim();
            if(todoText != null){
                todoList = todoText;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return todoList;
    }

    /**
     * Reads the .syn file under backupDir whole into one byte array, decodes it as UTF-8 and
     * removes every U+FEFF character. It returns null when the file does not exist or when reading
     * throws before the text is decoded.
     */
    public static String readScheduleFile(String name) {

        String path = StoragePaths.backupDir + name + ".syn";
        File file= new File(path);
        String file_text = null;
        try {
            if(file.exists()) {
                FileInputStream fis= new FileInputStream(file);
                byte[] data= new byte[(int) file.length()];
                fis.read(data);
                file_text= new String(data, "utf-8");
                fis.close();
                file_text = file_text.replace("\uFEFF", "");
            }
            else return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file_text;
    }

    /**
     * Stores the context in a static field shared by all instances, so the most recently
     * constructed instance supplies the store's context.
     */
    public MonthScheduleBuilder(Context context) {
        this.context = context;
    }

    private static Context context;
    private static ScheduleStore storage;
    /**
     * One-based current month and today's day of month, compared with entry and key dates.
     */
    private static int monthNumber;
    private static int today;

    /**
     * Set by parseWeekdayCode and by the type 6 letter mapping: 1 for Sunday through 7 for
     * Saturday.
     */
    private static int weekdayIndex;


    /**
     * Day of month computed for nth-weekday entries; shared by the type 6 and type 7 calculations.
     */
    private static int dayOfMonth;

    private static int daysInMonth;

    private static int firstWeekday;

    /**
     * Loop position in expandRecurringEntries, kept apart from index, which the matching loops and
     * append helpers share.
     */
    private static int entryIndex;
    /**
     * Title part of the current key, read by appendKeyBullet and appendKeyMemo.
     */
    private static String keyText;

    /**
     * Two-character month and day taken from the front of the current key.
     */
    private static String keyMonth;
    private static String keyDay;

    private static int year;
    /**
     * Zero-based, as Calendar returns it.
     */
    private static int month;
    private static int day;
    private static int nextMonth;
    private static int tomorrowDay;
    private static int todayWeekday;
    private static String weekdayName;
    /**
     * Input letter for parseWeekdayCode.
     */
    private static String weekCode;
    /**
     * Characters per day cell in the stored month text; 500 until buildMonthData picks a size from
     * the file length.
     */
    private static int chunkSize = 500;
    private static int index;
    /**
     * Today's folded cell index, and that index times chunkSize.
     */
    private static int gridEnd;
    private static int chunkOffset;
    private static ArrayList<ScheduleEntry> entries;
    /**
     * Month, day and title strings for this year's repeats, filled by expandRecurringEntries.
     */
    private static ArrayList scheduleKeys;
    /**
     * Today's bullet lines and tomorrow's newline-joined titles, built by the append helpers.
     */
    private static String noteText;
    private static String memoLines;
    /**
     * Result of the last lunarToSolar call, with a one-based month.
     */
    private static int solarYear;
    private static int solarMonth;
    private static int solarDay;
    /**
     * Day text sliced from the stored month text; it keeps its old value unless a new slice is
     * taken.
     */
    private static String chunkText;


}
