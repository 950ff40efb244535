package com.welvotec.scheduler;

import android.content.DialogInterface;

/**
 * Positive-button listener for the 1,500-character dialog opened by MemoTextWatcher; its empty
 * onClick leaves the button simply closing the dialog.
 */
class MemoLongTextWarning implements DialogInterface.OnClickListener {

    final MemoTextWatcher outer;

    MemoLongTextWarning(MemoTextWatcher outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
