/*
 * Empty button handler for DateShareClickListener's dialogs; a press only triggers the dialog's
 * standard automatic dismissal.
 */
package app.ui;

import android.content.DialogInterface;

class NoOpDialogClickListenerAlt implements DialogInterface.OnClickListener {
    final DateShareClickListener host;

    NoOpDialogClickListenerAlt(DateShareClickListener listener) {
        this.host = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
