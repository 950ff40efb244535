/*
 * Rebuilds a TwoBinderParcel by walking tagged parcel fields up to the recorded end: field 1 is
 * the flag, fields 2 and 3 are binders, and other ids are skipped; absent fields stay false or
 * null.
 */
package ads.overlay;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class TwoBinderCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new TwoBinderParcel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readEndPosition(parcel);
        boolean z = false;
        IBinder iBinder = null;
        IBinder iBinder2 = null;
        while (parcel.dataPosition() < end) {
            int headerPosition = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(headerPosition)) {
                case 1:
                    z = ParcelReader.readBoolean(parcel, headerPosition);
                    break;
                case 2:
                    iBinder2 = ParcelReader.readBinder(parcel, headerPosition);
                    break;
                case 3:
                    iBinder = ParcelReader.readBinder(parcel, headerPosition);
                    break;
                default:
                    ParcelReader.skipField(parcel, headerPosition);
                    break;
            }
        }
        ParcelReader.validateEnd(parcel, end);
        // Field 2's binder goes in the second argument, which the constructor turns into an
        // interface, and field 3's raw binder goes last, matching the ids writeToParcel uses.
        return new TwoBinderParcel(z, iBinder2, iBinder);
    }
}
