/*
 * Dialog click listener that holds its MicToggleListener parent; onClick ignores the dialog and
 * the button index and does nothing.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;

class EmptyDialogClickListener implements android.content.DialogInterface.OnClickListener {

    final /* synthetic */ MicToggleListener owner;

    EmptyDialogClickListener(MicToggleListener parent) {
        this.owner = parent;
    }

    @Override public void onClick(DialogInterface dialog, int which) {

    }
}
