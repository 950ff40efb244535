package com.welvotec.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

// [해설] 클릭 시 10ms 후 AlarmSetFocusTask 를 실행하는 리스너
class DelayedClickListener implements View.OnClickListener {
    final AlarmSet alarmSet;

    DelayedClickListener(AlarmSet outerInstance) {
        this.alarmSet = outerInstance;
    }

    @Override
    public void onClick(View v) {
        // Posting runs AlarmSetFocusTask on the main thread at least 10 ms after this click
        // handler returns.
        new Handler(Looper.getMainLooper()).postDelayed(new AlarmSetFocusTask(this), 10);
    }
}
