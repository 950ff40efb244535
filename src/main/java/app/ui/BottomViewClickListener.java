/*
 * Click handler that stores 2 under the "mwdViewBottom" key in the private "LastValFile"
 * preferences, using the dialog's static context8 rather than the owner.
 */
package app.ui;

import android.content.Context;
import android.view.View;

class BottomViewClickListener implements View.OnClickListener {
    final SettingsDialog owner;

    BottomViewClickListener(SettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // commit() writes synchronously, so the value is saved before the click returns.
        SettingsDialog.context8.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).edit().putInt("mwdViewBottom", 2).commit();
    }
}
