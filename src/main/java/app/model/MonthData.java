package app.model;

import java.util.ArrayList;

/**
 * One month file cut into its 36 cells: cell 0 is the leading blank, day d of a month whose 1st
 * falls on weekday w (1 = Sunday) sits in cell w - 1 + d. Month is 0-based.
 */
public class MonthData {

    private int year;
    private int month;
    private int startWeekday;
    private final ArrayList<String> memos;

    public MonthData(ArrayList<String> memos) {
        this.memos = memos;
    }

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public void setStartWeekday(int startWeekday) { this.startWeekday = startWeekday; }
    public ArrayList<String> getMemos() { return memos; }
}
