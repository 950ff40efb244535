/*
 * Dialog button handler that sets state 2 on the save listener's dialog and then dismisses it, so
 * the state is in place when dismissal runs.
 */
package app.ui;

import android.content.DialogInterface;

class DismissModeListener implements DialogInterface.OnClickListener {

    final SaveButtonClickListener owner;

    DismissModeListener(SaveButtonClickListener listener) {
        this.owner = listener;
    }

    public void onClick(DialogInterface dialog, int which) {

        owner.dialog.state = 2;
        owner.dialog.dismiss();

    }
}
