/*
 * Handles the positive button of the audio notice shown by VoiceRecognitionToggleListener. onClick
 * is empty, so the button just closes the dialog.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;

class AudioPermissionDialogListener implements DialogInterface.OnClickListener {
    final VoiceRecognitionToggleListener voiceListener;

    AudioPermissionDialogListener(VoiceRecognitionToggleListener listener) {
        this.voiceListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) { }
}
