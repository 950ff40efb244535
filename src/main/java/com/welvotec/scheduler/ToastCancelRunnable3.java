/*
 * When run, cancels the toast passed to the constructor. Posting it with a delay ends that toast
 * early.
 */
package com.welvotec.scheduler;

import android.widget.Toast;

class ToastCancelRunnable3 implements Runnable {
    final PasteClipboardClickListener toastHolder;
    final Toast toast;

    ToastCancelRunnable3(PasteClipboardClickListener toastHolder, Toast toast) {
        this.toastHolder = toastHolder;
        this.toast = toast;
    }

    @Override
    public void run() {
        toast.cancel();
    }
}
