/*
 * Click handler that sets ScheduleMain.dialogState to 3 before dismissing the ScheduleDayDialog,
 * so the state is already set when dismissal runs.
 */
package app.ui;

import android.view.View;

import com.welvotec.scheduler.ScheduleMain;

class DismissDialogClickListener implements View.OnClickListener {
    final ScheduleDayDialog owner;

    DismissDialogClickListener(ScheduleDayDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View view) {
        ScheduleMain.dialogState = 3;
        owner.dismiss();
    }
}
