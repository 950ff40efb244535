/*
 * Touch listener that paints the dialog's mviewLpButton with the green9 color on every touch
 * event, resolving the color through the static SettingsDialog.context8. It returns false, so the
 * touch is not consumed.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.R;

class GreenBackgroundTouchListener3 implements View.OnTouchListener {

    final SettingsDialog owner;

    GreenBackgroundTouchListener3(SettingsDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        owner.mviewLpButton.setBackgroundColor(ContextCompat.getColor(SettingsDialog.context8, R.color.green9));
        return false;
    }
}
