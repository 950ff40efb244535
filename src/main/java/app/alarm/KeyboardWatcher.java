package app.alarm;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Background thread that polls the root's on-screen bottom edge to detect the soft keyboard,
 * running one cycle per wake().
 */
class KeyboardWatcher extends Thread {

    /**
     * The outer KeyboardFocusHelper.
     */
    final KeyboardFocusHelper owner;

    /**
     * If this thread is running or not.
     */
    private AtomicBoolean running = new AtomicBoolean(true);

    /**
     * If a wake() has come and its cycle has not started yet.
     */
    private boolean pending;

    /**
     * My KeyboardListener.
     */
    private KeyboardListener listener;

    // ---------------------------------------------------------------------------------------------
    //
    // CONSTRUCTOR(S)
    //
    // ---------------------------------------------------------------------------------------------

    /**
     * Constructs a new KeyboardWatcher.
     * 
     * @param owner
     *            The KeyboardFocusHelper.
     */
    public KeyboardWatcher(KeyboardFocusHelper owner) {
        this.owner = owner;
    }

    // ---------------------------------------------------------------------------------------------
    //
    // METHODS
    //
    // ---------------------------------------------------------------------------------------------

    /**
     * Signal that I should start watching for the keyboard.
     */
    public void wake() {
        // A wake() that comes before run() reaches wait() is kept in pending, so it still starts
        // a cycle.
        synchronized (this) {
            pending = true;
            notify();
        }
    }

    /**
     * Set my {@link KeyboardListener}.
     * 
     * @param listener
     *            The keyboard listener to set.
     */
    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * Stop this thread.
     */
    public void shutdown() {
        synchronized (this) {
            // Set before notify() so the woken loop sees false and skips the callbacks.
            running.set(false);
            notify();
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Thread#run()
     */
    @Override
    public void run() {
        // Also checked inside every polling loop, so shutdown() stops the thread within one pass.
        while (running.get()) {
            synchronized (this) {
                try {
                    while (!pending && running.get()) {
                        this.wait();
                    }
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                pending = false;
            }
            // Wait for keyboard to appear
            int bottom;
            // Busy-polls until the bottom edge moves away from focusY, i.e. the keyboard has
            // resized or shifted the root.
            do {
                bottom = owner.getFocusBottom();
            } while (bottom == owner.focusY && running.get());
            if (running.get() && listener != null) {
                // Nothing is called when no listener has been set.
                listener.onKeyboardShown();
            }
            // Wait until the root's bottom drops below the recorded position
            while (bottom >= owner.focusY && running.get()) {
                bottom = owner.getFocusBottom();
            }
            // Wait for keyboard to disappear
            while (bottom != owner.focusY && running.get()) {
                synchronized (this) {
                    try {
                        this.wait(500);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
                bottom = owner.getFocusBottom();
            }
            if (running.get() && listener != null) {
                listener.onKeyboardHidden();
            }
            // Clear the focus
            if (running.get()) {
                // Focus is cleared through the handler because views may only be changed on the
                // main thread.
                owner.handler.obtainMessage(0).sendToTarget();
            }
        }
    }
}
