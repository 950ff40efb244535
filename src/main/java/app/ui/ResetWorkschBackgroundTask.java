/*
 * Runnable that restores the input_worksch drawable on the settings dialog's mviewLmButton, which
 * it reaches through the click listener that posted it.
 */
package app.ui;

import com.welvotec.scheduler.R;

class ResetWorkschBackgroundTask implements Runnable {
    final ViewBottomAdjustClickListener owner;

    ResetWorkschBackgroundTask(ViewBottomAdjustClickListener listenerRef) {
        super();
        owner = listenerRef;
    }

    public void run() {
        owner.owner.mviewLmButton.setBackgroundResource(R.drawable.input_worksch);
    }
}
