/*
 * Jumps the month-plan dialog to the current month on click, saving any pending edits first.
 */
package app.ui;

import android.view.View;

import java.util.Calendar;

class CalendarDateClickListener implements View.OnClickListener {
    final MonthPlanDialog owner;

    CalendarDateClickListener(MonthPlanDialog listenerRef) {
        this.owner = listenerRef;
    }

    @Override
    public void onClick(View v) {
        // A changed value of 1 marks unsaved edits, so they are saved before year and month are
        // overwritten.
        if (owner.changed == 1) {
            owner.savePlan();
        }
        Calendar calendar = Calendar.getInstance();
        owner.year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January (0) is stored as 1.
        owner.month = calendar.get(Calendar.MONTH) + 1;
        owner.refreshView();
    }
}
