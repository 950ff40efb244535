/*
 * Steps PeriodDialog's calendar back one year, clears the selected day, redraws, and restores the
 * label's color after 200 ms.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Calendar;

class ResetClickListener implements View.OnClickListener {
    final PeriodDialog owner;

    ResetClickListener(PeriodDialog periodDialog) {
        this.owner = periodDialog;
    }

    public void onClick(View view) {
        // Calendar.add keeps the month and clamps the day: 29 February becomes 28 February in a
        // non-leap year.
        this.owner.calendar.add(Calendar.YEAR, -1);
        // Reset before fillCalendar and loadPeriods so neither sees a day from the old year.
        this.owner.selectedDay = 0;
        this.owner.fillCalendar();
        this.owner.loadPeriods();
        new Handler(Looper.getMainLooper()).postDelayed(new ResetBackgroundTask(this), 200);
    }
}
