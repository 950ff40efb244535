/*
 * Leaves the alarm setup screen for AlarmMain by starting that activity and then finishing
 * AlarmSet so it is not kept underneath.
 */
package com.welvotec.scheduler;

import android.content.Intent;
import android.view.View;

class AlarmMainOpenClickListener implements View.OnClickListener {
    final AlarmSet alarmSet;

    AlarmMainOpenClickListener(AlarmSet alarmSet) {
        this.alarmSet = alarmSet;
    }

    @Override
    public void onClick(View view) {
        try {
            this.alarmSet.startActivity(new Intent(this.alarmSet, AlarmMain.class));
            this.alarmSet.finish();
        } catch (Exception e) {
            // If starting throws, finish is skipped, the screen stays open and the error is only
            // printed.
            e.printStackTrace();
        }
    }
}
