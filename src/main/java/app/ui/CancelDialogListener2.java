/*
 * Dialog button handler that holds the ExportDataDialogListener passed to it and does no work of
 * its own when clicked.
 */
package app.ui;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {
    final ExportDataDialogListener owner;

    CancelDialogListener2(ExportDataDialogListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
