/*
 * Copies the ScheduleMain content text to the system clipboard as plain text, shows a short toast,
 * and has ToastCancelRunnable cancel that toast 300 ms later.
 */
package com.welvotec.scheduler;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

class CopyTextListener implements View.OnClickListener {
    final ScheduleMain main;

    CopyTextListener(ScheduleMain m) { this.main = m; }

    @Override
    public void onClick(View v) {
        String toCopyText = main.contentEditText.getText().toString();
        ClipboardManager toCopyClipboard = (ClipboardManager)main.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData toCopyClipData = ClipData.newPlainText("이지플래너", toCopyText);
        toCopyClipboard.setPrimaryClip(toCopyClipData);
        final Toast toCopyToast = Toast.makeText(main.context, "복사", Toast.LENGTH_SHORT);
        toCopyToast.show();
        // The toast is final so the runnable holds this same instance. The cancel cuts the toast
        // well short of the usual LENGTH_SHORT display time.
        new Handler(Looper.getMainLooper()).postDelayed(new ToastCancelRunnable(this, toCopyToast), 300);
    }
}
