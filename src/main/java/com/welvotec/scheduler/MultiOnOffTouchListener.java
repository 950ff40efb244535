package com.welvotec.scheduler;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Marks the memo as changed when the user edits it, so saveMemo writes it on leaving. While
 * selectSlot or a page change loads a page's text, updatingUi is 0 and the load is not counted as
 * an edit.
 */
class MultiOnOffTouchListener implements TextWatcher {
    final AlarmNoti alarmNoti;

    MultiOnOffTouchListener(AlarmNoti alarmNoti) {
        this.alarmNoti = alarmNoti;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (alarmNoti.updatingUi == 1) alarmNoti.memoDirty = 1;
    }
}
