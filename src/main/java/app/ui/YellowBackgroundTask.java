/*
 * Runs with a MonthTextClickListener and sets its owner's yoilMonText background to the pale
 * yellow rgb(249, 230, 152).
 */
package app.ui;

import android.graphics.Color;

class YellowBackgroundTask implements Runnable {
    final MonthTextClickListener owner;

    YellowBackgroundTask(MonthTextClickListener monthTextClickListener) {
        this.owner = monthTextClickListener;
    }

    public void run() {
        this.owner.owner.yoilMonText.setBackgroundColor(Color.rgb(249, 230, 152));
    }
}
