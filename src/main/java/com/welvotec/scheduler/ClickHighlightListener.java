/*
 * On click, tints the add button amber, sets pendingIndex to 0 and opens the schedule detail with
 * no item. It then posts ResetTextColorTask to turn the button white again after 200 ms, which
 * gives brief press feedback.
 */
package com.welvotec.scheduler;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

class ClickHighlightListener implements View.OnClickListener {
    final ScheduleMain scheduleMain;

    ClickHighlightListener(ScheduleMain main) {
        scheduleMain = main;
    }

    @Override
    public void onClick(View view) {
        scheduleMain.addViewButton.setTextColor(Color.rgb(255, 192, 0));
        ScheduleMain.pendingIndex = 0;
        scheduleMain.showScheduleDetail(null);

        // Posted to the main looper so the color reset runs on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new ResetTextColorTask(this), 200L);
    }
}
