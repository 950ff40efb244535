/*
 * Moves PeriodDialog's calendar back one month, resets selectedDay to 0, refills the grid and
 * reloads periods, in that order.
 */
package app.ui;

import android.view.View;

import java.util.Calendar;

class PreviousMonthClickListener implements View.OnClickListener {
    final PeriodDialog owner;

    PreviousMonthClickListener(PeriodDialog perioddialog) {
        super();
        owner = perioddialog;
    }

    @Override
    public void onClick(View view) {
        // January steps back to December of the previous year.
        owner.calendar.add(Calendar.MONTH, -1);
        owner.selectedDay = 0;
        owner.fillCalendar();
        owner.loadPeriods();
    }
}
