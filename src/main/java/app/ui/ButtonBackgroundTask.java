/*
 * Runnable that holds the listener it was built with and reaches the plus button through that
 * listener's settings to swap its background.
 */
package app.ui;

import com.welvotec.scheduler.R;

class ButtonBackgroundTask implements Runnable {
    final ButtonTouchListener2 owner;
    ButtonBackgroundTask(ButtonTouchListener2 day0Listener) { this.owner = day0Listener; }
    /**
     * Restores the plus button's normal circle background.
     */
    public void run() {
        owner.settings.plusButton.setBackgroundResource(R.drawable.button_basic_circle_right);
    }
}
