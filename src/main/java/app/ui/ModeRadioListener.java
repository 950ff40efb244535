/*
 * Records the chosen mode in the dialog's modeCode: "S" for radio_mode_s and "L" for radio_mode_l;
 * any other id leaves modeCode unchanged.
 */
package app.ui;

import android.widget.RadioGroup;

import com.welvotec.scheduler.R;

class ModeRadioListener implements RadioGroup.OnCheckedChangeListener {
	final AniversaryAddDialog panel;

	ModeRadioListener(AniversaryAddDialog panel) {
		this.panel = panel;
	}
	
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.radio_mode_s) {
			panel.modeCode = "S";
		} else if (checkedId == R.id.radio_mode_l) {
			panel.modeCode = "L";
		}
		
	}
}
