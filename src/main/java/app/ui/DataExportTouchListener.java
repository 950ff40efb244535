/*
 * On touch, swaps the export button to its pressed image and posts an ExportBackgroundResetTask on
 * the main thread 200 ms later to restore it.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.welvotec.scheduler.R;

class DataExportTouchListener implements View.OnTouchListener {
	final AllScheduleView panel;

	DataExportTouchListener(AllScheduleView scheduleListDialog) {
		this.panel = scheduleListDialog;
		
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		panel.button_file_conv
				.setBackgroundResource(R.drawable.input_data_export2);
		new Handler(Looper.getMainLooper()).postDelayed(
				new ExportBackgroundResetTask(this), 200);
		// False leaves the event unconsumed, so the button's click handling still runs.
		return false;
	}
}
