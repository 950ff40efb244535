/*
 * Resets ScheduleMain to today on a click, then posts a SetBackgroundTask to the main looper to
 * run 200 ms later.
 */
package com.welvotec.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

class DelayedClickListener2 implements View.OnClickListener {
final ScheduleMain scheduleMain;
DelayedClickListener2(ScheduleMain scheduleMain) {
    this.scheduleMain = scheduleMain;
}

public void onClick(final View activeButton) {
    scheduleMain.resetToToday();
    new Handler(Looper.getMainLooper()).postDelayed(new SetBackgroundTask(this), 200);
}
}
