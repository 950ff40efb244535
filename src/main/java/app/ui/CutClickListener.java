package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

/**
 * Cuts the checked lines: copies them to the clipboard as one newline-joined text, as
 * CopyItemsClickListener does, then deletes them and saves the day, as ApplyClickListener2 does.
 * The lines can then be pasted on another day.
 */
class CutClickListener implements View.OnClickListener {
    final RichTextDialog owner;

    CutClickListener(RichTextDialog dialogInstance) {
        this.owner = dialogInstance;
    }

    @Override
    public void onClick(View v) {
        String clipboardText = "";
        if (!owner.lineChecks[1].isChecked() && !owner.lineChecks[2].isChecked() && !owner.lineChecks[3].isChecked()
                && !owner.lineChecks[4].isChecked() && !owner.lineChecks[5].isChecked() && !owner.lineChecks[6].isChecked()
                && !owner.lineChecks[7].isChecked() && !owner.lineChecks[8].isChecked()) {
            Toast toast = Toast.makeText(owner.context2, "먼저, 항목을 선택하세요  ! ", Toast.LENGTH_SHORT);
            toast.show();
            new Handler(Looper.getMainLooper()).postDelayed(new ToastCancelTask6(this, toast), 800L);
            return;
        }
        for (int i = 1; i < 10; i++) {
            if (!owner.lineTexts[i].equals("") && owner.lineChecks[i].isChecked()) {
                if (clipboardText.equals("")) {
                    clipboardText = owner.lineEdits[i].getText().toString();
                } else {
                    clipboardText = clipboardText + "\n" + owner.lineEdits[i].getText().toString();
                }
            }
        }
        ClipboardManager clipboardManager = (ClipboardManager) owner.context2.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("이지플래너", clipboardText));
        Toast toast = Toast.makeText(owner.context2, "잘라내기", Toast.LENGTH_SHORT);
        toast.show();
        new Handler(Looper.getMainLooper()).postDelayed(new ToastCancelTask6(this, toast), 400L);
        // The checked lines are removed, the rest moved up and the day saved.
        new ApplyClickListener2(owner).onClick(v);
    }
}
