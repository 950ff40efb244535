/*
 * On click, starts the backup dialog's recovery progress display and then makes the recovery text
 * visible, in that order.
 */
package app.ui;

import android.view.View;

class ShowPanelClickListener implements View.OnClickListener {
    final BackupDialog host;

    ShowPanelClickListener(BackupDialog dialog) {
        this.host = dialog;
    }

    @Override
    public void onClick(View view) {
        this.host.showRecoveryProgress();
        this.host.recoveryText.setVisibility(View.VISIBLE);
    }
}
