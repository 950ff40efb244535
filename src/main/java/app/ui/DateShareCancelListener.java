package app.ui;

import android.content.DialogInterface;

/**
 * "취  소" on the month's share text: clears the same state the share clears, copying nothing.
 */
class DateShareCancelListener implements DialogInterface.OnClickListener {
    final DateShareClickListener owner;
    DateShareCancelListener(DateShareClickListener owner) { this.owner = owner; }

    public void onClick(DialogInterface dialog, int which) {
        owner.dialog.carryPending = 0;
        owner.dialog.carriedText = "";
    }
}
