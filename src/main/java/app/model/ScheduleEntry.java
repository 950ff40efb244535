package app.model;

/**
 * One 46-character record of the "dayset" text: type (1), month (2, "00" = every month), day (2, or
 * week ordinal + weekday letter A–G for types 6 and 7), calendar type (1: S solar, L lunar, T task,
 * or a weekday digit), title (20), then two 10-character fields that callers use for a second solar
 * date of a lunar entry.
 */
public class ScheduleEntry {

    private int type;
    private String month = "";
    private String day = "";
    private String calendarType = "";
    private String title = "";
    private String altMonth = "";
    private String altDay = "";

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getMonth() { return month; }
    public void setMonth(String month) { this.month = month; }
    public String getDay() { return day; }
    public void setDay(String day) { this.day = day; }
    public String getCalendarType() { return calendarType; }
    public void setCalendarType(String calendarType) { this.calendarType = calendarType; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getAltMonth() { return altMonth; }
    public void setAltMonth(String altMonth) { this.altMonth = altMonth; }
    public String getAltDay() { return altDay; }
    public void setAltDay(String altDay) { this.altDay = altDay; }

    /** Month and day as they stand in the record, e.g. "0815" or "052B". */
    public String getDateCode() { return month + day; }
}
