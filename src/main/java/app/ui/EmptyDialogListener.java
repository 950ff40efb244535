package app.ui;

import android.content.DialogInterface;

class EmptyDialogListener implements DialogInterface.OnClickListener {
    final DeleteConfirmListener owner; // Keep reference

    EmptyDialogListener(DeleteConfirmListener deleteConfirmListener) {
        this.owner = deleteConfirmListener;
    }

    /**
     * Cancel button for deletion. AlertDialog closes itself, so nothing else happens.
     */
    public void onClick(DialogInterface dialog, int which) {
        // 아무 동작도 하지 않음. (단순히 대화창을 닫는 역할)
    }
}
