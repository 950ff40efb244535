/*
 * Click handler that only opens the file delete dialog through showFileDeleteDialog.
 */
package app.ui;

import android.view.View;

class SettingsSaveClickListener implements View.OnClickListener {
	final SettingsDialog settings;

	SettingsSaveClickListener(SettingsDialog dialog) {
		settings = dialog;
	}

	public void onClick(View view) {
		settings.showFileDeleteDialog();
	}
}
