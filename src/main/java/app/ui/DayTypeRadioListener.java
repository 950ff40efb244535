/*
 * Maps the checked radio id to the dialog's repeatMode: 6 for radio_day_holy and 7 for
 * radio_day_ani; any other id leaves repeatMode unchanged.
 */
package app.ui;

import android.widget.RadioGroup;

import com.welvotec.scheduler.R;

class DayTypeRadioListener implements RadioGroup.OnCheckedChangeListener {
	final AniversaryAddDialog panel;

	DayTypeRadioListener(AniversaryAddDialog panel) {
		this.panel = panel;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.radio_day_holy) {
			panel.repeatMode = 6;
		} else if (checkedId == R.id.radio_day_ani) {
			panel.repeatMode = 7;
		}
		
	}
}
