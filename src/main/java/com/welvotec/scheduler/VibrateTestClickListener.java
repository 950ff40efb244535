/*
 * Plays a test vibration on click: a patterned vibration once when vibCheck is checked, otherwise
 * a single 500 ms buzz.
 */
package com.welvotec.scheduler;

import android.os.Vibrator;
import android.view.View;

class VibrateTestClickListener implements View.OnClickListener {
    final AlarmSet alarmSet;
    final Vibrator vibrator;

    VibrateTestClickListener(AlarmSet alarmSet, Vibrator vibrator) {
        this.alarmSet = alarmSet;
        this.vibrator = vibrator;
    }

    @Override
    public void onClick(View v) {
        if (alarmSet.vibCheck.isChecked()) {
            // The pattern alternates wait and vibrate times in ms, 1,710 ms in total; repeat index
            // -1 plays it once.
            vibrator.vibrate(new long[]{0, 300, 100, 350, 160, 800}, -1);
        } else {
            vibrator.vibrate(500);
        }
    }
}
