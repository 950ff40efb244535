package com.welvotec.scheduler;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Marks the memo pad's page as edited (editState 1), so leaving with back asks to save it. Loading a
 * page's text also passes here; the callers that load one set editState back to 0 afterwards.
 */
class MemoPadTextWatcher implements TextWatcher {
    final ScheduleMain scheduleMain;

    MemoPadTextWatcher(ScheduleMain scheduleMain) {
        this.scheduleMain = scheduleMain;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        scheduleMain.editState = 1;
    }

    public void afterTextChanged(Editable s) {
    }
}
