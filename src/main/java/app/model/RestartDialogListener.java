/*
 * Dialog button handler that, on any button, recreates the activity held in
 * ScheduleMain.currentActivity, so that screen is rebuilt from scratch.
 */
package app.model;

import android.content.DialogInterface;

import com.welvotec.scheduler.ScheduleMain;

class RestartDialogListener implements DialogInterface.OnClickListener {
    final ScheduleStore storage;
    RestartDialogListener(ScheduleStore storage) {
        this.storage = storage;
    }
    public void onClick(DialogInterface dialog, int whichButton){
        ScheduleMain.currentActivity.recreate();
    }
}
