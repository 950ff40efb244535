package app.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.R;

class Radio1ClickListener implements View.OnClickListener {
    final SettingsDialog owner;

    Radio1ClickListener(SettingsDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View view) {
        // Greys every font sample before colouring font1Text, then checks only radioBtn1, so the
        // size buttons edit font1.
        this.owner.setGrayFontColor();
        this.owner.font1Text.setTextColor(ContextCompat.getColor(SettingsDialog.context8, R.color.nam_color));
        this.owner.uncheckRadioGroupOne();
        this.owner.radioBtn1.setChecked(true);
    }
}
