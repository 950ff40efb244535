/*
 * Does nothing on click; it serves as the positive-button handler of
 * ShowProblemInfoClickListener's alert, which AlertDialog dismisses by itself.
 */
package app.ui;

import android.content.DialogInterface;

class EmptyDialogClickListener2 implements DialogInterface.OnClickListener {
    final ShowProblemInfoClickListener owner;

    EmptyDialogClickListener2(ShowProblemInfoClickListener showproblemclicklistener) {
        super();
        owner = showproblemclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
    }
}
