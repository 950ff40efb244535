package app.model;

/** A lunar month and day: its text ("M/D"), its date key and whether the month is a leap month. */
public class LunarDate {

    private String text = "";
    private String date = "";
    private boolean leap;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public boolean isLeap() { return leap; }
    public void setLeap(boolean leap) { this.leap = leap; }
}
