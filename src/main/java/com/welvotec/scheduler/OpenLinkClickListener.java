/*
 * Sets the static editorState to 2, opens noticeDetail as a VIEW link when noticeType is 1 and the
 * text is not blank, then schedules ButtonAdBackgroundRunnable on the main thread.
 */
package com.welvotec.scheduler;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

class OpenLinkClickListener implements View.OnClickListener {
    final ScheduleMain scheduleMain;

    OpenLinkClickListener(ScheduleMain scheduleMain) { this.scheduleMain = scheduleMain; }

    public void onClick(View v) {
        ScheduleMain.editorState = 2;
        try {
            if (scheduleMain.noticeType == 1 && scheduleMain.noticeDetail.trim().length() > 0) {
                scheduleMain.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse(scheduleMain.noticeDetail)));
            }
            // Any exception from the steps above, such as ActivityNotFoundException, is only
            // logged, and this 200 ms post then never happens.
            new Handler(Looper.getMainLooper()).postDelayed(new ButtonAdBackgroundRunnable(this), 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
