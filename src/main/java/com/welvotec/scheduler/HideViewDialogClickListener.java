/*
 * When its dialog button is clicked, hides the recovery status view of the backup activity reached
 * through the owning BackupHelpClickListener.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;
import android.view.View;

class HideViewDialogClickListener implements DialogInterface.OnClickListener {
    final BackupHelpClickListener backupHelpClick;

    HideViewDialogClickListener(BackupHelpClickListener backupHelpClickListener) {
        this.backupHelpClick = backupHelpClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        this.backupHelpClick.backupActivity.recoveryStatusView.setVisibility(View.INVISIBLE);
    }
}
