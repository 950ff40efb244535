/*
 * Click handler that first calls setGrayFontColor and then colours font11Text with nam_color. It
 * checks radioBtn11 only after uncheckRadioGroupOne has run.
 */
package app.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.R;

class NamColorClickListener implements View.OnClickListener {
    final SettingsDialog owner;

    NamColorClickListener(SettingsDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View view) {
        this.owner.setGrayFontColor();
        this.owner.font11Text.setTextColor(ContextCompat.getColor(SettingsDialog.context8, R.color.nam_color));
        this.owner.uncheckRadioGroupOne();
        this.owner.radioBtn11.setChecked(true);
    }
}
