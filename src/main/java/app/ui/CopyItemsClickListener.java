/*
 * Copies the checked lines of the rich-text dialog to the clipboard on click, joining their
 * edit-field texts with newlines. If none of checkboxes 1 through 8 is ticked, it shows a prompt
 * toast instead. Each toast is handed to a runnable posted 400 ms later after a copy, or 800 ms
 * later after the prompt.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

class CopyItemsClickListener implements View.OnClickListener {
    final RichTextDialog owner;

    CopyItemsClickListener(RichTextDialog dialogInstance) {
        this.owner = dialogInstance;
    }

    @Override
    public void onClick(View v) {
        String clipboardText = "";
        if (owner.lineChecks[1].isChecked() || owner.lineChecks[2].isChecked() || owner.lineChecks[3].isChecked() || owner.lineChecks[4].isChecked() || owner.lineChecks[5].isChecked() || owner.lineChecks[6].isChecked() || owner.lineChecks[7].isChecked() || owner.lineChecks[8].isChecked()) {
            for (int i = 1; i < 10; i++) {
                if (!owner.lineTexts[i].equals("") && owner.lineChecks[i].isChecked()) {
                    // The first match starts the string, so there is no leading newline.
                    if (clipboardText.equals("")) {
                        clipboardText = owner.lineEdits[i].getText().toString();
                    } else {
                        clipboardText = clipboardText + "\n" + owner.lineEdits[i].getText().toString();
                    }
                }
            }
            ClipboardManager clipboardManager = (ClipboardManager) owner.context2.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText("이지플래너", clipboardText));
            Toast toast = Toast.makeText(owner.context2, "복사", Toast.LENGTH_SHORT);
            toast.show();
            new Handler(Looper.getMainLooper()).postDelayed(new CancelToastTask(this, toast), 400L);
        } else {
            Toast toast = Toast.makeText(owner.context2, "먼저, 항목을 선택하세요  ! ", Toast.LENGTH_SHORT);
            toast.show();
            new Handler(Looper.getMainLooper()).postDelayed(new CancelToastTaskFallback(this, toast), 800L);
        }
    }
}
