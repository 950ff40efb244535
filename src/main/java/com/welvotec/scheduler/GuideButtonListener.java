/*
 * Switches ScheduleMain to mode 115 and records lastView 2 both in memory and in preferences. It
 * then shows a message dialog each time until its positive button is pressed.
 */
package com.welvotec.scheduler;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class GuideButtonListener implements View.OnClickListener {
    final ScheduleMain scheduleMain;

    GuideButtonListener(ScheduleMain main) {
        scheduleMain = main;
    }

    @Override
    public void onClick(View view) {
        ScheduleMain.lastView = 2;
        // Persisting "Lview" keeps the choice across restarts; commit writes synchronously.
        scheduleMain.context.getSharedPreferences("LastValFile", Context.MODE_PRIVATE)
                .edit()
                .putInt("Lview", 2)
                .commit();
        // Runs only when not already in mode 115. The current cellHeight is saved in editType so
        // that ScheduleDialogOkListener and ScheduleSaveListener can later return to it with
        // changeMode.
        if (scheduleMain.cellHeight != 115) {
            // When monthAnchor is 1 and originDay is nonzero, the origin month and day are
            // restored before switching.
            if (scheduleMain.monthAnchor == 1 && scheduleMain.originDay != 0) {
                scheduleMain.currentMonth = scheduleMain.originMonth;
                scheduleMain.dayOfMonth = scheduleMain.originDay;
            }

            scheduleMain.editType = scheduleMain.cellHeight;
            scheduleMain.changeMode(115);
        }

        // day_guide defaults to 0, so the dialog shows until GuideDismissListener2 stores 1; a
        // dismissal by any other means leaves it at 0.
        if (scheduleMain.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("day_guide", 0) == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(scheduleMain.context);
            builder.setMessage(
                    "\n● 알아두세요 !\n\n화면 하단 높낮이가 맞지않아\n\n내용이 다 안보이거나\n\n\n하단에 빈공간이 많이 생겼다면\n\n화면하단 - 설정에 있는, 일뷰\n\n화면 하단 높이 조절을 해보세요.\n");
            builder.setPositiveButton(
                    "다시 안보기는     [ 여 기 ]   클릭",
                    new GuideDismissListener2(this));
            AlertDialog dialog = builder.create();
            dialog.show();
            // The message and button views are looked up after show, because an AlertDialog builds
            // them only when it is shown.
            TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
            messageText.setTextSize(18.0F);
            Button positiveButton = (Button) dialog.findViewById(android.R.id.button1);
            positiveButton.setTextSize(18.0F);
        }
    }
}
