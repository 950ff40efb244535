/*
 * Dialog button handler that drops any carried share text: carryPending goes to 0 and carriedText
 * to empty, and the clipboard is not touched.
 */
package app.ui;

import android.content.DialogInterface;

class ResetClipboardListener implements DialogInterface.OnClickListener {
    final ScheduleListClickListener parent;
    ResetClipboardListener(ScheduleListClickListener parent) { this.parent = parent; }
    public void onClick(DialogInterface dialog, int which) {
        parent.dialog.carryPending = 0;
        parent.dialog.carriedText = "";
    }
}
