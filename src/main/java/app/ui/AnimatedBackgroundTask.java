/*
 * Runnable that sets the input_set_ani background on the dialog's yoilWeek1Text, reached through
 * the listener that posted it.
 */
package app.ui;

import com.welvotec.scheduler.R;

class AnimatedBackgroundTask implements Runnable {
    final DelayedTextClickListener owner;

    AnimatedBackgroundTask(DelayedTextClickListener listenerRef) {
        super();
        this.owner = listenerRef;
    }

    @Override
    public void run() {
        owner.dialog.yoilWeek1Text.setBackgroundResource(R.drawable.input_set_ani);
    }
}
