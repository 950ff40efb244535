/*
 * Clears the static editorState and, unless micState is 4, shows the mic as off and releases
 * micRecognizer. A zero year in datePicker or in currentYear stops everything after that with a
 * toast. A save happens only when inputMode is 1; otherwise a toast is shown. Every path past the
 * year check hides the keyboard and calls changeMode(editType), and only the last path posts
 * DelayedItemLoader.
 */
package com.welvotec.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

/**
     * Stops speech recognition, saves the edited item if it changed,
     * switches back to the current view and, when still on the same
     * month (and week), reopens the edit dialog after a short delay.
     *
     */
class VoiceStopClickListener implements View.OnClickListener {
    final ScheduleMain scheduleMain;

    VoiceStopClickListener(ScheduleMain main) {
        scheduleMain = main;
    }

    @Override
    public void onClick(View view) {
        ScheduleMain.editorState = 0;
        if (scheduleMain.micState != 4) {
            scheduleMain.micButton.setBackgroundResource(
                    R.drawable.mic_off);
            scheduleMain.micLabel.setTextColor(
                    ContextCompat.getColor(scheduleMain.context, R.color.gray4));
            try {
                // Stop, cancel and destroy run in that order; a failure is only printed, so the
                // rest of the click still runs.
                scheduleMain.micRecognizer.stopListening();
                scheduleMain.micRecognizer.cancel();
                scheduleMain.micRecognizer.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This check comes before any save or mode change, so a zero year leaves the item unsaved.
        if (scheduleMain.datePicker.getYear() == 0 || ScheduleMain.currentYear == 0) {
            Toast.makeText(scheduleMain.context,
                    "취소버튼을 누른후,  천천히 다시 한번 해보세요  !", Toast.LENGTH_SHORT).show();
            return;
        }

        if (scheduleMain.inputMode == 1) {
            // inputMode is cleared before saveMemo runs.
            scheduleMain.inputMode = 0;
            scheduleMain.saveMemo(scheduleMain.datePicker);
        } else {
            Toast.makeText(scheduleMain.context,
                    "저장후, 색상설정 기능입니다.\n변경된 내용이 없습니다 !",
                    Toast.LENGTH_SHORT).show();
        }
        // A different month in datePicker than currentMonth skips reopening the dialog.
        if (scheduleMain.datePicker.getMonth() != scheduleMain.currentMonth) {
            scheduleMain.hideKeyboard(scheduleMain.contentEditText);
            scheduleMain.changeMode(scheduleMain.editType);
            return;
        }

        // Mode 114 also skips reopening when datePicker reports a six-week layout.
        if (scheduleMain.editType == 114 && scheduleMain.datePicker.isSixWeek()) {
            scheduleMain.hideKeyboard(scheduleMain.contentEditText);
            scheduleMain.changeMode(scheduleMain.editType);
            return;
        }

        scheduleMain.hideKeyboard(scheduleMain.contentEditText);
        scheduleMain.changeMode(scheduleMain.editType);
        // Reached only with the same month and not the six-week case in mode 114; the loader then
        // runs on the main thread 500 ms after changeMode.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedItemLoader(this), 500L);
    }
}
