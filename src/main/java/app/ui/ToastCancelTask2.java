/*
 * Delayed runnable that cancels the toast captured at construction, cutting short
 * DateItemClickListener's message.
 */
package app.ui;

import android.widget.Toast;

class ToastCancelTask2 implements Runnable{
	final DateItemClickListener owner;
	final Toast toast;

	    ToastCancelTask2(DateItemClickListener listener, Toast toast){
		    super();
		    owner = listener;
		    this.toast = toast;
		    }
	@Override
	public void run() {

			toast.cancel();
	}
	}
