/*
 * Dialog button listener with an empty onClick; it stores its BackupDismissListener but takes no
 * action.
 */
package app.ui;

import android.content.DialogInterface;

class NoOpDialogListenerTwo implements DialogInterface.OnClickListener {
    final BackupDismissListener owner;

    NoOpDialogListenerTwo(BackupDismissListener listenerRef) {
        this.owner = listenerRef;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
    }
}
