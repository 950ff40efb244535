/*
 * Selects one memo slot in AlarmNoti when its button is tapped. It saves an edited memo first,
 * highlights the chosen button, loads that slot's text read-only, stores the slot under Lmnum2 and
 * refreshes the notification.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.core.content.ContextCompat;

class AlarmNotiItemClickListener implements View.OnClickListener {
private final AlarmNoti alarmNoti;
private final int idx;
AlarmNotiItemClickListener(AlarmNoti alarmNoti, int idx) {
    this.alarmNoti = alarmNoti;
    this.idx = idx;
}

public void onClick(final View itemView) {
    // The memo is saved before the switch because setText below would otherwise replace unsaved
    // edits of the old slot.
    if (alarmNoti.memoDirty == 1) {
        alarmNoti.hideKeyboard(alarmNoti.memoEdit);
        alarmNoti.saveMemo();
    }
    alarmNoti.scrollView.smoothScrollTo(0, 0);
    // updatingUi stays 0 while the slot changes and is set back to 1 at the end.
    alarmNoti.updatingUi = 0;
    alarmNoti.updateButtonColors();
    alarmNoti.memoButtons[idx].setTextColor(ContextCompat.getColor(alarmNoti.context, R.color.noti_sel));
    alarmNoti.selectedSlot = idx;
    alarmNoti.memoEdit.setText(alarmNoti.memoTexts[idx]);
    alarmNoti.memoEdit.setShowSoftInputOnFocus(false);
    alarmNoti.memoEdit.setCursorVisible(false);
    alarmNoti.hideKeyboard(alarmNoti.memoEdit);
    SharedPreferences prefs = alarmNoti.context.getSharedPreferences(alarmNoti.prefsName, Context.MODE_PRIVATE);
    prefs.edit().putInt("Lmnum2", alarmNoti.selectedSlot).commit();
    alarmNoti.updateNotification();
    alarmNoti.updatingUi = 1;
}
}
