/*
 * Restores the recovery button's custom_info background. BackupTouchListener2 posts this 200 ms
 * after setting the pressed background.
 */
package com.welvotec.scheduler;

class BackupBackgroundResetRunnable implements Runnable {
    final BackupTouchListener2 touchListener;

    BackupBackgroundResetRunnable(BackupTouchListener2 touchListener) { this.touchListener = touchListener; }

    @Override
    public void run() {
        touchListener.backupActivity.recoveryButton.setBackgroundResource(R.drawable.custom_info);
    }
}
