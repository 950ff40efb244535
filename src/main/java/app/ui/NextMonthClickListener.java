/*
 * Moves PeriodDialog's calendar forward one month, clears the selected day, then refills the grid
 * before loading periods.
 */
package app.ui;

import android.view.View;

import java.util.Calendar;

class NextMonthClickListener implements View.OnClickListener {
    final PeriodDialog owner;

    NextMonthClickListener(PeriodDialog perioddialog) {
        super();
        owner = perioddialog;
    }

    @Override
    public void onClick(View view) {
        // Calendar.add carries into the year, so December advances to January.
        owner.calendar.add(Calendar.MONTH, 1);
        owner.selectedDay = 0;
        owner.fillCalendar();
        owner.loadPeriods();
    }
}
