/*
 * Runnable that cancels the Toast it was built with; DeleteClickListener posts it on a delayed
 * Handler to cut its toast short.
 */
package com.welvotec.scheduler;

import android.widget.Toast;

class ToastCancelTask2 implements Runnable {

    final /* synthetic */ DeleteClickListener owner;
    final /* synthetic */ Toast toast;

    ToastCancelTask2(DeleteClickListener parent, Toast toast) {
        this.owner = parent;
        this.toast = toast;
    }

    @Override public void run() {
        toast.cancel();
    }
}
