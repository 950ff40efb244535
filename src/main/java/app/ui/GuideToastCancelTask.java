/*
 * Delayed Runnable that cancels the toast it was given, ending it early.
 */
package app.ui;

import android.widget.Toast;

class GuideToastCancelTask implements Runnable {
	final RichTextDialog host;
	final Toast toast;

	GuideToastCancelTask(RichTextDialog host, Toast toast) {
		this.host = host;
		this.toast = toast;
	}

	public void run() {
		toast.cancel();
	}
}
