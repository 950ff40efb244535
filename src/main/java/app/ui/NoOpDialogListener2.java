/*
 * Dialog button listener with an empty onClick; it stores its DateShareClickListener but takes no
 * action.
 */
package app.ui;

import android.content.DialogInterface;

class NoOpDialogListener2 implements DialogInterface.OnClickListener {
    final DateShareClickListener owner;

    NoOpDialogListener2(DateShareClickListener listenerRef) {
        owner = listenerRef;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
    }
}
