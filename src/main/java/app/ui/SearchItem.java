package app.ui;

/**
 * One month plan in MonthPlanSearchDialog: the "[ yyyy. m ]" label and the plan text.
 */
class SearchItem {
    final MonthPlanSearchDialog owner;
    private String date;
    private String name;

    SearchItem(MonthPlanSearchDialog owner, String date, String name) {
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
