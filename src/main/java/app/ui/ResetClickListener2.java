/*
 * Click handler that moves the PeriodDialog's calendar back one month, clears selectedDay, redraws
 * the grid and reloads periods, in that order. 200 ms later, WhiteBackgroundTask2 sets
 * prevMonthText's background back to white.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Calendar;

class ResetClickListener2 implements View.OnClickListener {
    final PeriodDialog owner;

    ResetClickListener2(PeriodDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View view) {
        owner.calendar.add(Calendar.MONTH, -1);
        owner.selectedDay = 0;
        owner.fillCalendar();
        owner.loadPeriods();
        new Handler(Looper.getMainLooper()).postDelayed(new WhiteBackgroundTask2(this), 200);
    }
}
