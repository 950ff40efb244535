/*
 * Restores prevYearText to white; ResetClickListener posts this 200 ms after stepping the calendar
 * back a year.
 */
package app.ui;

import android.graphics.Color;

class ResetBackgroundTask implements Runnable {
    final ResetClickListener owner;

    ResetBackgroundTask(ResetClickListener resetClickListener) {
        this.owner = resetClickListener;
    }

    public void run() {
        this.owner.owner.prevYearText.setBackgroundColor(Color.rgb(255, 255, 255));
    }
}
