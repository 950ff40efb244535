/*
 * Applies one palette color to every line of a RichTextDialog whose check box is ticked, then
 * unticks those lines. Each listener is bound to one slot and stores slot + 1, so color index 0
 * stays free for the no-color value that ClearCheckBoxesClickListener writes.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

class CheckBoxToggleClickListener implements View.OnClickListener {
    /**
     * Zero-based palette position; slot 2 stores color index 3.
     */
    final int slot;
    final RichTextDialog table;

    CheckBoxToggleClickListener(RichTextDialog richTextDialog, int i) {
        this.table = richTextDialog;
        this.slot = i;
    }

    public void onClick(View view) {
        // Only boxes 1 to 8 are tested; if none is ticked, a toast appears and nothing changes.
        if (!this.table.lineChecks[1].isChecked() && !this.table.lineChecks[2].isChecked() && !this.table.lineChecks[3].isChecked() && !this.table.lineChecks[4].isChecked() && !this.table.lineChecks[5].isChecked() && !this.table.lineChecks[6].isChecked() && !this.table.lineChecks[7].isChecked() && !this.table.lineChecks[8].isChecked()) {
            Toast.makeText(this.table.context2, "먼저, 항목을 선택하세요  !", Toast.LENGTH_SHORT).show();
            return;
        }
        this.table.checkAll.setChecked(false);
        for (int i = 1; i < 9; i++) {
            if (this.table.lineChecks[i].isChecked()) {
                // The shared colorIndex is set before loadColor, and the per-line copy goes in
                // colorIndexes[i].
                this.table.colorIndex = this.slot + 1;
                this.table.colorIndexes[i] = this.table.colorIndex;
                this.table.loadColor();
                // textColor and backgroundColor are read after loadColor has run for this index.
                this.table.lineEdits[i].setTextColor(this.table.textColor);
                this.table.lineEdits[i].setBackgroundColor(this.table.backgroundColor);
                this.table.lineChecks[i].setChecked(false);
            }
        }
    }
}
