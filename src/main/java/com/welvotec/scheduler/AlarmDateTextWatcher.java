package com.welvotec.scheduler;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Calendar;

class AlarmDateTextWatcher implements TextWatcher
{
	final AlarmSet alarmSet;
	AlarmDateTextWatcher(AlarmSet returnCaller)
	{
		alarmSet = returnCaller;
	}

	/**
	 * Hides the keyboard when the month has two digits or is above 2, since no valid month starts
	 * with 3 to 9. It is not hidden when onTextChanged has just corrected a value (inputIncomplete 1).
	 */
	public void afterTextChanged(Editable s)
	{
		if((alarmSet.monthField.getText().toString().length()==2 &&
				alarmSet.inputIncomplete==0) ||
				(alarmSet.enteredMonth>2 && alarmSet.inputIncomplete==0))
		{
			alarmSet.hideKeyboard(alarmSet.monthField);
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{

	}

	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// An emptied month becomes "1"; setText calls this watcher again, and that call does the
		// checks.
		if(alarmSet.monthField.getText().toString().length() == 0)
		{
			alarmSet.monthField.setText("1");
			alarmSet.monthField.setSelection(alarmSet.monthField.length());
			return;
		}

		// inputIncomplete 1 marks that a value was corrected during this call.
		alarmSet.inputIncomplete = 0;
		String tempText = alarmSet.monthField.getText().toString();
		alarmSet.enteredMonth = Integer.parseInt(tempText);
		// A month outside 1 to 12, e.g. 0 or 13, is replaced with 12.
		if(alarmSet.enteredMonth<1 || alarmSet.enteredMonth>12)
		{
			alarmSet.inputIncomplete = 1;
			alarmSet.monthField.setText("12");
			return;
		}

		tempText = alarmSet.dateField.getText().toString();
		alarmSet.enteredDay = Integer.parseInt(tempText);
		// The day is clamped to the month length: 31 for these months, 30 for 4, 6, 9 and 11.
		if((alarmSet.enteredMonth == 1 || alarmSet.enteredMonth == 3 ||
				alarmSet.enteredMonth == 5 || alarmSet.enteredMonth == 7 ||
				alarmSet.enteredMonth == 8 || alarmSet.enteredMonth == 10 ||
				alarmSet.enteredMonth == 12) &&
				alarmSet.enteredDay>31)
		{
			alarmSet.inputIncomplete = 1;
			alarmSet.dateField.setText("31");
			return;
		}

		if((alarmSet.enteredMonth == 4 || alarmSet.enteredMonth == 6 ||
				alarmSet.enteredMonth == 9 || alarmSet.enteredMonth == 11) &&
				alarmSet.enteredDay>30)
		{
			alarmSet.inputIncomplete = 1;
			alarmSet.dateField.setText("30");
			return;
		}

		int yearDays = 365;
		// February uses the year entered in yearField, or the current year while it is not four
		// characters long. 2100 is not leap (divisible by 100); 2000 is (divisible by 400).
		String yearText = alarmSet.yearField.getText().toString();
		int sumYear = yearText.length() == 4 ? Integer.parseInt(yearText) : Calendar.getInstance().get(Calendar.YEAR);
		if((sumYear%4 == 0 && sumYear%100 != 0) || sumYear%400 == 0) yearDays = 366;

		if(yearDays == 365 && alarmSet.enteredMonth == 2 && alarmSet.enteredDay>28)
		{
			alarmSet.inputIncomplete = 1;
			alarmSet.dateField.setText("28");
			return;
		}

		if(yearDays == 366 && alarmSet.enteredMonth == 2 && alarmSet.enteredDay>29)
		{
			alarmSet.inputIncomplete = 1;
			alarmSet.dateField.setText("29");
			return;
		}

		// The weekday is recomputed only when nothing was clamped.
		if(alarmSet.inputIncomplete == 0)
		{
			alarmSet.updateDayOfWeek(Integer.parseInt(alarmSet.yearField.getText().toString()),
					Integer.parseInt(alarmSet.monthField.getText().toString()),
					Integer.parseInt(alarmSet.dateField.getText().toString()));
		}
	}
}
