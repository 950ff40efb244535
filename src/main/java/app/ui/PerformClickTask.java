/*
 * Clicks MonthPlanDialog's search button; SearchTextWatcher posts this 70 ms after Enter is typed.
 */
package app.ui;

class PerformClickTask implements Runnable {
    final SearchTextWatcher owner;

    PerformClickTask(SearchTextWatcher searchTextWatcher) {
        this.owner = searchTextWatcher;
    }

    public void run() {
        this.owner.owner.searchButton.performClick();
    }
}
