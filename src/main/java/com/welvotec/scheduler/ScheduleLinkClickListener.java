/*
 * Opens the notice link. It sets the static editorState to 2, then launches a VIEW intent on
 * noticeDetail when the notice type is 1 and the detail is not blank. Finally it posts
 * TextColorRunnable to run 200 ms later.
 */
package com.welvotec.scheduler;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

class ScheduleLinkClickListener implements View.OnClickListener {
    final ScheduleMain scheduleMain;

    ScheduleLinkClickListener(ScheduleMain scheduleMain) {
        this.scheduleMain = scheduleMain;
    }

    @Override
    public void onClick(View v) {
        ScheduleMain.editorState = 2;
        try {
            if (scheduleMain.noticeType == 1) {
                if (scheduleMain.noticeDetail.trim().length() > 0) {
                    scheduleMain.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(scheduleMain.noticeDetail)));
                }
            }
            // An exception from startActivity, such as no app able to open the URI, skips this
            // post.
            new Handler(Looper.getMainLooper()).postDelayed(new TextColorRunnable(this), 200);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
