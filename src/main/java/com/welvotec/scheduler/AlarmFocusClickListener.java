/*
 * Handles a click in the alarm setup screen by scheduling an AlarmFocusRequestTask on the main
 * thread 10 ms later, which focuses minField.
 */
package com.welvotec.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

class AlarmFocusClickListener implements View.OnClickListener {
    final AlarmSet alarmSet;

    AlarmFocusClickListener(AlarmSet alarmSet) {
        this.alarmSet = alarmSet;
    }

    @Override
    public void onClick(View view) {
        new Handler(Looper.getMainLooper()).postDelayed(new AlarmFocusRequestTask(this), 10);
    }
}
