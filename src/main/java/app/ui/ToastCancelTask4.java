/*
 * Runnable that cancels the toast it was given when it runs, ending it early.
 */
package app.ui;

import android.widget.Toast;

class ToastCancelTask4 implements Runnable {
	final ColorApplyListener host;
	final Toast toast;

	ToastCancelTask4(ColorApplyListener host, Toast toast) {
		this.host = host;
		this.toast = toast;
	}

	public void run() {
		toast.cancel();
	}
}
