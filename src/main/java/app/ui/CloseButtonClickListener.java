/*
 * Click listener whose only action is to dismiss the ScheduleDayDialog passed to its constructor.
 */
package app.ui;

import android.view.View;

class CloseButtonClickListener implements View.OnClickListener{
	final ScheduleDayDialog owner;

		 CloseButtonClickListener(ScheduleDayDialog dialog){
	    	super();
	    	owner = dialog;
	   		}
	@Override
	public void onClick(View view) {

			owner.dismiss();
	}
	}
