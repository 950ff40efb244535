/*
 * Dialog button handler with an empty body; choosing it lets the dialog close and changes no
 * state.
 */
package app.ui;

import android.content.DialogInterface;

class EmptyCancelListener implements DialogInterface.OnClickListener {

    final SaveButtonClickListener owner;

    EmptyCancelListener(SaveButtonClickListener listener) {

        this.owner = listener;

    }

    public void onClick(DialogInterface dialog, int which) {

    }

}
