/*
 * On every touch event, paints mviewSpButton with the green9 color taken through the static
 * SettingsDialog.context8; returning false lets the button's own click handling run.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.R;

class GreenBackgroundTouchListener2 implements View.OnTouchListener {
    final SettingsDialog owner;

    GreenBackgroundTouchListener2(SettingsDialog settingsDialog) {
        this.owner = settingsDialog;
    }

    public boolean onTouch(View view, MotionEvent event) {
        this.owner.mviewSpButton.setBackgroundColor(ContextCompat.getColor(SettingsDialog.context8, R.color.green9));
        return false;
    }
}
