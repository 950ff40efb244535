/*
 * Carries a flag and two binders across a Parcel. The first binder is stored as an interface
 * obtained from InputHost.asInterface and the second is kept raw; writeToParcel turns the
 * interface back into a binder with asBinder so both go out as fields 2 and 3 after the flag in
 * field 1.
 */
package ads.overlay;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;

import remote.InputHost;
import remote.YoilWeekTouchListener;

import com.google.android.gms.internal.ads.e40;
import com.google.android.gms.internal.ads.f40;

@Deprecated
public final class TwoBinderParcel extends ParcelBase {
    public static final Parcelable.Creator CREATOR = new TwoBinderCreator();
    private final YoilWeekTouchListener binderInterface;
    private final IBinder secondBinder;
    private final boolean flag;

    TwoBinderParcel(boolean flag, IBinder binder, IBinder iBinder) {
        this.flag = flag;
        // A null binder stays null here, and writeToParcel then writes null for field 2.
        this.binderInterface = binder != null ? InputHost.asInterface(binder) : null;
        this.secondBinder = iBinder;
    }

    public final YoilWeekTouchListener getBinderInterface() {
        return binderInterface;
    }

    /**
     * Returns null when no second binder was received; otherwise hands it to e40.I5.
     */
    public final f40 getSecondBinderInterface() {
        IBinder iBinder = this.secondBinder;
        return iBinder == null ? null : e40.I5(iBinder);
    }

    public final boolean getFlag() {
        return this.flag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int headerPosition) {
        int start = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeBoolean(parcel, 1, getFlag());
        IInterface binderInterface = this.binderInterface;
        ParcelWriter.writeBinder(parcel, 2, binderInterface == null ? null : binderInterface.asBinder(), false);
        ParcelWriter.writeBinder(parcel, 3, this.secondBinder, false);
        ParcelWriter.finishHeader(parcel, start);
    }
}
