/*
 * Runnable holding a MinusTouchListener; when run, it puts that listener's saved normalBackground
 * back on the settings minus button.
 */
package app.ui;

class MinusBackgroundTask implements Runnable {
    final MinusTouchListener owner;

    MinusBackgroundTask(MinusTouchListener listener) {
        this.owner = listener;
    }

    /**
     * Restores the minus button's normal background.
     */
    public void run() {
        owner.settings.minusButton.setBackground(owner.normalBackground);
    }
}
