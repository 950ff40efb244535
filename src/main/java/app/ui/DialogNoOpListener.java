/*
 * Dialog button handler that takes no action when clicked; it only keeps its creating listener.
 */
package app.ui;

import android.content.DialogInterface;

class DialogNoOpListener implements DialogInterface.OnClickListener {
	final ColorResetClickListener2 host;

	DialogNoOpListener(ColorResetClickListener2 host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
