package app.ui;

import android.view.View;

/**
 * Next-year button: saves pending changes, then shows the same month one year later.
 */
class LayoutRunnable implements View.OnClickListener {
    final MonthPlanDialog owner;

    LayoutRunnable(MonthPlanDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.changed == 1) {
            owner.savePlan();
        }
        owner.year++;
        owner.refreshView();
    }
}
