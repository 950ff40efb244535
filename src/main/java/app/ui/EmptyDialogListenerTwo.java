/*
 * Button handler for the SaveTitleClickListener dialog that does nothing, so picking it just
 * closes the dialog.
 */
package app.ui;

import android.content.DialogInterface;

class EmptyDialogListenerTwo implements DialogInterface.OnClickListener {
    final SaveTitleClickListener owner;
    EmptyDialogListenerTwo(SaveTitleClickListener listener) { this.owner = listener; }
    public void onClick(DialogInterface dialog, int which) {
    }
}
