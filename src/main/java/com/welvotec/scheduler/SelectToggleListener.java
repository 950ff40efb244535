/*
 * Clicking AlarmSet's Friday label first forces weekly repetition when once, monthly or yearly is
 * checked. It then hides the date inputs, hyphens and side layouts with INVISIBLE, so they keep
 * their space; TodayResetListener makes the same views visible again.
 */
package com.welvotec.scheduler;

import android.view.View;

// [해설] 금요일 라벨 클릭: 1회/월별/매년이 선택돼 있으면 주별로 바꾸고 날짜 입력을 숨긴 뒤 금요일 선택 상태 반전
class SelectToggleListener implements View.OnClickListener {
    final AlarmSet alarmSet;

    SelectToggleListener(AlarmSet outerInstance) {
        this.alarmSet = outerInstance;
    }

    @Override
    public void onClick(View v) {
        if (alarmSet.onceRadio.isChecked() || alarmSet.monthlyRadio.isChecked() || alarmSet.yearlyRadio.isChecked()) {
            alarmSet.weeklyRadio.setChecked(true);
            alarmSet.yearField.setVisibility(View.INVISIBLE);
            alarmSet.monthField.setVisibility(View.INVISIBLE);
            alarmSet.dateField.setVisibility(View.INVISIBLE);
            alarmSet.dayOfWeekView.setVisibility(View.INVISIBLE);
            alarmSet.hyphen1Label.setVisibility(View.INVISIBLE);
            alarmSet.hyphen2Label.setVisibility(View.INVISIBLE);

            alarmSet.ymdLeftLayout.setVisibility(View.INVISIBLE);
            alarmSet.ymdRightLayout.setVisibility(View.INVISIBLE);
        }
        // friFlag flips on every click whatever radio was checked. Any value other than 0 counts
        // as set and becomes 0, with the label background switched to match.
        if (alarmSet.friFlag == 0) {
            alarmSet.friFlag = 1;
            alarmSet.friLabel.setBackgroundResource(R.drawable.checked);
        } else {
            alarmSet.friFlag = 0;
            alarmSet.friLabel.setBackgroundResource(R.drawable.editbox);

        }
    }

}
