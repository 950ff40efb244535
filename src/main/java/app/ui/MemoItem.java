package app.ui;

/**
 * One memo page found by MemoSearchDialog: the "[ 메모장 - n ]" title and the page's whole text.
 */
class MemoItem {
    final MemoSearchDialog owner;
    private String date;
    private String name;

    MemoItem(MemoSearchDialog owner, String title, String content) {
        this.owner = owner;
        this.date = title;
        this.name = content;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }
}
