/*
 * A Handler on the given looper that sets ScheduleMain.statusFlag back to 0 for every message it
 * receives, whatever its contents.
 */
package com.welvotec.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ResetFlagHandler extends Handler {
    final ScheduleMain main;

    ResetFlagHandler(ScheduleMain scheduleMain, Looper looper) {
        super(looper);
        this.main = scheduleMain;
    }

    @Override
    public void handleMessage(Message message) {
        this.main.statusFlag = 0;
    }
}
