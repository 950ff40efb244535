package app.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.R;

/**
 * Highlights font10Text? No: font9Text, and selects radioBtn9; setGrayFontColor runs first so this color
 * comes last.
 */
class SecondaryColorClickListener implements View.OnClickListener{
	final SettingsDialog owner;


	    SecondaryColorClickListener(SettingsDialog dialog){
		    super();
		    owner = dialog;
		    }
	@Override
	public void onClick(View view) {

			owner.setGrayFontColor();
			owner.font9Text.setTextColor(ContextCompat.getColor(SettingsDialog.context8,R.color.nam_color));


			owner.uncheckRadioGroupOne();
			owner.radioBtn9.setChecked(true);
	}
	}
