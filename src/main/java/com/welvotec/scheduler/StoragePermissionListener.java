/*
 * On the dialog's button, asks for WRITE_EXTERNAL_STORAGE with request code 1000, which reaches
 * ScheduleMain's permission result callback.
 */
package com.welvotec.scheduler;

import android.Manifest;
import android.content.DialogInterface;

class StoragePermissionListener implements DialogInterface.OnClickListener {
private final ScheduleMain scheduleMain;
StoragePermissionListener(ScheduleMain scheduleMain) {
    this.scheduleMain = scheduleMain;
}

public void onClick(DialogInterface dialog, int which) {
    scheduleMain.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
}
}
