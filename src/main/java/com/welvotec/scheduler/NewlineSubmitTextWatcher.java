/*
 * Turns a typed newline in ScheduleMain's inputEditText into a search submission. onTextChanged
 * strips the newline, closes the keyboard and shows the loading image, then has
 * SearchButtonClickTask click searchButton 70 ms later. The before and after callbacks do nothing.
 */
package com.welvotec.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

class NewlineSubmitTextWatcher implements TextWatcher {
    final ScheduleMain main;

    NewlineSubmitTextWatcher(ScheduleMain scheduleMain) {
        this.main = scheduleMain;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // A typed newline submits the search instead of staying in the text
        if (charSequence.length() > 0 && charSequence.subSequence(charSequence.length() - 1, charSequence.length()).toString().equalsIgnoreCase("\n")) {
            String obj = this.main.inputEditText.getText().toString();
            // Drops the last character of inputEditText, taken to be the newline just seen; the
            // setText below fires onTextChanged again, which stops at once because the text no
            // longer ends in a newline.
            obj = obj.substring(0, obj.length() - 1);
            this.main.inputEditText.setText(obj);
            this.main.inputEditText.clearFocus();
            this.main.hideKeyboard(this.main.inputEditText);
            this.main.searchButton.setBackgroundResource(R.drawable.loading);
            new Handler(Looper.getMainLooper()).postDelayed(new SearchButtonClickTask(this), 70);
        }
    }
}
