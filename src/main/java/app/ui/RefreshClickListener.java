/*
 * Click handler that opens the settings dialog's user colour dialog through showUserColorDialog on
 * every tap.
 */
package app.ui;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final SettingsDialog screen;

    RefreshClickListener(SettingsDialog settings) {
        this.screen = settings;
    }

    @Override
    public void onClick(View view) {
        this.screen.showUserColorDialog();
    }
}
