/*
 * A Runnable that sets ScheduleMain's personalLayout, reached through the owning
 * ScheduleTabClickListener, to the fixed color rgb(243, 240, 233).
 */
package com.welvotec.scheduler;

import android.graphics.Color;

class BackgroundColorTask implements Runnable {
    final ScheduleTabClickListener owner;

    BackgroundColorTask(ScheduleTabClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.scheduleMain.personalLayout.setBackgroundColor(Color.rgb(243, 240, 233));
    }
}
