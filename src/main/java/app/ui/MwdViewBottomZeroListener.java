/*
 * Click handler that stores mwdViewBottom = 0 in LastValFile; it is the counterpart of
 * MwdViewBottomOneListener, which writes 1 to the same key.
 */
package app.ui;

import android.content.Context;
import android.view.View;

class MwdViewBottomZeroListener implements View.OnClickListener {
	final SettingsDialog settings;

	MwdViewBottomZeroListener(SettingsDialog dialog) {
		settings = dialog;
		
        
	}

	public void onClick(View view) {
		settings.context8
				.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).edit()
				.putInt("mwdViewBottom", 0).commit();
	}
}
