// Stand-in for the Google Mobile Ads helper that turns a binder into a YoilWeekTouchListener: a local
// one behind the binder is returned as it is, any other binder is wrapped.
package remote;

import android.os.IBinder;
import android.os.IInterface;

public final class InputHost implements YoilWeekTouchListener {
    private final IBinder binder;

    private InputHost(IBinder binder) {
        this.binder = binder;
    }

    public static YoilWeekTouchListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(YoilWeekTouchListener.class.getName());
        return local instanceof YoilWeekTouchListener ? (YoilWeekTouchListener) local : new InputHost(binder);
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
