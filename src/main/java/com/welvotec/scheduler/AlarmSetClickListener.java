/*
 * On a click in AlarmSet, posts a FocusRequestTask to the main looper to run 10 ms later instead
 * of at once.
 */
package com.welvotec.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

class AlarmSetClickListener implements View.OnClickListener {
final AlarmSet alarmSet;
AlarmSetClickListener(AlarmSet alarmSet) {
    this.alarmSet = alarmSet;
}

public void onClick(final View activeButton) {
    new Handler(Looper.getMainLooper()).postDelayed(new FocusRequestTask(this), 10);
}
}
