/*
 * Runs 350 ms after a recognized phrase is inserted and returns contentEditText from the highlight
 * color to its light background.
 */
package com.welvotec.scheduler;

import android.graphics.Color;

class ResetBackgroundRunnable implements Runnable {
private final VoiceRecognitionListener voiceListener;
ResetBackgroundRunnable(VoiceRecognitionListener voiceListener) {
    this.voiceListener = voiceListener;
}

@Override
public void run() {
    voiceListener.scheduleMain.contentEditText.setBackgroundColor(Color.rgb(248, 250, 244));
}
}
