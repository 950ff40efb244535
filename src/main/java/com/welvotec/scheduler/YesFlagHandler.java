/*
 * A Handler on the given looper that sets ScheduleMain.yesFlag to "Y" on every message, ignoring
 * the message's contents.
 */
package com.welvotec.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class YesFlagHandler extends Handler {
    final ScheduleMain main;

    YesFlagHandler(ScheduleMain scheduleMain, Looper looper) {
        super(looper);
        this.main = scheduleMain;
    }

    @Override
    public void handleMessage(Message message) {
        this.main.yesFlag = "Y";
    }
}
