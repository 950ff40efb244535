package com.welvotec.scheduler;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Confirming the restore help opens the system file picker; BackupActivity.onActivityResult takes
 * the picked .fix file.
 */
class BackupOkClickListener implements DialogInterface.OnClickListener {
    final BackupHelpClickListener backupHelpClick;

    BackupOkClickListener(BackupHelpClickListener backupHelpClickListener) {
        this.backupHelpClick = backupHelpClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        backupHelpClick.backupActivity.startActivityForResult(intent, BackupActivity.PICK_BACKUP_FILE);
    }
}
