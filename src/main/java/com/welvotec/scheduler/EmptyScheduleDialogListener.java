package com.welvotec.scheduler;

import android.content.DialogInterface;

// [해설] 아무 동작도 하지 않는 다이얼로그 버튼 리스너
class EmptyScheduleDialogListener implements
        DialogInterface.OnClickListener {
    final ScheduleMain main;

    EmptyScheduleDialogListener(ScheduleMain activity) {
        this.main = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
