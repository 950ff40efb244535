/*
 * Click handler that deletes the checked lines of a RichTextDialog's line editor, which uses rows
 * 1 to 9 with slot 0 unused. If no row from 1 to 8 is checked, it shows a brief toast and stops.
 * Otherwise it builds new text, color and strike arrays from the rows that are non-empty and
 * unchecked, and joins those lines with newlines into richText. It then resets and hides every
 * visible row. Finally it shows the surviving rows again from row 1 down, with their color and
 * strike-through restored.
 */
package app.ui;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

class ApplyClickListener2 implements View.OnClickListener {
    final RichTextDialog owner;

    ApplyClickListener2(RichTextDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View view) {
        if (!owner.lineChecks[1].isChecked() && !owner.lineChecks[2].isChecked() && !owner.lineChecks[3].isChecked()
                && !owner.lineChecks[4].isChecked() && !owner.lineChecks[5].isChecked() && !owner.lineChecks[6].isChecked()
                && !owner.lineChecks[7].isChecked() && !owner.lineChecks[8].isChecked()) {
            Toast toast = Toast.makeText(owner.context2, "먼저, 항목을 선택하세요  ! ", Toast.LENGTH_SHORT);
            toast.show();
            // The toast is cancelled after 800 ms, well before LENGTH_SHORT would end it.
            new Handler(Looper.getMainLooper()).postDelayed(new ToastCancelTask5(this, toast), 800);
            return;
        }
        // Remove the checked lines and compact the remaining ones to the top
        String[] newTexts = new String[]{"", "", "", "", "", "", "", "", "", ""};
        int[] newColors = new int[10];
        int[] newPaintFlags = new int[10];
        int lineCount = 0;
        owner.richText = "";
        owner.checkAll.setChecked(false);
        for (int i = 1; i < 10; i++) {
            // A row survives only if its text is non-empty and it is unchecked. For example, rows
            // 1 to 3 holding "a", "b", "c" with row 2 checked give new rows 1 = "a" and 2 = "c",
            // and richText "a\nc".
            if (!owner.lineTexts[i].equals("") && !owner.lineChecks[i].isChecked()) {
                lineCount++;
                newTexts[lineCount] = owner.lineTexts[i];
                newColors[lineCount] = owner.colorIndexes[i];
                newPaintFlags[lineCount] = owner.strikeFlags[i];
                if (owner.richText.equals("")) {
                    owner.richText = newTexts[lineCount];
                } else {
                    owner.richText = owner.richText + "\n" + newTexts[lineCount];
                }
            }
            if (owner.lineChecks[i].isChecked()) {
                owner.colorIndexes[i] = 0;
                owner.strikeFlags[i] = 0;
            }
            // Each visible row gets default colors (colorIndex 0 is set before loadColor), plain
            // paint flags and no check, and is then hidden. The second loop shows only the
            // survivors again.
            if (owner.lineLayouts[i].getVisibility() == View.VISIBLE) {
                owner.colorIndex = 0;
                owner.loadColor();
                owner.lineEdits[i].setTextColor(owner.textColor);
                owner.lineEdits[i].setBackgroundColor(owner.backgroundColor);
                owner.lineEdits[i].setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                owner.lineChecks[i].setChecked(false);
                owner.lineLayouts[i].setVisibility(View.GONE);
            }
        }
        // The arrays keep size 10, so index 9 stays valid. Slots past lineCount hold "" and 0.
        owner.lineTexts = newTexts;
        for (int j = 1; j < lineCount + 1; j++) {
            owner.lineLayouts[j].setVisibility(View.VISIBLE);
            owner.lineEdits[j].setText(newTexts[j]);
            // Color index 0 means the default colors that the reset above already applied, so only
            // positive indexes reload colors.
            if (newColors[j] > 0) {
                owner.colorIndex = newColors[j];
                owner.loadColor();
                owner.lineEdits[j].setTextColor(owner.textColor);
                owner.lineEdits[j].setBackgroundColor(owner.backgroundColor);
            }
            // The strike flag is ORed onto the flags that were just reset to ANTI_ALIAS_FLAG.
            if (newPaintFlags[j] > 0) {
                owner.lineEdits[j].setPaintFlags(owner.lineEdits[j].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
        owner.colorIndexes = newColors;
        owner.strikeFlags = newPaintFlags;
        // saveText runs only when textChanged is 0, but saveRequested is cleared in either case.
        if (owner.textChanged == 0) {
            owner.saveText();
        }
        owner.saveRequested = 0;
    }
}
