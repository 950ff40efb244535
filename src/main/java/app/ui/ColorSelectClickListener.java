/*
 * Picks the second font-colour option. The font labels are first reset through setGrayFontColor,
 * then font2Text gets nam_color, group one is cleared, and radioBtn2 ends up checked.
 */
package app.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.R;

class ColorSelectClickListener implements View.OnClickListener {
    final SettingsDialog dialog;

    ColorSelectClickListener(SettingsDialog settingsDialog) {
        this.dialog = settingsDialog;
    }

    public void onClick(View view) {
        this.dialog.setGrayFontColor();
        this.dialog.font2Text.setTextColor(ContextCompat.getColor(SettingsDialog.context8, R.color.nam_color));
        this.dialog.uncheckRadioGroupOne();
        this.dialog.radioBtn2.setChecked(true);
    }
}
