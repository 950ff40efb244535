/*
 * Switches ScheduleMain into the work schedule mode, which uses yellow where the personal mode
 * uses green. It first posts a BackgroundResetTask and stops there if mode 1 is already active.
 * Otherwise it may show a guide dialog, saves and sets the mode, recolors the header and the tab
 * labels, reloads the special-day settings into a new LunarCalendar, refills the month, and
 * refreshes the views and notifications.
 */
package com.welvotec.scheduler;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.model.LunarCalendar;

class WorkModeListener implements View.OnClickListener {
    final ScheduleMain main;

    WorkModeListener(ScheduleMain m) { this.main = m; }

    @Override
    public void onClick(View v) {
        // The reset task is posted before the mode check, so it runs even when the mode is already
        // active.
        new Handler(Looper.getMainLooper()).postDelayed(new BackgroundResetTask(this), 200);

        // Tapping while already in this mode exits here, so the dialog, the reload and the refresh
        // happen only on a real switch.
        if (ScheduleMain.altDaySetMode == 1)
            return;

        // The guide appears whenever work_guide in SetValFile is not 5, and its positive button
        // hands off to WorkGuideDismissListener.
        if (main.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("work_guide", 0) != 5) {
            AlertDialog.Builder adBuilder = new AlertDialog.Builder(main.context);
            adBuilder.setMessage( "\n"+ "\u25CF 업무용 일정관리 활용법 !" + "\n\n" +
                    "일정이  많은경우   개인 일정과," + "\n\n" +
                    "업무용 일정을   따로 구분하여" + "\n\n" +
                    "관리합니다. (데이터도 구분됨)" +"\n\n\n" +
                    "개인용(녹색띠), 업무용(노랑띠)" + "\n" +
                    "사용법은 동일하며, 위젯에서는 " + "\n\n" +
                    "위젯마다 개인용, 업무용" + "\n" +
                    "구분 설정이 가능합니다.\n"
            );
            adBuilder.setPositiveButton("다시 안보기는     [ 여 기 ]   클릭", new WorkGuideDismissListener(this));
            AlertDialog workGuideDialog = adBuilder.create();
            // Text sizes are set after show, once the dialog's message and button views exist.
            workGuideDialog.show();
            ((TextView)workGuideDialog.findViewById(android.R.id.message)).setTextSize(18);
            ((Button)workGuideDialog.findViewById(android.R.id.button1)).setTextSize(18);
        }

        main.context.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).edit().putInt("sch_gbn", 1).commit();  /** 업무용 구분값 저장 */

        // The calls below run with the mode already set to 1.
        ScheduleMain.altDaySetMode = 1;

        // The hint changes only when cellHeight is exactly 113.
        if (main.cellHeight == 113)
            main.hadanMonthPlanText.setHint("[ 월 전용 메모 ] 없음" +"\n"+"* 클릭 : 메모장 전체" + "\n\n◀ 좌측클릭 :" +"\n"+"     카톡으로 일정공유");

        main.workScheduleText.setTextColor(Color.rgb(83, 72, 47));
        main.workScheduleText.setTypeface(null, Typeface.BOLD);
        main.workScheduleText.setBackgroundColor(ContextCompat.getColor(main.context, R.color.yellow7));
        main.personalText.setTextColor(Color.rgb(100, 100, 100));
        main.personalText.setBackgroundColor(ContextCompat.getColor(main.context, R.color.manbogibg));
        main.personalText.setTypeface(null, Typeface.NORMAL);

        main.footerButton.setBackgroundColor(Color.rgb(238, 209, 127));
        main.prevYearButton.setBackgroundColor(Color.rgb(238, 209, 127));
        main.prevMonthButton.setBackgroundColor(Color.rgb(238, 209, 127));
        main.yearMonthLayout.setBackgroundColor(Color.rgb(238, 209, 127));
        main.yearLabel.setBackgroundColor(Color.rgb(238, 209, 127));
        main.nextMonthButton.setBackgroundColor(Color.rgb(238, 209, 127));
        main.nextYearButton.setBackgroundColor(Color.rgb(238, 209, 127));
        main.adLayout.setBackgroundColor(Color.rgb(238, 209, 127));

        // The day-set files are prepared before Zdayset is read. A null result becomes an empty
        // string so that parseEntries always receives text.
        main.createDaySetFiles();
        String conditionStr = main.calendarHelper.getString("Zdayset");
        if (conditionStr == null) conditionStr = "";
        /* 특정일 설정값을 저장한 파일 읽기 및 세팅 (<특정일 설정기능> 관련) */
        main.anniversaryItems = main.calendarHelper.parseEntries(conditionStr);
        // Must follow parseEntries, because the calendar is built from the freshly parsed
        // anniversaryItems.
        main.calendarHelper2 = new LunarCalendar(main.context, main.anniversaryItems);  /** 특정일 설정값 적용 */
        main.fillMonthDays();

        // dirtyFlag is set before changeMode and refreshViews run.
        main.dirtyFlag = 1;
        // changeMode gets the current cellHeight unchanged. After it, the views, today's
        // notification and the notification are refreshed, in that order.
        main.changeMode(main.cellHeight);
        main.refreshViews(false);
        main.showTodayNotification();
        main.updateNotification();
    }
}
