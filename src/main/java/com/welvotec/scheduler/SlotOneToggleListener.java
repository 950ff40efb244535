/*
 * Click handler for the alarm setup. If once, monthly or yearly repeat is selected, it switches to
 * weekly and hides the date inputs, then toggles sunFlag and sunLabel's background.
 */
package com.welvotec.scheduler;

import android.view.View;

class SlotOneToggleListener implements android.view.View.OnClickListener {

    final /* synthetic */ AlarmSet alarmSet;

    SlotOneToggleListener(AlarmSet parent) {
        this.alarmSet = parent;
    }

    @Override public void onClick(View view) {

        // The date views are set INVISIBLE, not GONE, so they keep their layout space and the rest
        // of the screen does not shift.
        if ((alarmSet.onceRadio.isChecked())
                || (alarmSet.monthlyRadio.isChecked())
                || (alarmSet.yearlyRadio.isChecked())) {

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

        // A sunFlag of 0 becomes 1 with the checked background. Any other value, not only 1,
        // becomes 0 with the editbox background.
        if (alarmSet.sunFlag == 0) {
            alarmSet.sunFlag = 1;
            alarmSet.sunLabel.setBackgroundResource(R.drawable.checked);
        } else {
            alarmSet.sunFlag = 0;
            alarmSet.sunLabel.setBackgroundResource(R.drawable.editbox);
        }
    }
}
