/*
 * Sets the ScheduleMain notification button text back to the dark brown tone, replacing the
 * magenta that TextColorTouchListener applies.
 */
package com.welvotec.scheduler;

import android.graphics.Color;

class TextColorRunnable implements Runnable {
    final ScheduleLinkClickListener owner;

    TextColorRunnable(ScheduleLinkClickListener o) { this.owner = o; }

    @Override
    public void run() {
        owner.scheduleMain.notificationButton.setTextColor(Color.rgb(83, 72, 47));
    }
}
