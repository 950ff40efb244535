/*
 * Sorts a list of ScheduleEntry items into separate lists by type code and calendar type ("S", "L"
 * or "T"), converts dates between the Gregorian calendar and ICU's ChineseCalendar with hard-coded
 * month corrections, and works out Monday-first week positions for a month grid. The find methods
 * compare a date string with each entry's dateCode in one list; both converters return a LunarDate
 * with "month/day" text and a key from ScheduleStore.makeDateKey. Month arguments follow
 * Calendar's zero-based MONTH, except in lunarToSolar, which takes months from 1.
 */
package app.model;

import android.content.Context;

import android.icu.util.Calendar;
import android.icu.util.ChineseCalendar;


import java.util.ArrayList;

public class LunarCalendar {

    private Calendar calendar;
    private Calendar lunarCalendar;
    /**
     * The caller's list, kept by reference; the lists below hold entries sorted out of it in the
     * constructor and are what the find methods search.
     */
    private ArrayList<ScheduleEntry> entries;
    private ArrayList<ScheduleEntry> solarFestivals;
    private ArrayList<ScheduleEntry> lunarFestivals;
    private ArrayList<ScheduleEntry> solarSpecials;
    private ArrayList<ScheduleEntry> lunarSpecials;
    private ArrayList<ScheduleEntry> adjustedWorkdays;
    private ArrayList<ScheduleEntry> weekendSpecials;
    private ArrayList<ScheduleEntry> miscSpecials;
    private ScheduleStore holidayLoader;
    /**
     * Static, so every lunarToSolar call on any instance overwrites it.
     */
    public static int solarYear;

    public LunarCalendar (Context ctx, ArrayList<ScheduleEntry> entries) {
        this.calendar = Calendar.getInstance();
        this.lunarCalendar = new ChineseCalendar();
        this.holidayLoader = new ScheduleStore(ctx);
        this.solarFestivals = new ArrayList<ScheduleEntry>();
        this.lunarFestivals = new ArrayList<ScheduleEntry>();
        this.solarSpecials = new ArrayList<ScheduleEntry>();
        this.lunarSpecials = new ArrayList<ScheduleEntry>();
        this.adjustedWorkdays = new ArrayList<ScheduleEntry>();
        this.weekendSpecials = new ArrayList<ScheduleEntry>();
        this.miscSpecials = new ArrayList<ScheduleEntry>();

        this.entries = entries;
        // entries.size() runs outside the try, so a null list throws from the constructor; a null
        // element or failing getter is caught inside and that element is skipped.
        for (int i = 0; i < this.entries.size(); i++) {
            try {
                // Type 1 or 6 not marked "T": type 1 goes to solarFestivals for "S" and
                // lunarFestivals for "L", and type 6 goes to weekendSpecials whatever its calendar
                // type, so a type 6 entry marked "S" still lands there; type 1 with any other
                // calendar type is dropped.
                if ((this.entries.get(i).getType() == 1 || this.entries.get(i).getType() == 6)
                        && !"T".equals(this.entries.get(i).getCalendarType())) {
                    if ("S".equals(this.entries.get(i).getCalendarType()) && this.entries.get(i).getType() == 1) {
                        this.solarFestivals.add(this.entries.get(i));
                    } else if ("L".equals(this.entries.get(i).getCalendarType()) && this.entries.get(i).getType() == 1) {
                        this.lunarFestivals.add(this.entries.get(i));
                    } else if (this.entries.get(i).getType() == 6) {
                        this.weekendSpecials.add(this.entries.get(i));
                    }
                } else if (this.entries.get(i).getType() == 1 || this.entries.get(i).getType() == 2) {
                    if ("T".equals(this.entries.get(i).getCalendarType())) {
                        this.adjustedWorkdays.add(this.entries.get(i));
                    }
                } else if (this.entries.get(i).getType() == 3 || this.entries.get(i).getType() == 7) {
                    if ("T".equals(this.entries.get(i).getCalendarType())) {
                        continue;
                    }
                    if ("S".equals(this.entries.get(i).getCalendarType())) {
                        this.solarSpecials.add(this.entries.get(i));
                    } else if ("L".equals(this.entries.get(i).getCalendarType())) {
                        this.lunarSpecials.add(this.entries.get(i));
                    } else if (this.entries.get(i).getType() == 7) {
                        this.miscSpecials.add(this.entries.get(i));
                    }
                }
            }
            catch(NullPointerException e){
                e.printStackTrace();
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    public LunarDate lunarToSolar(int year, int month, int day) {
        // Input is a lunar date with a 1-based month, e.g. (2023, 4, 10) is converted as 4/11;
        // solarToLunar takes a day off in the same eleven lunar months.
        if (year == 2018 && month == 10 || year == 2019 && month == 11
                || year == 2020 && month == 2 || year == 2023 && month == 4
                || year == 2026 && month == 9 || year == 2028 && month == 1
                || year == 2029 && month == 6 || year == 2030 && month == 1
                || year == 2031 && month == 2 || year == 2034 && month == 12
                || year == 2036 && month == 11) {
            // 이 달들에 대해서는 하루를 더한다
            day++;
        }

        int rDay = day;
        int rMonth = month;
        int rYear = year;
        int lDay;
        int lMonth;

        LunarDate result = new LunarDate();
        Calendar sCal = new ChineseCalendar();
        Calendar lCal = Calendar.getInstance();
        // Adding 2637 turns the Gregorian-numbered lunar year into ChineseCalendar's
        // EXTENDED_YEAR, e.g. 2024 becomes 4661.
        sCal.set(ChineseCalendar.EXTENDED_YEAR, rYear + 2637);
        // month is 1-based on input and output, while Calendar.MONTH is zero-based; hence -1 here
        // and +1 when read back.
        sCal.set(Calendar.MONTH, rMonth - 1);
        sCal.set(Calendar.DAY_OF_MONTH, rDay);
        // Leap months cannot be requested: IS_LEAP_MONTH is forced to 0, and the result is always
        // marked non-leap.
        sCal.set(ChineseCalendar.IS_LEAP_MONTH, 0);
        // Copying the instant into the default Calendar gives the solar date read below; lMonth
        // and lDay hold that solar month and day.
        lCal.setTime(sCal.getTime());

        solarYear = lCal.get(Calendar.YEAR);
        lMonth = lCal.get(Calendar.MONTH) + 1;
        lDay = lCal.get(Calendar.DAY_OF_MONTH);

        String strLunarDate = String.valueOf(lMonth) + "/" + String.valueOf(lDay);
        try {
            // makeDateKey runs before any setter, so if it throws, the returned LunarDate has no
            // text, date or leap value set. A result of March 5 gives the text "3/5".
            String strHolidayDate = this.holidayLoader.makeDateKey(lMonth, lDay);

            result.setText(strLunarDate);
            result.setDate(strHolidayDate);
            result.setLeap(false);
        }
        catch(NullPointerException e){
            e.printStackTrace();
        }
        catch(Exception e){
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Collects every solarSpecials entry whose dateCode equals date exactly, in list order; a null
     * date makes each comparison throw inside the try, so the result is empty.
     */
    public ArrayList findSolarSpecials(String date) {
        ArrayList<ScheduleEntry> holidays = new ArrayList<ScheduleEntry>();
        for (int i = 0; i < this.solarSpecials.size(); i++) {
            try {
                if (date.equals(this.solarSpecials.get(i).getDateCode())) {
                    holidays.add(this.solarSpecials.get(i));
                }
            }
            catch(NullPointerException e){
                e.printStackTrace();
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }
        return holidays;
    }

    /**
     * Same exact dateCode match as findSolarSpecials, over lunarSpecials.
     */
    public ArrayList findLunarSpecials(String date) {
        ArrayList<ScheduleEntry> holidays = new ArrayList<ScheduleEntry>();
        for (int i = 0; i < this.lunarSpecials.size(); i++) {
            try {
                if (date.equals(this.lunarSpecials.get(i).getDateCode())) {
                    holidays.add(this.lunarSpecials.get(i));
                }
            }
            catch(NullPointerException e){
                e.printStackTrace();
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }
        return holidays;
    }

    /**
     * Input month is zero-based as Calendar.MONTH expects, so (2024, 0, 10) means January 10,
     * while the returned month starts at 1.
     */
    public LunarDate solarToLunar(int year, int month, int day) {
        LunarDate result = new LunarDate();
        this.calendar.set(Calendar.YEAR, year);
        this.calendar.set(Calendar.MONTH, month);
        this.calendar.set(Calendar.DAY_OF_MONTH, day);
        this.lunarCalendar.setTime(this.calendar.getTime());

        // ChineseCalendar's YEAR is the position in the 60-year cycle (1 to 60), so the checks
        // below name cycle years; cycle year 40 is lunar 2023, matching lunarToSolar's list. Only
        // the cycle year is tested, so each correction also applies 60 years apart.
        int rYear = this.lunarCalendar.get(Calendar.YEAR);
        int rMonth = this.lunarCalendar.get(Calendar.MONTH) + 1;
        int rDay = this.lunarCalendar.get(Calendar.DAY_OF_MONTH);
        int leapMonth = this.lunarCalendar.get(ChineseCalendar.IS_LEAP_MONTH);

        // 특정 연도와 월에 대해서는 날짜를 조정한다
        if (rYear == 34 && rMonth == 6 && leapMonth == 0) {
            rMonth = 6 - 1;
        }

        // Each listed month below is shifted back one day: day 15 becomes 14, and day 1 becomes
        // day 30 of the previous month (9/30 here) whatever that month's length. The cycle years
        // differ, so at most one block runs.
        if (rYear == 35 && rMonth == 10) {
            if (rDay > 1) rDay -= 1;
            else {
                rMonth = 10 - 1;
                rDay = 30;
            }
        }

        if (rYear == 36 && rMonth == 11) {
            if (rDay > 1) rDay -= 1;
            else {
                rMonth = 11 - 1;
                rDay = 30;
            }
        }

        if (rYear == 37 && rMonth == 2) {
            if (rDay > 1) rDay -= 1;
            else {
                rMonth = 2 - 1;
                rDay = 30;
            }
        }

        if (rYear == 40 && rMonth == 4) {
            if (rDay > 1) rDay -= 1;
            else {
                rMonth = 4 - 1;
                rDay = 30;
            }
        }

        if (rYear == 43 && rMonth == 9) {
            if (rDay > 1) rDay -= 1;
            else {
                rMonth = 9 - 1;
                rDay = 30;
            }
        }

        // Month 1 wraps to 12 on day 1, so cycle year 45, 1/1 is reported as 12/30.
        if (rYear == 45 && rMonth == 1) {
            if (rDay > 1) rDay -= 1;
            else {
                rMonth = 12;
                rDay = 30;
            }
        }

        if (rYear == 46 && rMonth == 6) {
            if (rDay > 1) rDay -= 1;
            else {
                rMonth = 6 - 1;
                rDay = 30;
            }
        }

        if (rYear == 47 && rMonth == 1) {
            if (rDay > 1) rDay -= 1;
            else {
                rMonth = 12;
                rDay = 30;
            }
        }

        if (rYear == 48 && rMonth == 2) {
            if (rDay > 1) rDay -= 1;
            else {
                rMonth = 2 - 1;
                rDay = 30;
            }
        }

        if (rYear == 51 && rMonth == 12) {
            if (rDay > 1) rDay -= 1;
            else {
                rMonth = 11;
                rDay = 30;
            }
        }

        if (rYear == 53 && rMonth == 11) {
            if (rDay > 1) rDay -= 1;
            else {
                rMonth = 10;
                rDay = 30;
            }
        }

        String strSolarDate = String.valueOf(rMonth) + "/" + String.valueOf(rDay);
        try {
            String strHolidayDate = this.holidayLoader.makeDateKey(rMonth, rDay);

            result.setText(strSolarDate);
            result.setDate(strHolidayDate);
            // Any nonzero IS_LEAP_MONTH value is reported as a leap month.
            if (leapMonth == 0) {
                result.setLeap(false);
            } else {
                result.setLeap(true);
            }
        }
        catch(NullPointerException e){
            e.printStackTrace();
        }
        catch(Exception e){
            e.printStackTrace();
        }

        return result;
    }

    // 요일 값은 일요일(1)을 7로, 나머지는 1을 빼서 사용한다
    public int getWeekday(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, 1);

        int weekday = cal.get(Calendar.DAY_OF_WEEK);
        if (weekday == 1) weekday = 7;
        else weekday -= 1;
        // If the 1st is a Wednesday (weekday 3), day 10 gives (10 + 2) % 7 = 5, Friday, and day 5
        // gives 0, which maps to 7, Sunday.
        int index = (day + (weekday - 1)) % 7;
        if (index > 0) return index;
        else return 7;
    }

    // 주어진 주차가 꽉 찬 주의 수를 넘으면 마지막 주의 칸 수를, 아니면 7을 리턴한다
    public int getWeekRowLength(int year, int month, int week) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, 1);

        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        int weekday = cal.get(Calendar.DAY_OF_WEEK);
        if (weekday == 1) weekday = 7;
        else weekday -= 1;
        // A 31-day month starting on Wednesday has 31 + 2 = 33 cells, 4 full weeks and 5 left
        // over, so weeks 1 to 4 give 7 and week 5 gives 5. When the cells divide evenly, any week
        // past the last gives 0.
        int cells = days + (weekday - 1);
        int weeks = cells / 7;
        int rest = cells % 7;
        if (weeks < week) return rest;
        else return 7;
    }

    // 주어진 날짜가 그 달의 몇째 주(월요일 시작)에 있는지 리턴한다
    public int getDayIndex(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, 1);

        int weekday = cal.get(Calendar.DAY_OF_WEEK);
        if (weekday == 1) weekday = 7;
        else weekday -= 1;
        // Example: if the 1st is a Wednesday (3), days 1 to 5 are week 1 and day 6 starts week 2.
        return (day + weekday - 2) / 7 + 1;
    }

    public int getFirstWeekday(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, 1);
        // Returns DAY_OF_WEEK as is, without the Monday-first remap used by getWeekday.
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    public int getWeeksInMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, 1);

        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        int weekday = cal.get(Calendar.DAY_OF_WEEK);
        if (weekday == 1) weekday = 7;
        else weekday -= 1;
        // Counts full weeks only: the same 33-cell month gives 4, and its partial fifth row is the
        // leftover that getWeekRowLength reports.
        int weeks = (days + (weekday - 1)) / 7;
        return weeks;
    }

    public ArrayList findAdjustedWorkdays(String date) {
        ArrayList<ScheduleEntry> adjustedDays = new ArrayList<ScheduleEntry>();
        // Otherwise date needs at least four characters, since the substrings run outside the try
        // and throw for anything shorter.
        if (date == null || date.trim().length() == 0) return adjustedDays;

        // An entry matches when its dateCode is "00" plus characters 2 and 3 of date, or date's
        // first four characters: for "20240315" these are "0024" and "2024".
        String dateStr = "00" + date.substring(2, 4);
        String yearStr = date.substring(0, 4);
        for (int i = 0; i < this.adjustedWorkdays.size(); i++) {
            try {
                String tempStr = this.adjustedWorkdays.get(i).getDateCode();
                if (dateStr.equals(tempStr) || yearStr.equals(tempStr)) {
                    adjustedDays.add(this.adjustedWorkdays.get(i));
                }
            }
            catch(NullPointerException e){
                e.printStackTrace();
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }
        return adjustedDays;
    }

    /**
     * Reads each miscSpecials dateCode as two year characters, one month character and one weekday
     * character. It matches when the year part equals date's first two characters, the month part
     * is "0", the weekday character equals date's character 3 and the title is equal; date's
     * character 2 is not compared, so code "1203" matches date "1253". Short codes or a null title
     * throw inside the try and skip that entry.
     */
    public ArrayList findWeekRuleFestivals(String date, String title) {
        ArrayList<ScheduleEntry> weekFestivals = new ArrayList<ScheduleEntry>();
        for (int i = 0; i < this.miscSpecials.size(); i++) {
            try {
                String yearCode = this.miscSpecials.get(i).getDateCode().substring(0, 2);
                String monthCode = this.miscSpecials.get(i).getDateCode().substring(2, 3);
                String weekdayCode = this.miscSpecials.get(i).getDateCode().substring(3, 4);
                String festivalName = this.miscSpecials.get(i).getTitle();

                if (yearCode.equals(date.substring(0, 2)) && monthCode.equals("0") && date.substring(3, 4).equals(weekdayCode)) {
                    if (festivalName.equals(title)) weekFestivals.add(this.miscSpecials.get(i));
                }
            }
            catch(NullPointerException e){
                e.printStackTrace();
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }
        return weekFestivals;
    }

    /**
     * Like findWeekRuleFestivals, but the entry's year part must be "00", so code "0003" matches
     * any date whose character 3 is "3" when the title agrees.
     */
    public ArrayList findFixedWeekFestivals(String date, String title) {
        ArrayList<ScheduleEntry> weekFestivals = new ArrayList<ScheduleEntry>();
        for (int i = 0; i < this.miscSpecials.size(); i++) {
            try {
                String yearCode = this.miscSpecials.get(i).getDateCode().substring(0, 2);
                String monthCode = this.miscSpecials.get(i).getDateCode().substring(2, 3);
                String weekdayCode = this.miscSpecials.get(i).getDateCode().substring(3, 4);
                String festivalName = this.miscSpecials.get(i).getTitle();

                if (yearCode.equals("00") && monthCode.equals("0") && date.substring(3, 4).equals(weekdayCode)) {
                    if (festivalName.equals(title)) weekFestivals.add(this.miscSpecials.get(i));
                }
            }
            catch(NullPointerException e){
                e.printStackTrace();
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }
        return weekFestivals;
    }

    /**
     * Matches codes starting with "00" whose characters 2 and 3 equal date's characters 2 and 3,
     * e.g. code "0015" matches date "2415", with an equal title.
     */
    public ArrayList findMonthlyFestivals(String date, String title) {
        ArrayList<ScheduleEntry> monthlyFestivals = new ArrayList<ScheduleEntry>();
        for (int i = 0; i < this.miscSpecials.size(); i++) {
            try {
                String yearCode = this.miscSpecials.get(i).getDateCode().substring(0, 2);
                String monthCode = this.miscSpecials.get(i).getDateCode().substring(2, 4);
                String festivalName = this.miscSpecials.get(i).getTitle();

                if (yearCode.equals("00") && date.substring(2, 4).equals(monthCode)) {
                    if (festivalName.equals(title)) monthlyFestivals.add(this.miscSpecials.get(i));
                }
            }
            catch(NullPointerException e){
                e.printStackTrace();
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }
        return monthlyFestivals;
    }

    /**
     * Requires both an exact dateCode match and an equal title; a null title on an entry throws
     * inside the try and skips it.
     */
    public ArrayList findMiscSpecials(String date, String title) {
        ArrayList<ScheduleEntry> miscFestivals = new ArrayList<ScheduleEntry>();
        for (int i = 0; i < this.miscSpecials.size(); i++) {
            try {
                String dateCode = this.miscSpecials.get(i).getDateCode();
                String festivalName = this.miscSpecials.get(i).getTitle();

                if (date.equals(dateCode)) {
                    if (festivalName.equals(title)) miscFestivals.add(this.miscSpecials.get(i));
                }
            }
            catch(NullPointerException e){
                e.printStackTrace();
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }
        return miscFestivals;
    }

    /**
     * WEEK_OF_MONTH follows the default locale's first day of week and minimal days in the first
     * week, so it can differ from the Monday-first count of getDayIndex.
     */
    public int getWeekOfMonth(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);

        return cal.get(Calendar.WEEK_OF_MONTH);
    }

    /**
     * Returns only the first lunarFestivals entry whose dateCode equals date, unlike the
     * list-returning finders; a null date ends with null.
     */
    public ScheduleEntry findLunarFestival(String date) {
        // 특정 일자의 항목(음력)이 있는지 조사하여 리턴한다. 없으면 null을 리턴한다
        for (int i = 0; i < this.lunarFestivals.size(); i++) {
            try {
                if (date.equals(this.lunarFestivals.get(i).getDateCode())) {
                    return this.lunarFestivals.get(i);
                }
            }
            catch(NullPointerException e){
                e.printStackTrace();
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    public ScheduleEntry findSolarFestival(String date) {
        // 특정 일자의 항목(양력)이 있는지 조사하여 리턴한다. 없으면 null을 리턴한다
        for (int i = 0; i < this.solarFestivals.size(); i++) {
            try {
                if (date.equals(this.solarFestivals.get(i).getDateCode())) {
                    return this.solarFestivals.get(i);
                }
            }
            catch(NullPointerException e){
                e.printStackTrace();
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Searches weekendSpecials, which hold type 6 entries of any calendar type except "T".
     */
    public ScheduleEntry findWeekendSpecial(String date) {
        // 특정 일자의 항목이 있는지 조사하여 리턴한다. 없으면 null을 리턴한다
        for (int i = 0; i < this.weekendSpecials.size(); i++) {
            try {
                if (date.equals(this.weekendSpecials.get(i).getDateCode())) {
                    return this.weekendSpecials.get(i);
                }
            }
            catch(NullPointerException e){
                e.printStackTrace();
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }
}
