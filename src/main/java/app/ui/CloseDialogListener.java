/*
 * Dialog button handler that holds a ColorHelpDialogListener and does no work of its own when
 * clicked.
 */
package app.ui;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
    final ColorHelpDialogListener owner;

    CloseDialogListener(ColorHelpDialogListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
