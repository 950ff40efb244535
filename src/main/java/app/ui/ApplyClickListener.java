/*
 * Click handler that reads month, day and year from the owning dialog's dayInfo, opens the photo
 * viewer for that date, then dismisses the dialog.
 */
package app.ui;

import android.view.View;

class ApplyClickListener implements View.OnClickListener {
    final ScheduleDayDialog owner;

    ApplyClickListener(ScheduleDayDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View view) {
        int month = this.owner.dayInfo.getMonth();
        int day = this.owner.dayInfo.getDay();
        int year = this.owner.dayInfo.getYear();
        this.owner.showPhotoViewer(month, day, year);
        this.owner.dismiss();
    }
}
