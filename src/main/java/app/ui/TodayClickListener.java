package app.ui;

import android.icu.util.Calendar;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

class TodayClickListener implements View.OnClickListener {

  final PeriodDialog owner;

  TodayClickListener(PeriodDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    try {
      // 오늘의 날짜를 가져옵니다.
      Date now = new Date();
      owner.yearLabel = new SimpleDateFormat("yyyy-MM-dd").format(now);
      // 오늘날짜의 연과 월을 산출합니다.
      owner.year = Integer.parseInt(owner.yearLabel.substring(0, 4));
      // Characters 5-6 of "yyyy-MM-dd" are the month. It is made zero-based for Calendar, so "03"
      // becomes 2.
      owner.month = Integer.parseInt(owner.yearLabel.substring(5, 7));
      owner.month--;
      // Calendar 객체를 재설정하여 오늘 날짜가 포함된 달로 이동합니다.
      owner.calendar = Calendar.getInstance();
      owner.calendar.set(Calendar.YEAR, owner.year);
      owner.calendar.set(Calendar.MONTH, owner.month);
      // The calendar starts at the 1st of today's month. The color reset below is posted even when
      // the reload throws.
      owner.calendar.set(Calendar.DATE, 1);
      // 시작일 선택 초기화
      owner.selectedDay = 0;
      // 달력을 재생성하고 기간 정보를 다시 로드합니다.
      owner.fillCalendar();
      owner.loadPeriods();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // 버튼의 색상을 다르게 보여주고 원래색상으로 복원시킵니다.
    new Handler(Looper.getMainLooper()).postDelayed(new ResetBackgroundRunnable(this), 200);
  }
}
