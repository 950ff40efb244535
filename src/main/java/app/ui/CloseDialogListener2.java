/*
 * Dialog button listener that dismisses the owning month-plan dialog; the button index it receives
 * is ignored.
 */
package app.ui;

import android.content.DialogInterface;

class CloseDialogListener2 implements DialogInterface.OnClickListener {
    final MonthPlanDialog owner;

    CloseDialogListener2(MonthPlanDialog listenerRef) {
        owner = listenerRef;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {

        owner.dismiss();
    }
}
