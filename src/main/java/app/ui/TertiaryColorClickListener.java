package app.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.R;

/**
 * Highlights font10Text and selects radioBtn10; setGrayFontColor runs first so this color comes last.
 */
class TertiaryColorClickListener implements View.OnClickListener{
	final SettingsDialog owner;


	    TertiaryColorClickListener(SettingsDialog dialog){
		    super();
		    owner = dialog;
		    }
	@Override
	public void onClick(View view) {

			owner.setGrayFontColor();
			owner.font10Text.setTextColor(ContextCompat.getColor(SettingsDialog.context8,R.color.nam_color));

			owner.uncheckRadioGroupOne();
			owner.radioBtn10.setChecked(true);
	}
	}
