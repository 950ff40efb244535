/*
 * On any touch, switches the settings dialog's plus button to another background and posts
 * ButtonBackgroundTask to the main thread 200 ms later.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.welvotec.scheduler.R;

class ButtonTouchListener2 implements View.OnTouchListener
{
    final SettingsDialog settings;

    ButtonTouchListener2(SettingsDialog settings)
    {
        this.settings = settings;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        this.settings.plusButton.setBackgroundResource(R.drawable.button_basic_circle_right2);

        new Handler(Looper.getMainLooper()).postDelayed( new ButtonBackgroundTask(this),
              100 * 2);

        // Returning false leaves the touch unconsumed, so the button's normal click handling still
        // runs.
        return false;
    }

}
