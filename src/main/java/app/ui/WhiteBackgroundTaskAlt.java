package app.ui;

import android.graphics.Color;

/**
 * Runnable that restores the next-year label's background after NextYearClickListener's press
 * highlight.
 */
class WhiteBackgroundTaskAlt implements Runnable {
    final NextYearClickListener host;

    WhiteBackgroundTaskAlt(NextYearClickListener listener) {
        this.host = listener;
    }

    @Override
    public void run() {
        this.host.owner.nextYearText.setBackgroundColor(Color.rgb(255, 255, 255));
    }
}
