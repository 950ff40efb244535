/*
 * Turns the add button text back to white; ClickHighlightListener posts this 200 ms after tinting
 * the button amber.
 */
package com.welvotec.scheduler;

import android.graphics.Color;

class ResetTextColorTask implements Runnable {
    final ClickHighlightListener listener;

    ResetTextColorTask(ClickHighlightListener p) {
        listener = p;
    }

    @Override
    public void run() {
        listener.scheduleMain.addViewButton.setTextColor(Color.rgb(255, 255, 255));
    }
}
