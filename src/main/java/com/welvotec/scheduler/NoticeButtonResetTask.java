/*
 * Runs 220 ms after RefreshClickListener opens the notice dialog. It restores menuButtonC's text
 * colour, and if the noticebtn_bgcolor flag in SetValFile is 1, it clears the flag to 0 and saves
 * monthLabel as msgnum in MyPrefsFile.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.graphics.Color;

class NoticeButtonResetTask implements Runnable {
    final RefreshClickListener owner;

    NoticeButtonResetTask(RefreshClickListener refreshClickListener) {
        this.owner = refreshClickListener;
    }

    @Override
    public void run() {
        this.owner.main.menuButtonC.setTextColor(Color.rgb(83, 72, 47));
        if (this.owner.main.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("noticebtn_bgcolor", 0) == 1) {
            this.owner.main.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("noticebtn_bgcolor", 0).commit();
            // A null or empty monthLabel leaves the stored msgnum as it was.
            if (this.owner.main.monthLabel != null && !this.owner.main.monthLabel.equals("")) {
                this.owner.main.context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putString("msgnum", this.owner.main.monthLabel).commit();
            }
        }
    }
}
