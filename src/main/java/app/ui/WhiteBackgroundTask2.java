/*
 * Runnable that paints the PeriodDialog's prevMonthText white, reaching it through the
 * ResetClickListener2 that posts it.
 */
package app.ui;

import android.graphics.Color;

class WhiteBackgroundTask2 implements Runnable {
    final ResetClickListener2 owner;

    WhiteBackgroundTask2(ResetClickListener2 listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        owner.owner.prevMonthText.setBackgroundColor(Color.rgb(255, 255, 255));
    }
}
