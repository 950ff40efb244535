/*
 * Switches the schedule screen to view mode 114 and shows a guide dialog about adjusting the week
 * view's bottom height. It records the last view as 1, both in memory and in the LastValFile
 * preferences. When needed it moves the anchor day for the start of January, then copies the
 * anchor into the displayed month and day before changeMode(114). The dialog appears only while
 * week_guide in SetValFile is 0, and its single button is handled by WeekGuideDialogClickListener.
 */
package com.welvotec.scheduler;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Calendar;

class WeekGuideClickListener implements View.OnClickListener{
    final ScheduleMain scheduleMain;
    WeekGuideClickListener(ScheduleMain scheduleMain){
        this.scheduleMain = scheduleMain;
    }

    @Override
    public void onClick(View v) {
        scheduleMain.lastView = 1;
        scheduleMain.context.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).edit().putInt("Lview", 1).commit();

        // When cellHeight is already 114 the mode switch is skipped, but the guide check below
        // still runs.
        if (scheduleMain.cellHeight != 114) {


            // For month 0 day 1, the weekday of January 1 of currentYear picks the anchor. Sunday
            // (1) moves it to day 2, Tuesday through Saturday (3–7) move it to day + 7, that is
            // 10–14, and Monday (2) leaves it at 1.
            if (scheduleMain.originMonth == 0 && scheduleMain.originDay == 1) {

                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, scheduleMain.currentYear);
                cal.set(Calendar.MONTH, 0);
                cal.set(Calendar.DATE, 1);
                int day = cal.get(Calendar.DAY_OF_WEEK);
                if (day == 1) {
                    scheduleMain.originDay = 2;
                    scheduleMain.dayOfMonth = 2;
                }
                else if (day > 2) {
                    scheduleMain.originDay = day + 7;
                }
            }

            // The anchor month and day are copied into currentMonth and dayOfMonth only when
            // monthAnchor is 1 and the anchor day is non-zero.
            if (scheduleMain.monthAnchor == 1 && scheduleMain.originDay != 0) {
                scheduleMain.currentMonth = scheduleMain.originMonth;
                scheduleMain.dayOfMonth = scheduleMain.originDay;
            }
            scheduleMain.focusMonth = scheduleMain.currentYear;

            scheduleMain.changeMode(114);
        }

        // week_guide 팝업창
        int week_guide = scheduleMain.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("week_guide", 0);
        if (week_guide == 0) {
            AlertDialog.Builder alt_bld = new AlertDialog.Builder(scheduleMain.context);
            alt_bld.setMessage(
                    "\n● 알아두세요 !\n\n" +
                            "화면 하단 높낮이가 맞지않아\n\n" +
                            "내용이 다 안보이거나\n\n" +
                            "\n하단에 빈공간이 많이 생겼다면\n\n" +
                            "화면하단 - 설정에 있는, 주뷰\n\n" +
                            "화면 하단 높이 조절을 해보세요.\n"
            );

            // The dialog has only this button and keeps the default cancel behavior, so back or an
            // outside tap closes it without calling WeekGuideDialogClickListener.
            alt_bld.setPositiveButton("다시 안보기는     [ 여 기 ]   클릭",
                    new WeekGuideDialogClickListener(this));
            AlertDialog alert = alt_bld.create();
            alert.show();

            // 대화상자 객체가 show()되어야 함
            TextView Atitle = (TextView) alert.findViewById(android.R.id.message);
            Atitle.setTextSize(18);

            Button button_ok = (Button) alert.findViewById(android.R.id.button1);
            button_ok.setTextSize(18);

        }
    }
}
