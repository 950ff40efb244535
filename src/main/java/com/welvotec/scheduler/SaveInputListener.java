/*
 * Takes the memo text as the label for the day at the static index cellWidthA. Only when the text
 * differs from dayLabels does it write the text to calendarHelper under the matching prefKeys
 * entry, update dayLabels and set needRefresh; equal text only shows a toast. Both paths then
 * leave edit state, hide the keyboard and run the label, notification and pending-change updates.
 */
package com.welvotec.scheduler;

import android.view.View;
import android.widget.Toast;

/** Saves the edited label text. */

class SaveInputListener implements View.OnClickListener {
    final ScheduleMain scheduleMain;

    SaveInputListener(ScheduleMain main) {
        scheduleMain = main;
    }

    @Override
    public void onClick(View view) {
        scheduleMain.inputText = scheduleMain.memoEditText.getText().toString();
        // An exact string comparison; identical text leaves needRefresh and the stored value
        // untouched.
        if (!scheduleMain.dayLabels[ScheduleMain.cellWidthA].equals(scheduleMain.inputText)) {
            scheduleMain.calendarHelper.putString(
                    scheduleMain.prefKeys[ScheduleMain.cellWidthA], scheduleMain.inputText);
            scheduleMain.dayLabels[ScheduleMain.cellWidthA] = scheduleMain.inputText;
            scheduleMain.needRefresh = 1;
        } else {
            Toast.makeText(scheduleMain.context, "변경된 내용이 없습니다  !",
                    Toast.LENGTH_SHORT).show();
        }

        // These steps run in both branches, so the editor always closes.
        scheduleMain.editState = 0;
        scheduleMain.memoEditText.clearFocus();
        scheduleMain.hideKeyboard(scheduleMain.memoEditText);
        scheduleMain.updateDayLabels();
        scheduleMain.updateNotification();
        scheduleMain.applyPendingChange();
    }
}
