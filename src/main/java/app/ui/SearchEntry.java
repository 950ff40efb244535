/*
 * Holds one schedule search hit as name, date and content strings read back through getters; with
 * no setters, the values are fixed at construction.
 */
package app.ui;

class SearchEntry {
    final AllScheduleView owner;
    private String content;
    private String date;
    private String name;

    public SearchEntry(AllScheduleView schedulelistdialog, String name,
            String date, String content) {
        super();
        owner = schedulelistdialog;
        this.name = name;
        this.date = date;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }
}
