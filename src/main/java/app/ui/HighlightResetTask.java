/*
 * Runnable posted by ChoiceFlashListener 200 ms after the Saturday choice; it repaints yoilSatText
 * with a fixed yellow background.
 */
package app.ui;

import android.graphics.Color;

class HighlightResetTask implements Runnable {
    final ChoiceFlashListener parent;
    HighlightResetTask(ChoiceFlashListener parent) { this.parent = parent; }
    public void run() {
        // Restore background color after delay
        parent.dialog.yoilSatText.setBackgroundColor(Color.rgb(249, 230, 152));
    }
}
