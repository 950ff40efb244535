/*
 * Save button handler for AlarmSet. When weekly repetition is chosen but no weekday is flagged, it
 * restores the button color and shows a short toast that is cancelled after 600 ms, without
 * saving; otherwise it calls saveAlarm.
 */
package com.welvotec.scheduler;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

//#region 설정저장
//###############################################################################

//Save Button Listener 
class AlarmSetSaveClickListener implements View.OnClickListener {
	final AlarmSet set;
	AlarmSetSaveClickListener(AlarmSet outer) { set = outer; }
	public void onClick(View v) {
	 // The save is blocked only when all seven day flags are 0; any single nonzero flag lets it
	 // proceed.
	 if ( (set.weeklyRadio.isChecked() )
        &&(set.sunFlag == 0)&&(set.monFlag == 0)
		&&(set.tueFlag == 0)&&(set.wedFlag == 0)&&(set.thuFlag == 0)
		&&(set.friFlag == 0)&&(set.satFlag == 0) ) {
          set.saveButton.setBackgroundColor(Color.rgb(79,129,189)); //Orig Color 
          Toast toast = Toast.makeText(set, "요일을 선택하세요  ! ", Toast.LENGTH_SHORT);
          toast.show();
          new Handler(Looper.getMainLooper()).postDelayed(new ToastCancelRunnable4(this, toast), 600);
		} else { 
	      set.saveAlarm(); 
		}
}
}
