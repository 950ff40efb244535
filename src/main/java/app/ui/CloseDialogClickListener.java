/*
 * Dismisses the owning ScheduleDayDialog on any click, with no other state change or check.
 */
package app.ui;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener{
	final ScheduleDayDialog owner;

	  CloseDialogClickListener(ScheduleDayDialog dialog){
	    	super();
	    	owner = dialog;
	   		}
	@Override
	public void onClick(View view) {
			owner.dismiss();
	}
	}
