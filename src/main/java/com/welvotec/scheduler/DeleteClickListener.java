/*
 * Click handler that empties the parent ScheduleMain's content field, puts the cursor at position
 * 0 and shows a short toast.
 */
package com.welvotec.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

class DeleteClickListener implements android.view.View.OnClickListener {

    final /* synthetic */ ScheduleMain scheduleMain;

    DeleteClickListener(ScheduleMain parent) {
        this.scheduleMain = parent;
    }

    @Override public void onClick(View view) {
        scheduleMain.contentEditText.setText("");
        scheduleMain.contentEditText.setSelection(0);
        Toast toast = Toast
                .makeText(scheduleMain.context,
                        "삭제", Toast.LENGTH_SHORT);
        toast.show();
        // The main-looper Handler runs ToastCancelTask2 after 300 ms, which cancels the toast well
        // before its short duration would end.
        new Handler(Looper.getMainLooper()).postDelayed(new ToastCancelTask2(this, toast), 300);
    }
}
