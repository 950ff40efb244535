/*
 * Resets the font colour setting: owner.setGrayFontColor runs first, then font3Text takes the
 * nam_color resource, the first radio group is unchecked, and radioBtn3 is checked.
 */
package app.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.R;

class ColorResetClickListener implements View.OnClickListener {
  final SettingsDialog owner;

  ColorResetClickListener(SettingsDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.setGrayFontColor();
    owner.font3Text.setTextColor(ContextCompat.getColor(SettingsDialog.context8, R.color.nam_color));
    owner.uncheckRadioGroupOne();
    owner.radioBtn3.setChecked(true);
  }
}
