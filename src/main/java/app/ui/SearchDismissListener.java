/*
 * Dialog button handler that sets ScheduleMain.eventCountM to 1, saves through savePlan and then
 * dismisses the dialog.
 */
package app.ui;

import android.content.DialogInterface;

import com.welvotec.scheduler.ScheduleMain;

class SearchDismissListener implements DialogInterface.OnClickListener {
	final MonthPlanDialog search;

	SearchDismissListener(MonthPlanDialog search) {
		this.search = search;
	}
	 
	public void onClick(DialogInterface dialog, int which) {
		ScheduleMain.eventCountM = 1;
		search.savePlan();
		search.dismiss();

	}
}
