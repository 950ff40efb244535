/*
 * Runnable that resets the memo editor's background to a plain colour, ending the highlight that
 * speech results apply.
 */
package app.ui;

import android.graphics.Color;

class HighlightResetTask2 implements Runnable {
    final SpeechRecognitionListener host;

    HighlightResetTask2(SpeechRecognitionListener listener) {
        this.host = listener;
    }

    @Override
    public void run() {
        this.host.activity.memoEdit.setBackgroundColor(Color.rgb(244, 243, 236));
    }
}
