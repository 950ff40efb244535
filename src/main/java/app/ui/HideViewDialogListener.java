/*
 * Dialog button listener that hides the backup dialog's recoveryText with INVISIBLE, which keeps
 * its layout space; it reaches the view through the owning dismiss listener.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

class HideViewDialogListener implements DialogInterface.OnClickListener {
    final BackupDismissListener owner;

    HideViewDialogListener(BackupDismissListener listenerRef) { this.owner = listenerRef; }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        owner.backupDialog.recoveryText.setVisibility(View.INVISIBLE);
    }
}
