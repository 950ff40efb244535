/*
 * Mutable value holder for one grid cell: every field is set and read through plain accessors with
 * no checks, so callers may fill it in any order. The list fields keep the exact list handed to
 * their setter, shared with the caller rather than copied, so later changes to that list show
 * through here. isEmptyDay is the only derived value, true exactly while day is 0.
 */
package app.model;

import java.util.ArrayList;

/**
 * One day of the calendar grids: its date, the holidays and special days that fall on it, and the
 * day's text from the month file. Month is 0-based as in Calendar; day 0 is an empty cell.
 */
public class ScheduleItem {

    private int year;
    private int month;
    private int day;
    private int dayOfWeek;
    /**
     * Each of the three holiday slots holds at most one entry; calling its setter again replaces
     * the earlier one rather than adding to it.
     */
    private ScheduleEntry solarHoliday;
    private ScheduleEntry lunarHoliday;
    private ScheduleEntry extraHoliday;
    /**
     * These lists stay null until their setter runs, and the getters hand them back as they are,
     * so a reader must check for null before iterating.
     */
    private ArrayList<ScheduleEntry> birthdays;
    private ArrayList<ScheduleEntry> otherBirthdays;
    private ArrayList<ScheduleEntry> weeklyEvents;
    private ArrayList<ScheduleEntry> anniversaries;
    /** The titles of the day's weekday-rule events, shown in place of their names. */
    private String title;
    private String memo;
    /** The cell also carries the date seven days later (a sixth week folded into five rows). */
    private boolean sixWeek;
    private boolean otherMonth;
    private boolean selected;
    /**
     * Stored as given; nothing in this class keeps it in step with the sizes of the event lists
     * above, so whoever sets them must update it too.
     */
    private int eventCount;
    private String lunarDateText;
    private String secondDayText;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    /**
     * A cell meant for a real date needs day set to 1 or more, or it reads as an empty cell.
     */
    public boolean isEmptyDay() { return day == 0; }
    public int getDayOfWeek() { return dayOfWeek; }
    public void setDayOfWeek(int dayOfWeek) { this.dayOfWeek = dayOfWeek; }
    public ScheduleEntry getSolarHoliday() { return solarHoliday; }
    public void setSolarHoliday(ScheduleEntry solarHoliday) { this.solarHoliday = solarHoliday; }
    public ScheduleEntry getLunarHoliday() { return lunarHoliday; }
    public void setLunarHoliday(ScheduleEntry lunarHoliday) { this.lunarHoliday = lunarHoliday; }
    public ScheduleEntry getExtraHoliday() { return extraHoliday; }
    public void setExtraHoliday(ScheduleEntry extraHoliday) { this.extraHoliday = extraHoliday; }
    public ArrayList<ScheduleEntry> getBirthdays() { return birthdays; }
    public void setBirthdays(ArrayList<ScheduleEntry> birthdays) { this.birthdays = birthdays; }
    public ArrayList<ScheduleEntry> getOtherBirthdays() { return otherBirthdays; }
    public void setOtherBirthdays(ArrayList<ScheduleEntry> otherBirthdays) { this.otherBirthdays = otherBirthdays; }
    public ArrayList<ScheduleEntry> getWeeklyEvents() { return weeklyEvents; }
    public void setWeeklyEvents(ArrayList<ScheduleEntry> weeklyEvents) { this.weeklyEvents = weeklyEvents; }
    public ArrayList<ScheduleEntry> getAnniversaries() { return anniversaries; }
    public void setAnniversaries(ArrayList<ScheduleEntry> anniversaries) { this.anniversaries = anniversaries; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getMemo() { return memo; }
    public void setMemo(String memo) { this.memo = memo; }
    public boolean isSixWeek() { return sixWeek; }
    public void setSixWeek(boolean sixWeek) { this.sixWeek = sixWeek; }
    public boolean isOtherMonth() { return otherMonth; }
    public void setOtherMonth(boolean otherMonth) { this.otherMonth = otherMonth; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public int getEventCount() { return eventCount; }
    public void setEventCount(int eventCount) { this.eventCount = eventCount; }
    public void setLunarDateText(String lunarDateText) { this.lunarDateText = lunarDateText; }
    public void setSecondDayText(String secondDayText) { this.secondDayText = secondDayText; }
}
