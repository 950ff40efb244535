/*
 * Confirm handler for the audio permission notice shown by VoiceInputClickListener. It does no
 * work of its own when clicked.
 */
package app.ui;

import android.content.DialogInterface;

class PermissionDialogListener implements DialogInterface.OnClickListener {
    final VoiceInputClickListener owner;

    PermissionDialogListener(VoiceInputClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
