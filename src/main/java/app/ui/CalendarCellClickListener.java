package app.ui;

import android.graphics.Color;
import android.view.View;

import com.welvotec.scheduler.R;

class CalendarCellClickListener implements View.OnClickListener {
  final PeriodDialog owner;

  CalendarCellClickListener(PeriodDialog owner) {
    this.owner = owner;
  }

  /**
   * The first tap sets the start day and a later tap sets the end. A tap on a day already in a
   * period selects that period instead.
   */
  @Override
  public void onClick(View v) {
    // 태그로 부터 일자의 값을 가져와서, 실제 달력상에서 인덱스값을 구합니다.
    owner.tappedDay = Integer.parseInt(v.getTag().toString()) + 1;
    if (owner.selectedDay == 0) {
      owner.selectedDay = owner.tappedDay;
    }
    int dayIndex = owner.startOffset + owner.tappedDay - 1;
    // In dayData, row 0 "1" marks a cell inside a period. Rows 1-4 hold its start key, end key,
    // color number and title.
    if (owner.dayData[0][dayIndex].equals("1")) {
      owner.selectedState = 1;
      owner.note = owner.dayData[1][dayIndex] + owner.dayData[2][dayIndex] + owner.dayData[3][dayIndex] + owner.dayData[4][dayIndex];
      // 선택된 기간의 정보를 추출합니다.
      owner.rangeSuffix = owner.dayData[1][dayIndex];
      owner.rangeEndKey = owner.dayData[2][dayIndex];
      owner.periodNote = owner.dayData[3][dayIndex];
      owner.titleEdit.setText(owner.dayData[4][dayIndex].trim());
      owner.titleEdit.setSelection(owner.titleEdit.length());
      owner.clearButtonText();
      // The color number is 1-based, so its button index is one less.
      int colorIdx = Integer.parseInt(owner.dayData[3][dayIndex]);
      owner.colorButtons[colorIdx - 1].setText("√");
      return;
    } else {
      // 선택 후보일자를 설정합니다.
      owner.titleEdit.setText("");
      // 전체 날자에 대하여, 이전에 선택된 날자가 있다면 원래의 상태로 복귀합니다.
      for (int i = 0; i < 42; i++) {
        if (!owner.dayData[0][i].equals("1")) {
          owner.dayCells[i].setBackgroundColor(Color.TRANSPARENT);
        }
      }
      // 이전 날자선택 후보와 이번 후보 사이의 날자중 기간값이 존재하는지 여부를 판단합니다.
      boolean buildError = false;
      // The range is rejected if any day from selectedDay to the tapped day is already in a
      // period, and selection restarts at 0.
      for (int i = owner.selectedDay - 1; i < owner.tappedDay; i++) {
        if (owner.dayData[0][owner.startOffset + i].equals("1")) {
          buildError = true;
          break;
        }
      }
      if (!buildError) {
        // 기간을 추출하기 위한 기초 자료를 산출합니다.
        owner.selectedState = 0;
        // Start 3 and tap 7 give 5 days. A tap before the start gives 0 or less, which moves the
        // start to the tapped day.
        owner.dayCount = owner.tappedDay - owner.selectedDay + 1;
        if (owner.dayCount == 1) {
          for (int i = 0; i < owner.dayCount; i++) {
            owner.dayCells[owner.startOffset + (owner.selectedDay - 1) + i].setBackgroundResource(R.drawable.period2);
          }
          // Keys are "F"/"T" plus year-month-day, with the day zero-padded, e.g. day 5 becomes
          // "05".
          owner.dateKeyPrefix = owner.selectedDay < 10 ? "0" + owner.selectedDay : String.valueOf(owner.selectedDay);
          owner.rangeSuffix = "F" + owner.yearKey + "-" + owner.monthKey + "-" + owner.dateKeyPrefix;
          owner.rangeEndKey = "T" + owner.yearKey + "-" + owner.monthKey + "-" + owner.dateKeyPrefix;
        } else {
          if (owner.dayCount > 1) {
            // 선택 후보일자중 2개이상 일자가 존재하면 아래를 실행합니다.
            for (int i = 0; i < owner.dayCount; i++) {
              owner.dayCells[owner.startOffset + (owner.selectedDay - 1) + i].setBackgroundResource(R.drawable.period2);
            }
            owner.dateKeyPrefix = owner.selectedDay < 10 ? "0" + owner.selectedDay : String.valueOf(owner.selectedDay);
            owner.rangeKey = owner.tappedDay < 10 ? "0" + owner.tappedDay : String.valueOf(owner.tappedDay);
            // The end's year and month start from the shown month on every tap, so a second tap
            // past the month end does not roll them on again.
            owner.yearKeyPadded = owner.yearKey;
            owner.monthKeyPadded = owner.monthKey;
            // An end past daysInMonth wraps into the next month. E.g. daysInMonth 30 and tap 32
            // give day "02" and month+1; past month 12 the month becomes "01" and the year goes up
            // by 1.
            if (owner.tappedDay > owner.daysInMonth) {
              // 선택 후보일자의 마지막값이 그 달의 마지막 날을 넘길때 아래 실행
              owner.rangeKey = (owner.tappedDay - owner.daysInMonth) < 10 ? "0" + (owner.tappedDay - owner.daysInMonth) : String.valueOf(owner.tappedDay - owner.daysInMonth);
              owner.monthKeyPadded = String.valueOf(Integer.parseInt(owner.monthKeyPadded) + 1);
              if (Integer.parseInt(owner.monthKeyPadded) > 12) {
                owner.monthKeyPadded = "01";
                owner.yearKeyPadded = String.valueOf(Integer.parseInt(owner.yearKeyPadded) + 1);
              } else {
                owner.monthKeyPadded = Integer.parseInt(owner.monthKeyPadded) < 10 ? "0" + String.valueOf(owner.monthKeyPadded) : String.valueOf(owner.monthKeyPadded);
              }
            }
            owner.rangeSuffix = "F" + owner.yearKey + "-" + owner.monthKey + "-" + owner.dateKeyPrefix;
            // Only the end key uses the possibly rolled year and month; the start key stays in
            // yearKey/monthKey.
            owner.rangeEndKey = "T" + owner.yearKeyPadded + "-" + owner.monthKeyPadded + "-" + owner.rangeKey;
          } else {
            owner.dayCells[owner.startOffset + (owner.tappedDay - 1)].setBackgroundResource(R.drawable.period2);
            owner.selectedDay = owner.tappedDay;
            owner.tappedDay = 0;
            return;
          }
        }
      } else {
        owner.selectedDay = 0;
      }
    }
  }
}
