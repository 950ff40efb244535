/*
 * Runnable that resets the period dialog's next-month label to a white background, reaching it
 * through the listener's host field.
 */
package app.ui;

import android.graphics.Color;

class WhiteBackgroundTask3 implements Runnable {
    final AddItemClickListener host;

    WhiteBackgroundTask3(AddItemClickListener listener) {
        this.host = listener;
    }

    @Override
    public void run() {
        this.host.host.nextMonthText.setBackgroundColor(Color.rgb(255, 255, 255));
    }
}
