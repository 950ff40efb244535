/*
 * Turns a newline typed into the memo input into a search. When the text ends in a newline and
 * differs from the last query, the newline is stripped and the result stored as lastSearchQuery.
 * Focus and keyboard are then dropped, and the search button shows a loading background.
 * DelayedClickRunnable clicks that button 70 ms later.
 */
package com.welvotec.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

class ScheduleNewlineTextWatcher implements TextWatcher {
    final ScheduleMain scheduleMain;

    ScheduleNewlineTextWatcher(ScheduleMain scheduleMain) {
        this.scheduleMain = scheduleMain;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0 && s.subSequence(s.length() - 1, s.length()).toString().equalsIgnoreCase("\n") && !scheduleMain.lastSearchQuery.equals(scheduleMain.memoInput.getText().toString())) {
            String temp = this.scheduleMain.memoInput.getText().toString();
            // Drops only the final character, so "lunch\n" becomes "lunch".
            temp = temp.substring(0, temp.length() - 1);
            scheduleMain.memoInput.setText(temp);
            scheduleMain.lastSearchQuery = temp;
            scheduleMain.memoInput.clearFocus();
            scheduleMain.hideKeyboard(scheduleMain.memoInput);
            scheduleMain.btn_cansearch.setBackgroundResource(R.drawable.loading);
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedClickRunnable(this), 70);
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
