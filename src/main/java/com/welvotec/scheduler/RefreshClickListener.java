/*
 * On click, shows ScheduleMain's notice dialog, then 220 ms later runs NoticeButtonResetTask on
 * the main thread to restore menuButtonC and clear the notice flag.
 */
package com.welvotec.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final ScheduleMain main;

    RefreshClickListener(ScheduleMain scheduleMain) {
        this.main = scheduleMain;
    }

    @Override
    public void onClick(View view) {
        this.main.showNoticeDialog();
        new Handler(Looper.getMainLooper()).postDelayed(new NoticeButtonResetTask(this), 220);
    }
}
