package app.ui;

import com.welvotec.scheduler.R;

/**
 * Puts backupButton back to the custom_info image after TouchBackgroundListener2 changed it.
 */
class CustomInfoBackgroundTask implements Runnable {
    final TouchBackgroundListener2 owner;

    CustomInfoBackgroundTask(TouchBackgroundListener2 touchBackgroundListener2) {
        this.owner = touchBackgroundListener2;
    }

    public void run() {
        this.owner.owner.backupButton.setBackgroundResource(R.drawable.custom_info);
    }
}
