/*
 * Dialog button handler that resets the values kept in MyPrefsFile. It sets the launch count back
 * to 1, both stored dates to today, and widgetgbn, adtime and adtime2 to 0, stores the current
 * monthLabel and rawNoticeData, then asks ScheduleMain for a version check.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class ResetConfirmListener implements DialogInterface.OnClickListener {
    final ScheduleMain main;

    ResetConfirmListener(ScheduleMain m) { this.main = m; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        main.launchCount = 1;
        // Mode 0 is MODE_PRIVATE. All the writes go through one editor and are saved together by
        // the single commit.
        SharedPreferences.Editor editor = main.getSharedPreferences("MyPrefsFile", 0).edit();
        editor.putInt("cnt", main.launchCount);
        editor.putString("regdate", main.todayDate);
        editor.putString("findate", main.todayDate);
        editor.putString("msgnum", main.monthLabel);
        editor.putString("tcbody", main.rawNoticeData);
        editor.putInt("widgetgbn", 0);
        editor.putInt("adtime", 0);
        editor.putInt("adtime2", 0);
        editor.commit();
        main.requestVersionCheck();
    }
}
