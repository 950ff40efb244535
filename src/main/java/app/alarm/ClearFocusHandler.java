package app.alarm;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs on the main looper so that clearFocus() happens on the UI thread, even though
 * KeyboardWatcher sends the request.
 */
class ClearFocusHandler extends Handler {

    /**
     * The outer KeyboardFocusHelper.
     */
    final KeyboardFocusHelper owner;

    // ---------------------------------------------------------------------------------------------
    //
    // CONSTRUCTOR(S)
    //
    // ---------------------------------------------------------------------------------------------

    /**
     * Construct a new ClearFocusHandler.
     * 
     * @param owner
     *            The KeyboardFocusHelper.
     * @param looper
     *            The Looper to use.
     */
    ClearFocusHandler(KeyboardFocusHelper owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    // ---------------------------------------------------------------------------------------------
    //
    // METHODS
    //
    // ---------------------------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     * 
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public void handleMessage(Message message) {
        // Only message 0 is handled; resetting focusedView makes a repeated message do nothing.
        if (message.what == 0 && owner.focusedView != null) {
            owner.focusedView.clearFocus();
            // Reset on the main thread after the clear, so the next focus gain records a fresh
            // focusY and wakes the watcher again.
            owner.scrolling = false;
            owner.focusedView = null;
        }
    }
}
