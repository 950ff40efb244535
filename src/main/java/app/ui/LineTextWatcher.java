package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Marks the dialog's lines as changed, so onStop joins the visible lines and saves them.
 */
class LineTextWatcher implements TextWatcher {
    final RichTextDialog owner;

    LineTextWatcher(RichTextDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.saveRequested = 1;
    }
}
