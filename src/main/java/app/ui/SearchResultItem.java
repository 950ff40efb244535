package app.ui;

/**
 * One search hit: the date line shown above (e.g. "○  2025. 3. 7  (금)") and the day's text. Used
 * by SearchResultDialog (keyword search) and SearchAllDialog (every non-empty day).
 */
class SearchResultItem {
    final BaseDialog owner;
    private String date;
    private String name;

    SearchResultItem(BaseDialog owner, String date, String name) {
        this.owner = owner;
        this.date = date;
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }
}
