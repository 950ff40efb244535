/*
 * Moves the period dialog's calendar forward one year on click, rebuilds its grid and period list,
 * then posts WhiteBackgroundTaskAlt to run 200 ms later.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Calendar;

class AddRowClickListener implements View.OnClickListener {
    final PeriodDialog owner;

    AddRowClickListener(PeriodDialog listenerRef) {
        this.owner = listenerRef;
    }

    @Override
    public void onClick(View v) {
        owner.calendar.add(Calendar.YEAR, 1);

        // Cleared before fillCalendar so the rebuilt grid is drawn with no day selected.
        owner.selectedDay = 0;

        owner.fillCalendar();

        owner.loadPeriods();

        new Handler(Looper.getMainLooper()).postDelayed(new WhiteBackgroundTaskAlt(this), 200L);
    }
}
