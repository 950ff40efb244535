package app.alarm;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Clears focus from the EditTexts under root once the soft keyboard hides, detected by tracking
 * the root's on-screen bottom edge.
 */
public class KeyboardFocusHelper implements View.OnFocusChangeListener {

    /**
     * A stored pointer to the layout that holds editTexts.
     */
    private ViewGroup root;

    /**
     * The root's bottom y-coordinate recorded when an EditText gained focus.
     */
    int focusY;

    /**
     * The View that is focused.
     */
    View focusedView;

    /**
     * A list of all the children of root that are editTexts.
     */
    private List editTexts;

    /**
     * Reusable inputMethodManager reference.
     */
    private InputMethodManager inputMethodManager;

    /**
     * Reusable int[].
     */
    private int[] location;

    /**
     * The Handler to clear focus from an editText on the main thread.
     */
    final Handler handler = new ClearFocusHandler(this, Looper.getMainLooper());

    /**
     * Am I currently waiting for the keyboard to hide?
     */
    boolean scrolling;

    /**
     * The thread that handles watching for the keyboard to appear and disappear.
     */
    private KeyboardWatcher watcher;

    // ---------------------------------------------------------------------------------------------
    //
    // CONSTRUCTOR(S)
    //
    // ---------------------------------------------------------------------------------------------

    /**
     * Creates a KeyboardFocusHelper to be used in clearing EditText focus when the soft keyboard is
     * dismissed. All the edittext fields are added to an ArrayList, and an OnFocusChangeListener
     * is set on each edittext.
     *
     * @param root               The root ViewGroup holding the EditTexts.
     * @param inputMethodManager The inputMethodManager to use.
     */
    public KeyboardFocusHelper(ViewGroup root, InputMethodManager inputMethodManager) {
        this.root = root;
        // Gives the root the ability to take focus when an EditText gives it up.
        this.makeFocusable();
        // Only EditTexts present at construction get the listener; views added later are not
        // tracked.
        this.collectEditTexts(root);
        this.inputMethodManager = inputMethodManager;
        this.location = new int[2];
        this.scrolling = false;

        // Start the keyboard watcher
        watcher = new KeyboardWatcher(this);
        // The thread starts at once and blocks until the first focus gain; it keeps running until
        // stopWatching() is called.
        watcher.start();
    }

    // ---------------------------------------------------------------------------------------------
    //
    // METHODS
    //
    // ---------------------------------------------------------------------------------------------

    /** Gets the root's bottom y-coordinate on screen. */
    final int getFocusBottom() {
        root.getLocationOnScreen(location);
        // Screen y of the bottom edge; e.g. top at 100 and height 1500 gives 1600.
        return location[1] + root.getHeight();
    }

    /** Finds and collects all the EditTexts from a root ViewGroup. */
    private void collectEditTexts(ViewGroup viewGroup) {
        if (editTexts == null) {
            editTexts = new ArrayList();
        }
        int count = viewGroup.getChildCount();
        // Nested groups are searched first, so EditTexts are collected depth first.
        for (int i = 0; i <= count - 1; i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup) {
                this.collectEditTexts((ViewGroup) view);
            }
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.setOnFocusChangeListener(this);
                editText.setCursorVisible(true);
                editTexts.add(editText);
            }
        }
    }

    /**
     * Set to focusable in touch mode.
     */
    private void makeFocusable() {
        root.setFocusable(true);
        root.setFocusableInTouchMode(true);
    }

    /**
     * Set a {@link KeyboardListener}.
     *
     * @param listener The KeyboardListener to set.
     */
    public void setListener(KeyboardListener listener) {
        this.watcher.setListener(listener);
    }

    /**
     * Stop watching for soft keyboard changes.
     */
    public void stopWatching() {
        // Wakes the thread so it can see the stop flag and leave its loop.
        watcher.shutdown();
    }

    /**
     * {@inheritDoc}
     *
     * @see android.view.View.OnFocusChangeListener#onFocusChange(android.view.View, boolean)
     */
    @Override
    public void onFocusChange(View view, boolean gainFocus) {
        if (gainFocus) {
            // Always updated, so the view cleared later is the one that gained focus last.
            focusedView = view;
            // While a cycle is running, moving focus between EditTexts neither records a new
            // focusY nor wakes the watcher again.
            if (!scrolling) {
                focusY = this.getFocusBottom();
                watcher.wake();
                scrolling = true;
            }
        }
    }
}
