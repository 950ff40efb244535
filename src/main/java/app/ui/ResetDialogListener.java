/*
 * Dialog button handler that hides the backup dialog's recoveryText, empties
 * ScheduleMain.partialText and dismisses the dialog. It then recreates the current ScheduleMain
 * activity so the screen is rebuilt with the cleared state.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import com.welvotec.scheduler.ScheduleMain;

class ResetDialogListener implements DialogInterface.OnClickListener {
    final BackupDismissListener listener;

    ResetDialogListener(BackupDismissListener backupDismissListener) {
        this.listener = backupDismissListener;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        this.listener.backupDialog.recoveryText.setVisibility(View.INVISIBLE);
        ScheduleMain.partialText = "";
        this.listener.backupDialog.dismiss();
        ((ScheduleMain) ScheduleMain.currentActivity).recreate();
    }
}
