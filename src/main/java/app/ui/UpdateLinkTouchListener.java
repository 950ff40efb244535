/*
 * On touch-down, sets ScheduleMain.editorState to 1 and opens ScheduleMain.noticeFooter as a URL
 * through an ACTION_VIEW intent.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.welvotec.scheduler.ScheduleMain;

class UpdateLinkTouchListener implements View.OnTouchListener {
	final NoticeDialog dialog;

	UpdateLinkTouchListener(final NoticeDialog dialog) {
		this.dialog = dialog;
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN acts, so one touch opens the link once and not again on move or up
		// events.
		if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
			return false;
		}
		ScheduleMain.editorState = 1; 
	     String updateUrl = ScheduleMain.noticeFooter;
	     Intent updateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
	     dialog.context.startActivity(updateIntent);
		return false;
	}
}
