/*
 * Dialog button handler that calls exportScheduleText on the screen held by its
 * ExportDataDialogListener, whichever button index is passed in.
 */
package app.ui;

import android.content.DialogInterface;

class RefreshDialogClickListener implements DialogInterface.OnClickListener {
    final ExportDataDialogListener owner;

    RefreshDialogClickListener(ExportDataDialogListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.screen.exportScheduleText();
    }
}
