package app.ui;

class DelayedRunnable implements Runnable {
    final DelayedTouchListener owner;

    DelayedRunnable(DelayedTouchListener delayedTouchListener) {
        this.owner = delayedTouchListener;
    }

    /**
     * Hides the keyboard for line 9, as DelayedFocusTask does for its background row.
     */
    public void run() {
        owner.dialog.hideKeyboard(owner.dialog.lineEdits[9]);
    }
}
