package app.ui;

import android.view.View;
import android.widget.EditText;

class FocusSelectListener implements View.OnClickListener {
    final RichTextDialog owner;
    final int index;
    FocusSelectListener(RichTextDialog owner, int index) {
        this.owner = owner;
        this.index = index;
    }
    /**
     * index must be a valid position in lineEdits. The cursor goes to the end of that line before
     * the keyboard opens.
     */
    public void onClick(View v) {
        // Focus the line, move the cursor to its end and show the keyboard
        owner.lineEdits[index].requestFocus();
        owner.lineEdits[index].setSelection(owner.lineEdits[index].length());
        owner.showKeyboard(owner.lineEdits[index]);
    }
}
