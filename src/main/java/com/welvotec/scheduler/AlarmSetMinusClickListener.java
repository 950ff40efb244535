package com.welvotec.scheduler;

import android.view.View;
import android.widget.EditText;

class AlarmSetMinusClickListener implements View.OnClickListener{
    final AlarmSet alarmSet;
    AlarmSetMinusClickListener(AlarmSet alarmSet) {
        this.alarmSet = alarmSet;
    }
    @Override
    public void onClick(View v) {

        // 10분 감소
        int min;
        try {
            min = Integer.parseInt(alarmSet.minField.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        // Example: "05" drops to -5 and wraps to 50 below. An empty or non-numeric field is left
        // unchanged.
        min = min - 10;
        // 0 미만이면 50분으로 순환
        if (min < 0) min = 60 - 10;
        // 두 자리로 표시
        if (min < 10)
            alarmSet.minField.setText("0" + String.valueOf(min));
        else
            alarmSet.minField.setText(String.valueOf(min));
    }
}
