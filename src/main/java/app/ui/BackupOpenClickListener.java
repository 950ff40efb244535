/*
 * Opens backup from the settings dialog. When ScheduleMain.eventCounter equals 1 it starts
 * BackupActivity from SettingsDialog.context8; otherwise the owner shows its backup dialog.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.welvotec.scheduler.BackupActivity;
import com.welvotec.scheduler.ScheduleMain;

class BackupOpenClickListener implements View.OnClickListener {
  final SettingsDialog owner;

  BackupOpenClickListener(SettingsDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    if (ScheduleMain.eventCounter == 1) {
      SettingsDialog.context8.startActivity(new Intent(SettingsDialog.context8, BackupActivity.class));
    } else {
      owner.showBackupDialog();
    }
  }
}
