/*
 * Sets leftLayout's background to the fixed color RGB 243, 240, 233, packaged as a Runnable for
 * deferred execution.
 */
package com.welvotec.scheduler;

import android.graphics.Color;

class SetBackgroundColorTask implements Runnable {
    final GuideLinkTouchListener owner;

    SetBackgroundColorTask(GuideLinkTouchListener listener) {
        this.owner = listener;
    }

    public void run() {
        owner.scheduleMain.leftLayout.setBackgroundColor(Color.rgb(243, 240, 233));
    }
}
