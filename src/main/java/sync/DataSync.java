package sync;

import android.os.Looper;

/**
 * Makes sure the thread that redraws the views or handles the notice has a Looper, so that the
 * handlers, dialogs and toasts made on it work.
 */
public class DataSync {

    public boolean isReady() {
        return Looper.myLooper() != null;
    }

    public void prepare() {
        Looper.prepare();
    }
}
