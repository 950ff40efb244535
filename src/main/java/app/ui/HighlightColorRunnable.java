/*
 * Paints the owner's yoilThuText background pale yellow, rgb(249, 230, 152), reaching the owner
 * through its DayLabelClickListener.
 */
package app.ui;

import android.graphics.Color;

class HighlightColorRunnable implements Runnable {
    final DayLabelClickListener listener;

    HighlightColorRunnable(DayLabelClickListener dayLabelClickListener) {
        this.listener = dayLabelClickListener;
    }

    public void run() {
        this.listener.owner.yoilThuText.setBackgroundColor(Color.rgb(249, 230, 152));
    }
}
