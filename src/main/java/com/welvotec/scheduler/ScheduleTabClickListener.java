/*
 * Handles a tab click that moves ScheduleMain from alternate day-set mode 1 to mode 0. It saves
 * the mode as sch_gbn in the LastValFile preferences and gives the personal tab and header bar the
 * personal-mode styling. It rebuilds the anniversary entries from the dayset string through
 * calendarHelper and a new LunarCalendar. It then refills and redraws the month and refreshes the
 * notifications, while a background-color task is posted to run 200 ms later on the main looper.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.model.LunarCalendar;

class ScheduleTabClickListener implements View.OnClickListener {
  final ScheduleMain scheduleMain;

  ScheduleTabClickListener(ScheduleMain scheduleMain) {
    this.scheduleMain = scheduleMain;
  }

  @Override
  public void onClick(View view) {
    // Only mode 1 proceeds, so a click while already in mode 0 does nothing and the calendar is
    // not rebuilt.
    if (ScheduleMain.altDaySetMode != 1) return;

    new Handler(Looper.getMainLooper()).postDelayed(new BackgroundColorTask(this), 200L);

    // commit() writes the preference synchronously, so sch_gbn is stored as 0 before the static
    // mode field changes.
    scheduleMain.context.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).edit().putInt("sch_gbn", 0).commit();
    ScheduleMain.altDaySetMode = 0;

    // The memo hint is reset only when cellHeight is exactly 113.
    if (scheduleMain.cellHeight == 113) {
      scheduleMain.hadanMonthPlanText.setHint("[ 월 전용 메모 ] 없음\n* 클릭 : 메모장 전체\n\n◀ 좌측클릭 :\n     카톡으로 일정공유");
    }

    // The personal tab is highlighted in bold on yellow7, and the work tab drops back to normal
    // grey text.
    scheduleMain.personalText.setTextColor(Color.rgb(83, 72, 47));
    scheduleMain.personalText.setBackgroundColor(ContextCompat.getColor(scheduleMain.context, R.color.yellow7));
    scheduleMain.personalText.setTypeface(null, Typeface.BOLD);

    scheduleMain.workScheduleText.setTextColor(Color.rgb(100, 100, 100));
    scheduleMain.workScheduleText.setBackgroundColor(ContextCompat.getColor(scheduleMain.context, R.color.manbogibg));
    scheduleMain.workScheduleText.setTypeface(null, Typeface.NORMAL);

    scheduleMain.footerButton.setBackgroundColor(Color.rgb(194, 218, 104));
    scheduleMain.prevYearButton.setBackgroundColor(Color.rgb(194, 218, 104));
    scheduleMain.prevMonthButton.setBackgroundColor(Color.rgb(194, 218, 104));
    scheduleMain.yearMonthLayout.setBackgroundColor(Color.rgb(194, 218, 104));
    scheduleMain.yearLabel.setBackgroundColor(Color.rgb(194, 218, 104));
    scheduleMain.nextMonthButton.setBackgroundColor(Color.rgb(194, 218, 104));
    scheduleMain.nextYearButton.setBackgroundColor(Color.rgb(194, 218, 104));
    scheduleMain.adLayout.setBackgroundColor(Color.rgb(194, 218, 104));

    scheduleMain.createDaySetFiles();

    String dayset = scheduleMain.calendarHelper.getString("dayset");
    // A missing dayset entry is treated as empty so parseEntries never receives null.
    if (dayset == null) dayset = "";
    // anniversaryItems must be rebuilt before the new LunarCalendar is built, because that list is
    // passed to it.
    scheduleMain.anniversaryItems = scheduleMain.calendarHelper.parseEntries(dayset);
    scheduleMain.calendarHelper2 = new LunarCalendar(scheduleMain.context, scheduleMain.anniversaryItems);

    // The month is refilled with the new entries and dirtyFlag is set to 1 before changeMode and
    // refreshViews redraw.
    scheduleMain.fillMonthDays();
    scheduleMain.dirtyFlag = 1;
    scheduleMain.changeMode(scheduleMain.cellHeight);
    scheduleMain.refreshViews(false);
    scheduleMain.showTodayNotification();
    scheduleMain.updateNotification();
  }
}
