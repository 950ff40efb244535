package app.ui;

import android.content.DialogInterface;

/**
 * "추가" on one day's text: keeps the text shown (the days added so far plus this one) as the
 * selection, so the next tapped day is shown, and shared, after it.
 */
class AddClickListener implements DialogInterface.OnClickListener {
    final ScheduleListClickListener parent;
    AddClickListener(ScheduleListClickListener parent) { this.parent = parent; }

    public void onClick(DialogInterface dialog, int which) {
        parent.dialog.carriedText = parent.dialog.pickedDayText;
        parent.dialog.carryPending = 1;
    }
}
