/*
 * Handler on the given looper that opens the keyboard for the ScheduleMain content field when a
 * message has code 100000, and ignores every other message.
 */
package com.welvotec.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MainHandler extends Handler {
    final ScheduleMain main;

    MainHandler(ScheduleMain m, Looper looper) {
        super(looper);
        this.main = m;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 100000) {
            main.showKeyboard(main.contentEditText);
        }
    }
}
