/*
 * On click, posts an AlarmSetFocusRunnable to the main looper with a 10 ms delay, so it runs after
 * the current click handling has returned.
 */
package com.welvotec.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

class AlarmSetClickListener2 implements View.OnClickListener {

    final AlarmSet outer;

    AlarmSetClickListener2(AlarmSet outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        new Handler(Looper.getMainLooper()).postDelayed(new AlarmSetFocusRunnable(this), 10);
    }
}
