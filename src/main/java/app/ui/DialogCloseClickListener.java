/*
 * Click handler that dismisses the NoticeDialog it was built with.
 */
package app.ui;

import android.view.View;

class DialogCloseClickListener implements View.OnClickListener {
	final NoticeDialog dialog;

	DialogCloseClickListener(final NoticeDialog dialog) {
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
		dialog.dismiss();
	}
}
