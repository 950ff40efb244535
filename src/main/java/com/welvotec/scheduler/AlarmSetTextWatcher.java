/*
 * Recomputes the weekday once the year field holds exactly four characters, and then hides the
 * keyboard, using inputIncomplete on the AlarmSet to carry the result from onTextChanged to
 * afterTextChanged.
 */
package com.welvotec.scheduler;

import android.text.Editable;
import android.text.TextWatcher;

	class AlarmSetTextWatcher implements TextWatcher {
		final AlarmSet alarmSet;
		
		AlarmSetTextWatcher(AlarmSet alarmSet) {
			this.alarmSet = alarmSet;
		}
		
        @Override
        public void afterTextChanged(Editable s) {
            // inputIncomplete = 1 인경우 (입력 중 정확하지 않으므로) 무시 한다.
            if(alarmSet.inputIncomplete == 0) {
                alarmSet.hideKeyboard(alarmSet.yearField);
            }
        }
        
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reset on every change, because a TextWatcher gets onTextChanged before
            // afterTextChanged; the flag set here decides whether the keyboard is hidden.
            alarmSet.inputIncomplete = 0;
            
            // only a complete four-digit year is used
            if(alarmSet.yearField.getText().toString().length() != 4) {
                alarmSet.inputIncomplete = 1;
                return;
            }
            else if(alarmSet.inputIncomplete == 0) {
            	// All three fields are read directly, whatever text triggered the call.
            	alarmSet.updateDayOfWeek(Integer.parseInt(alarmSet.yearField.getText().toString())
                        ,Integer.parseInt(alarmSet.monthField.getText().toString())
                        ,Integer.parseInt(alarmSet.dateField.getText().toString()));
            }
        }
    }
