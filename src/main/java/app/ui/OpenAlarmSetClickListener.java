/*
 * Opens AlarmSet for the dialog's day, passing the schedule text and date in a bundle, then closes
 * the dialog.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welvotec.scheduler.AlarmSet;
import com.welvotec.scheduler.ScheduleMain;

class OpenAlarmSetClickListener implements View.OnClickListener{
	final ScheduleDayDialog owner;

	   OpenAlarmSetClickListener(ScheduleDayDialog dialog){
	    	super();
	    	owner = dialog;
	   		}
	@Override
	public void onClick(View view) {

			ScheduleMain.editorState = 1;

			Intent intent=new Intent(owner.getContext(),AlarmSet.class);
			String display = owner.scheduleText.getText().toString();
			int year = owner.dayInfo.getYear();
			int month = owner.dayInfo.getMonth();
			int date = owner.dayInfo.getDay();
			Bundle bundle=new Bundle();
			bundle.putString("display", display);
			bundle.putInt("year",year);
			// The month is sent as getMonth() plus one, so a dayInfo month of 0 arrives as 1.
			bundle.putInt("month",month+1);
			bundle.putInt("date",date);
			intent.putExtras(bundle);
			// The activity is started from the clicked view's context, and the dialog is dismissed
			// only after that.
			view.getContext().startActivity(intent);
			owner.dismiss();
	}
	}
