package app.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.R;

class HighlightTouchListener2 implements View.OnTouchListener {
    final SettingsDialog owner;

    HighlightTouchListener2(SettingsDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Any touch event, not only a press, paints wiconLeftButton green9. Returning false leaves
        // click handling to the view.
        this.owner.wiconLeftButton.setBackgroundColor(ContextCompat.getColor(SettingsDialog.context8, R.color.green9));
        return false;
    }
}
