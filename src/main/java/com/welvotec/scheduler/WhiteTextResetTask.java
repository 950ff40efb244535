/*
 * Sets the text of noti.cancelButton, reached through the holding AlarmNotiRefreshListener, back
 * to white rgb(255, 255, 255) when run.
 */
package com.welvotec.scheduler;

import android.graphics.Color;

class WhiteTextResetTask implements Runnable {
    final AlarmNotiRefreshListener holder;

    WhiteTextResetTask(AlarmNotiRefreshListener alarmNotiRefreshListener) {
        this.holder = alarmNotiRefreshListener;
    }

    @Override
    public void run() {
        this.holder.noti.cancelButton.setTextColor(Color.rgb(255, 255, 255));
    }
}
