/*
 * Dialog button handler for ScheduleMain that shows a short toast and then finishes the activity,
 * closing that screen.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;
import android.widget.Toast;

class CancelAppExitListener implements DialogInterface.OnClickListener {
private final ScheduleMain scheduleMain;
CancelAppExitListener(ScheduleMain scheduleMain) {
    this.scheduleMain = scheduleMain;
}

public void onClick(final DialogInterface confirmDialog, final int buttonId) {
    Toast.makeText(scheduleMain, "앱 사용을 취소 했습니다.", Toast.LENGTH_SHORT).show();
    scheduleMain.finish();
}
}
