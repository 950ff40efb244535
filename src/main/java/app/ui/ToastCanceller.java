/*
 * Runnable that cancels the Toast it was built with whenever it runs.
 */
package app.ui;

import android.widget.Toast;

class ToastCanceller implements Runnable {
	final RichTextDialog host;
	final Toast toast;

	ToastCanceller(RichTextDialog host, Toast toast) {
		this.host = host;
		this.toast = toast;
	}

	@Override
	public void run() {
		this.toast.cancel();
	}
}
