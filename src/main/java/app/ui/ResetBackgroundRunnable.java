/*
 * Resets the owner's layoutYearMonth and yearText backgrounds to white. It reaches the owner
 * through the TodayClickListener it holds.
 */
package app.ui;

import android.graphics.Color;

class ResetBackgroundRunnable implements Runnable {
    final TodayClickListener listener;

    ResetBackgroundRunnable(TodayClickListener todayClickListener) {
        this.listener = todayClickListener;
    }

    public void run() {
        this.listener.owner.layoutYearMonth.setBackgroundColor(Color.rgb(255, 255, 255));
        this.listener.owner.yearText.setBackgroundColor(Color.rgb(255, 255, 255));
    }
}
