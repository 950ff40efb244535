/*
 * Resets AlarmSet's date entry to today. It makes visible the date views that SelectToggleListener
 * hides, fills the year, month and date fields from the current date, and recomputes the weekday
 * display through updateDayOfWeek. It then clears all seven weekday flags and their label
 * backgrounds, leaving the repeat radios as they are. An exception is printed and skips whatever
 * steps remain.
 */
package com.welvotec.scheduler;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

// [해설] 클릭 시 날짜 필드를 오늘 날짜로 리셋하고 모든 요일 선택 해제
class TodayResetListener implements View.OnClickListener {
	final AlarmSet alarmSet;

	TodayResetListener(AlarmSet alarmSetClass) {
		this.alarmSet = alarmSetClass;
	}

	@Override
	public void onClick(View v) {
		try {
			alarmSet.yearField.setVisibility(View.VISIBLE);
			alarmSet.monthField.setVisibility(View.VISIBLE);
			alarmSet.dateField.setVisibility(View.VISIBLE);
			alarmSet.dayOfWeekView.setVisibility(View.VISIBLE);
			alarmSet.hyphen1Label.setVisibility(View.VISIBLE);
			alarmSet.hyphen2Label.setVisibility(View.VISIBLE);
			alarmSet.ymdLeftLayout.setVisibility(View.VISIBLE);
			alarmSet.ymdRightLayout.setVisibility(View.VISIBLE);

			// [해설] 현재 날짜를 날짜 필드에 설정하고, 요일 플래그 모두 해제
			Date d = new Date();
			// The pattern yields a fixed ten-character string, so substrings 0-4, 5-7 and 8-10 are
			// the year, the two-digit month and the two-digit day; dateText keeps the whole
			// string.
			SimpleDateFormat s1 = new SimpleDateFormat("yyyy-MM-dd");
			alarmSet.dateText = s1.format(d);
			alarmSet.yearField.setText(alarmSet.dateText.substring(0, 4));
			alarmSet.monthField.setText(alarmSet.dateText.substring(5, 7));
			alarmSet.dateField.setText(alarmSet.dateText.substring(8, 10));
			// The numbers are parsed back from the fields just filled, so a leading zero
			// disappears: a month field of "03" passes 3.
			alarmSet.updateDayOfWeek(Integer.parseInt(alarmSet.yearField.getText().toString()),
					Integer.parseInt(alarmSet.monthField.getText().toString()),
					Integer.parseInt(alarmSet.dateField.getText().toString()));
			// Weekday flags are cleared after the date is set, so a weekly selection made through
			// the day labels does not survive the reset.
			alarmSet.sunFlag = 0;
			alarmSet.monFlag = 0;
			alarmSet.tueFlag = 0;
			alarmSet.wedFlag = 0;
			alarmSet.thuFlag = 0;
			alarmSet.friFlag = 0;
			alarmSet.satFlag = 0;

			alarmSet.sunLabel.setBackgroundResource(R.drawable.editbox);
			alarmSet.monLabel.setBackgroundResource(R.drawable.editbox);
			alarmSet.tueLabel.setBackgroundResource(R.drawable.editbox);
			alarmSet.wedLabel.setBackgroundResource(R.drawable.editbox);
			alarmSet.thuLabel.setBackgroundResource(R.drawable.editbox);
			alarmSet.friLabel.setBackgroundResource(R.drawable.editbox);
			alarmSet.satLabel.setBackgroundResource(R.drawable.editbox);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
