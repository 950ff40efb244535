/*
 * Removes the assigned color from every ticked line of a RichTextDialog by storing index 0, which
 * CheckBoxToggleClickListener never writes. It then applies the colors loadColor gives for index 0
 * and unticks the line.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

class ClearCheckBoxesClickListener implements View.OnClickListener {
    final RichTextDialog owner;

    ClearCheckBoxesClickListener(RichTextDialog richTextDialog) {
        super();
        this.owner = richTextDialog;
    }

    public void onClick(View view) {
        // Only boxes 1 to 8 count; with none ticked, a toast asks the user to select an item first
        // and no line changes.
        if (!this.owner.lineChecks[1].isChecked() && !this.owner.lineChecks[2].isChecked() && !this.owner.lineChecks[3].isChecked() && !this.owner.lineChecks[4].isChecked() && !this.owner.lineChecks[5].isChecked() && !this.owner.lineChecks[6].isChecked() && !this.owner.lineChecks[7].isChecked() && !this.owner.lineChecks[8].isChecked()) {
            Toast.makeText(this.owner.context2, "먼저, 항목을 선택하세요  !", Toast.LENGTH_SHORT).show();
        } else {
            // Select-all is turned off before the per-line loop.
            this.owner.checkAll.setChecked(false);
            for (int i = 1; i < 9; i++) {
                if (this.owner.lineChecks[i].isChecked()) {
                    // The per-line record and the shared colorIndex are both zeroed before
                    // loadColor, whose textColor and backgroundColor are then applied to this
                    // line.
                    this.owner.colorIndexes[i] = 0;
                    this.owner.colorIndex = 0;
                    this.owner.loadColor();
                    this.owner.lineEdits[i].setTextColor(this.owner.textColor);
                    this.owner.lineEdits[i].setBackgroundColor(this.owner.backgroundColor);
                    this.owner.lineChecks[i].setChecked(false);
                }
            }
        }
    }
}
