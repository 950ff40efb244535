/*
 * Clicking a view posts a FocusFieldRunnable to the main thread 10 ms later, which focuses the
 * AlarmSet date field and opens the keyboard.
 */
package com.welvotec.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

class AlarmFocusListener implements View.OnClickListener {
    final AlarmSet set;

    AlarmFocusListener(AlarmSet s) { this.set = s; }

    @Override
    public void onClick(View v) {
        new Handler(Looper.getMainLooper()).postDelayed(new FocusFieldRunnable(this), 10);
    }
}
