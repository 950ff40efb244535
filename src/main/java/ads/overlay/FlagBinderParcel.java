/*
 * Carries a boolean flag and an optional binder across a Parcel; writeToParcel stores them as
 * fields 1 and 2 inside one header span, and CREATOR reads the same ids back, so the two sides
 * must change together.
 */
package ads.overlay;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;

import com.google.android.gms.internal.ads.e40;
import com.google.android.gms.internal.ads.f40;

public final class FlagBinderParcel extends ParcelBase {
    public static final Parcelable.Creator CREATOR = new FlagBinderCreator();
    private final IBinder binder;
    private final boolean flag;

    FlagBinderParcel(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }

    public boolean getFlag() {
        return this.flag;
    }

    /**
     * Returns null when no binder was received; otherwise the binder is handed to e40.I5.
     */
    public final f40 getBinderInterface() {
        IBinder iBinder = this.binder;
        return iBinder == null ? null : e40.I5(iBinder);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int headerPosition) {
        int start = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeBoolean(parcel, 1, getFlag());
        ParcelWriter.writeBinder(parcel, 2, this.binder, false);
        ParcelWriter.finishHeader(parcel, start);
    }
}
