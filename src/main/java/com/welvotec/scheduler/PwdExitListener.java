/*
 * Handles the exit button by finishing PwdActivity. When pwdLockPending is 1, it first also
 * finishes currentActivity, which must then be a ScheduleMain, or the cast throws.
 */
package com.welvotec.scheduler;

import android.view.View;

class PwdExitListener implements View.OnClickListener {
    final PwdActivity pwdActivity;

    PwdExitListener(PwdActivity activity) {
        this.pwdActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ScheduleMain.pwdLockPending == 1) {
            ((ScheduleMain) ScheduleMain.currentActivity).finish();
        }
        pwdActivity.finish();
    }
}
