/*
 * Deletes the backup file named by BackupActivity from the cache directory, then sets
 * ScheduleMain's static backupMode to 1, clears partialText, closes the activity and recreates the
 * main screen.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;
import android.view.View;

import java.io.File;

class BackupDeleteListener implements DialogInterface.OnClickListener {
    final BackupActivity backupActivity;

    BackupDeleteListener(BackupActivity p) {
        backupActivity = p;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // A missing file is skipped, and any failure is only printed, so the resets below
            // still run.
            File cacheFile = new File(app.alarm.StoragePaths.cacheDir + backupActivity.backupFileName);
            if (cacheFile.exists()) {
                cacheFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Hidden but still taking layout space.
        backupActivity.recoveryStatusView.setVisibility(View.INVISIBLE);
        ScheduleMain.backupMode = 1;
        ScheduleMain.partialText = "";
        // The recreate call relies on ScheduleMain.currentActivity holding a ScheduleMain; any
        // other type makes the cast throw.
        backupActivity.finish();
        ((ScheduleMain) ScheduleMain.currentActivity).recreate();
    }
}
