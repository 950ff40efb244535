package app.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.R;

/**
 * Highlights font4Text and selects radioBtn4.
 */
class PrimaryColorClickListener implements View.OnClickListener{
	final SettingsDialog owner;


	    PrimaryColorClickListener(SettingsDialog dialog){
		    super();
		    owner = dialog;
		    }
	@Override
	public void onClick(View view) {

			// setGrayFontColor runs before the nam_color is set, so this color is applied last.
			owner.setGrayFontColor();

			owner.font4Text.setTextColor(ContextCompat.getColor(SettingsDialog.context8,R.color.nam_color));

			owner.uncheckRadioGroupOne();
			owner.radioBtn4.setChecked(true);
	}
	}
