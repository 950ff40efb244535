package app.ui;

import android.view.View;

class MwdViewBottomZeroListener implements View.OnClickListener {
	final SettingsDialog settings;

	MwdViewBottomZeroListener(SettingsDialog dialog) {
		settings = dialog;
		
        
	}

	public void onClick(View view) {
		// Stores 0 under mwdViewBottom. MwdViewBottomOneListener stores 1.
		settings.context8
				.getSharedPreferences("LastValFile", 0).edit()
				.putInt("mwdViewBottom", 0).commit();
	}
}
