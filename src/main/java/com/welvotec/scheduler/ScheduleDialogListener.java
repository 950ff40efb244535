/*
 * Dialog click listener that, for any button, calls ScheduleMain.changeMode with its current
 * editType value. The button index it receives is ignored.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;

class ScheduleDialogListener implements DialogInterface.OnClickListener {
  final ScheduleMain scheduleMain;

  ScheduleDialogListener(ScheduleMain scheduleMain) {
    this.scheduleMain = scheduleMain;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    scheduleMain.changeMode(scheduleMain.editType);
  }
}
