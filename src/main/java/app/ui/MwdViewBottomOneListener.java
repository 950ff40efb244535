/*
 * Click handler that stores mwdViewBottom = 1 in the LastValFile preferences and commits at once;
 * MwdViewBottomZeroListener writes 0 to the same key.
 */
package app.ui;

import android.content.Context;
import android.view.View;

class MwdViewBottomOneListener implements View.OnClickListener {
	final SettingsDialog settings;

	MwdViewBottomOneListener(SettingsDialog dialog) {
		settings = dialog;
		
        
	}

	public void onClick(View view) {
		
		settings.context8
				.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).edit()
				.putInt("mwdViewBottom", 1).commit();
	}
}
