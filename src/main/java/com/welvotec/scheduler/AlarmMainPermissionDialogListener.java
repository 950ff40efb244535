/*
 * Handles the positive button of the dialog built by AlarmMainPermissionInfoListener. Its onClick
 * is empty, so pressing the button only closes the dialog.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;

class AlarmMainPermissionDialogListener implements DialogInterface.OnClickListener {
    final AlarmMainPermissionInfoListener infoListener;

    AlarmMainPermissionDialogListener(AlarmMainPermissionInfoListener listener) {
        this.infoListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) { }
}
