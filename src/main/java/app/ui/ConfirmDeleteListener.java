package app.ui;

import android.content.DialogInterface;

import app.alarm.StoragePaths;

import java.io.File;

/**
 * Deletes the confirmed data file from the data folder and from the app's files folder, so it is
 * not restored again from the other copy, then rebuilds the owner's file list.
 */
class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final FileDeleteItemListener parent;
    final String fileName;

    ConfirmDeleteListener(FileDeleteItemListener parent, String fileName) {
        this.parent = parent;
        this.fileName = fileName;
    }

    public void onClick(DialogInterface dialog, int which) {
        try {
            File dataFile = new File(StoragePaths.backupDir + fileName);
            if (dataFile.exists()) {
                dataFile.delete();
            }
            File localFile = new File(StoragePaths.filesDir + fileName);
            if (localFile.exists()) {
                localFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        parent.owner.populateFileList();
    }
}
