/*
 * Handles this button in ScheduleMain. It stops any running speech recognizer and saves the memo
 * when inputMode is 1, then restores the mode kept in editType. Unless an early check stops it, it
 * opens AlarmSet 500 ms later through OpenAlarmSetRunnable.
 */
package com.welvotec.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

class CancelClickListener implements View.OnClickListener {
final ScheduleMain scheduleMain;
CancelClickListener(ScheduleMain scheduleMain) {
    this.scheduleMain = scheduleMain;
}

public void onClick(final View activeButton) {
    ScheduleMain.editorState = 0;
    // When micState is not 4, the mic is drawn as off and the recognizer is stopped, cancelled and
    // destroyed. Any failure there is only logged.
    if (scheduleMain.micState != 4) {
        scheduleMain.micButton.setBackgroundResource(R.drawable.mic_off);
        scheduleMain.micLabel.setTextColor(ContextCompat.getColor(scheduleMain.context, R.color.gray4));
        try {
            scheduleMain.micRecognizer.stopListening();
            scheduleMain.micRecognizer.cancel();
            scheduleMain.micRecognizer.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // A day of 0 or a currentYear of 0 ends the click here after a toast, before any save or mode
    // change.
    if (scheduleMain.datePicker.getDay() == 0 || ScheduleMain.currentYear == 0) {
        Toast.makeText(scheduleMain.context, "취소버튼을 누른후,  천천히 다시 한번 해보세요  !", Toast.LENGTH_SHORT).show();
        return;
    }
    // inputMode is cleared before saving, so a second click does not save again and shows the
    // no-change toast instead.
    if (scheduleMain.inputMode == 1) {
        scheduleMain.inputMode = 0;
        scheduleMain.saveMemo(scheduleMain.datePicker);
    } else {
        Toast.makeText(scheduleMain.context, "저장후, 알림설정 기능입니다.\n변경된 내용이 없습니다 !", Toast.LENGTH_SHORT).show();
    }
    // With editType 114 and an empty day, the mode is restored but no alarm screen is opened.
    if (scheduleMain.editType == 114 && scheduleMain.datePicker.isEmptyDay()) {
        scheduleMain.hideKeyboard(scheduleMain.contentEditText);
        scheduleMain.changeMode(scheduleMain.editType);
        return;
    }
    scheduleMain.hideKeyboard(scheduleMain.contentEditText);
    scheduleMain.changeMode(scheduleMain.editType);
    // OpenAlarmSetRunnable runs 500 ms after the keyboard is hidden and the mode has changed.
    new Handler(Looper.getMainLooper()).postDelayed(new OpenAlarmSetRunnable(this), 500);
}
}
