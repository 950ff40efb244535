/*
 * Appends plain text from the clipboard to contentEditText, inserting a line break between the old
 * and new text when needed. It then moves the cursor to the end and shows a short toast.
 */
package com.welvotec.scheduler;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

class PasteClipboardClickListener implements View.OnClickListener {
    final ScheduleMain scheduleMain;

    PasteClipboardClickListener(ScheduleMain scheduleMain) { this.scheduleMain = scheduleMain; }

    public void onClick(View v) {
        ClipboardManager clipboardManager = (ClipboardManager) scheduleMain.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clip, or with a clip that is not text/plain, the click returns before the
        // paste and before any toast.
        if (!clipboardManager.hasPrimaryClip() ||
                !clipboardManager.getPrimaryClipDescription().hasMimeType("text/plain")) {
            return;
        }

        try {
            String existingText = scheduleMain.contentEditText.getText().toString();
            // Only the first clip item is used.
            String clipboardText = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();

            // Empty text is replaced outright; pasting "b" after "a" gives "a\nb", and pasting it
            // after "a\n" gives "a\nb" with no extra newline.
            if (existingText.equals("")) {
                scheduleMain.contentEditText.setText(clipboardText);
            } else if (!existingText.substring(existingText.length() - 1).equals("\n")) {
                scheduleMain.contentEditText.setText(existingText + "\n" + clipboardText);
            } else {
                scheduleMain.contentEditText.setText(existingText + clipboardText);
            }

            String currentText = scheduleMain.contentEditText.getText().toString();
            scheduleMain.contentEditText.setSelection(currentText.length());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The toast comes after the try block, so it also shows when the paste threw and the error
        // was only logged.
        Toast toast = Toast.makeText(scheduleMain.context, "붙여넣기", Toast.LENGTH_SHORT);
        toast.show();

        // ToastCancelRunnable3 receives this toast and runs 300 ms later on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new ToastCancelRunnable3(this, toast), 300);
    }
}
