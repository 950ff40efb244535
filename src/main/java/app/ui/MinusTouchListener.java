package app.ui;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.R;

/**
 * Shows the minus button pressed in green9 and posts MinusBackgroundTask after 200 ms, which puts
 * back the background the button had when the listener was attached.
 */
class MinusTouchListener implements View.OnTouchListener
{
    final SettingsDialog settings;
    final Drawable normalBackground;

    MinusTouchListener(SettingsDialog settings)
    {
        this.settings = settings;
        this.normalBackground = settings.minusButton.getBackground();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        this.settings.minusButton.setBackgroundColor(ContextCompat.getColor(SettingsDialog.context8, R.color.green9));

        new Handler(Looper.getMainLooper()).postDelayed(new MinusBackgroundTask(this), 200);

        // Returning false leaves the touch unconsumed, so the click still fires.
        return false;
    }
}
