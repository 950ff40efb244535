/*
 * Dialog button handler that does nothing, so pressing its button only lets the dialog close as
 * usual.
 */
package app.ui;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final HelpDialogClickListener2 host;

    NoOpDialogClickListener(HelpDialogClickListener2 dialog) {
        this.host = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
