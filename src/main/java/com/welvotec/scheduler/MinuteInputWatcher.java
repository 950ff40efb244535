/*
 * Text watcher for AlarmSet's minField that cuts back values above 59 and hides the keyboard once
 * the minute entry can't take more digits.
 */
package com.welvotec.scheduler;

import android.text.Editable;
import android.text.TextWatcher;

//###############################################################################
class MinuteInputWatcher implements TextWatcher {
	final AlarmSet owner;
	MinuteInputWatcher(AlarmSet outer) { owner = outer; }
	public void afterTextChanged(Editable s) {
		// Empty text is skipped. Non-numeric text makes parseInt throw, and the exception is
		// caught and only printed.
		try {
			if (owner.minField.getText().toString().length()<1)
			{
		 	}
			else
		 	{
             String numText = owner.minField.getText().toString();
             int minute = Integer.parseInt(numText);
             // A value over 59 keeps only its first digit: 75 becomes 7, with the cursor at the
             // end. That setText fires this watcher again, and the 7 then hides the keyboard.
             if (minute > 59) { // 59판정
            	owner.minField.setText(numText.substring(0, 1));
             	owner.minField.setSelection(owner.minField.length());
             	return;
             }
             int num = Integer.parseInt(owner.minField.getText().toString());
             // Two digits, or a single digit from 6 to 9, ends entry: 3 waits for a second digit,
             // while 7 or 05 hides the keyboard.
             if (owner.minField.getText().toString().length()==2 || (num>5 && num<10) ) owner.hideKeyboard(owner.minField);
		 	}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {} 
	public void onTextChanged(CharSequence s, int start, int before, int count) {} 
}
