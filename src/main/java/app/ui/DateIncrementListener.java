package app.ui;

import android.view.View;

// Listener that moves the date one month forward
class DateIncrementListener implements View.OnClickListener {
    final MonthPlanDialog parent;
    DateIncrementListener(MonthPlanDialog dialog) { this.parent = dialog; }
    /**
     * Pending changes are saved before the month moves, so they belong to the month being left.
     */
    public void onClick(View v) {
        // Save changes before moving to next month

        if (parent.changed == 1) {
            parent.savePlan();
        }
        parent.month++;

        // Year increment upon crossing December
        if (parent.month == 13) {
            parent.month = 1;
            parent.year++;
        }

        // Refresh view with the new month
        parent.refreshView();
    }
}
