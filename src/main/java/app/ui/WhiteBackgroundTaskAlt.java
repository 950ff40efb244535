package app.ui;

import android.graphics.Color;

/**
 * Runnable that restores the next-year label's background after AddRowClickListener's press
 * highlight.
 */
class WhiteBackgroundTaskAlt implements Runnable {
    final AddRowClickListener host;

    WhiteBackgroundTaskAlt(AddRowClickListener listener) {
        this.host = listener;
    }

    @Override
    public void run() {
        this.host.owner.nextYearText.setBackgroundColor(Color.rgb(255, 255, 255));
    }
}
