/*
 * Cancels the toast it was given when it runs; the CopyTextClickListener reference is only stored.
 */
package com.welvotec.scheduler;

import android.widget.Toast;

class ToastCancelRunnable2 implements Runnable {
    final CopyTextClickListener owner;
    final Toast toast;

    ToastCancelRunnable2(CopyTextClickListener o, Toast t) { this.owner = o; this.toast = t; }

    @Override
    public void run() { toast.cancel(); }
}
