/*
 * A Runnable that paints ScheduleMain's memoEditText, reached through the owning
 * VoiceInputListener, with the fixed color rgb(244, 243, 236).
 */
package com.welvotec.scheduler;

import android.graphics.Color;

class ScheduleMainBackgroundTask implements Runnable {
    final VoiceInputListener owner;

    ScheduleMainBackgroundTask(VoiceInputListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.scheduleMain.memoEditText.setBackgroundColor(Color.rgb(244, 243, 236));
    }
}
