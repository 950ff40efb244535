/*
 * Runnable that sets the host's recoveryButton background back to the custom_info drawable when it
 * runs.
 */
package app.ui;

import com.welvotec.scheduler.R;

class CustomInfoBackgroundTask2 implements Runnable {
    final CustomInfoTouchListener owner;

    CustomInfoBackgroundTask2(CustomInfoTouchListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        owner.host.recoveryButton.setBackgroundResource(R.drawable.custom_info);
    }
}
