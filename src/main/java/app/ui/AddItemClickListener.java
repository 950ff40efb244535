/*
 * Advances the host period dialog's calendar by one month, resets selectedDay to 0, redraws and
 * reloads the periods, then posts a task that whitens the next-month label after 200 ms.
 */
package app.ui;

import android.icu.util.Calendar;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

class AddItemClickListener implements View.OnClickListener {
    final PeriodDialog host;

    AddItemClickListener(PeriodDialog dialog) {
        this.host = dialog;
    }

    @Override
    public void onClick(View view) {
        // The year rolls over after December.
        this.host.calendar.add(Calendar.MONTH, 1);
        this.host.selectedDay = 0;
        this.host.fillCalendar();
        this.host.loadPeriods();
        new Handler(Looper.getMainLooper()).postDelayed(new WhiteBackgroundTask3(this), 200L);
    }
}
