/*
 * Cuts the content editor's text: it copies the text to the system clipboard as plain text, then
 * clears the editor. It shows a short toast and hands that toast to ToastCancelRunnable2, which is
 * posted to run after 300 ms.
 */
package com.welvotec.scheduler;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

class CopyTextClickListener implements View.OnClickListener {
    final ScheduleMain scheduleMain;

    CopyTextClickListener(ScheduleMain scheduleMain) {
        this.scheduleMain = scheduleMain;
    }

    @Override
    public void onClick(View v) {
        String text = scheduleMain.contentEditText.getText().toString();
        ClipboardManager clipboard = (ClipboardManager) scheduleMain.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The first argument is only the clip's user-visible label; the copied content is the
        // second argument.
        ClipData clip = ClipData.newPlainText("이지플래너", text);
        clipboard.setPrimaryClip(clip);
        scheduleMain.contentEditText.setText("");
        scheduleMain.contentEditText.setSelection(0);
        final Toast toast = Toast.makeText(scheduleMain.context, "잘라내기", Toast.LENGTH_SHORT);
        toast.show();
        new Handler(Looper.getMainLooper()).postDelayed(new ToastCancelRunnable2(this, toast), 300);
    }
}
