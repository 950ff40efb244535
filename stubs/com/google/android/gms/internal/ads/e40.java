// Stand-in for the Google Mobile Ads helper that turns a binder into an f40: a local f40 behind the
// binder is returned as it is, any other binder is wrapped.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public final class e40 implements f40 {
    private final IBinder binder;

    private e40(IBinder binder) {
        this.binder = binder;
    }

    public static f40 I5(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(f40.class.getName());
        return local instanceof f40 ? (f40) local : new e40(binder);
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
