package app.ui;

class DelayedFocusTask implements Runnable {
    final TouchDelayListener owner; // Keep reference
    DelayedFocusTask(TouchDelayListener richtextTouchListener) { this.owner = richtextTouchListener; }
    /**
     * Requires lineBgTouch to hold at least 10 entries.
     */
    public void run() {
        // Hide keyboard after a short delay
        owner.owner.hideKeyboard(owner.owner.lineBgTouch[9]);
    }
}
