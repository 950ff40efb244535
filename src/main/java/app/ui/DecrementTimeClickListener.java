/*
 * Steps MonthPlanDialog back one month, saving pending edits first, then redraws.
 */
package app.ui;

import android.view.View;

class DecrementTimeClickListener implements View.OnClickListener {
    final MonthPlanDialog owner;

    DecrementTimeClickListener(MonthPlanDialog monthplandialog) {
        super();
        owner = monthplandialog;
    }

    @Override
    public void onClick(View view) {
        // Saving before the month changes keeps edits attached to the month they were made in.
        if (owner.changed == 1) {
            owner.savePlan();
        }
        owner.month = owner.month - 1;
        // Month 1 becomes 0, which wraps to 12 with the year decremented.
        if (owner.month == 0) {
            owner.month = 12;
            owner.year = owner.year - 1;
        }
        owner.refreshView();
    }
}
