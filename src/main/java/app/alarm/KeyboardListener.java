package app.alarm;

/**
 * This interface is used to get notified when the soft keyboard is shown or
 * hidden.
 */
public interface KeyboardListener {

    /**
     * The soft keyboard was shown.
     */
    public void onKeyboardShown();

    /**
     * The soft keyboard was hidden.
     */
    public void onKeyboardHidden();
}
