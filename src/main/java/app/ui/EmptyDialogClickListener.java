/*
 * Positive-button handler for the help dialog; it does nothing itself, and the AlertDialog button
 * still closes the dialog on its own.
 */
package app.ui;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final ShowHelpDialogClickListener owner;

    EmptyDialogClickListener(ShowHelpDialogClickListener dialogclicklistener) {
        super();
        owner = dialogclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
    }
}
