/*
 * Stores 3 in ScheduleMain.flagD, then dismisses the settings dialog.
 */
package app.ui;

import android.view.View;

import com.welvotec.scheduler.ScheduleMain;

class SetModeThreeClickListener implements View.OnClickListener{
	final SettingsDialog owner;
	   SetModeThreeClickListener(SettingsDialog dialog){
	    	super();
	    	owner = dialog;
	   		}
	@Override
	public void onClick(View view) {
			ScheduleMain.flagD = 3;
			owner.dismiss();
		}
	}
