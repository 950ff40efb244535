/*
 * Rebuilds a FlagBinderParcel from a Parcel by walking tagged fields up to the recorded end
 * position: field 1 is the flag, field 2 the binder, and any other id is skipped.
 */
package ads.overlay;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class FlagBinderCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new FlagBinderParcel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A field absent from the parcel leaves its default, false or null, in the result.
        boolean z = false;
        IBinder iBinder = null;
        int end = ParcelReader.readEndPosition(parcel);
        while (parcel.dataPosition() < end) {
            int headerPosition = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(headerPosition)) {
                case 1:
                    z = ParcelReader.readBoolean(parcel, headerPosition);
                    break;
                case 2:
                    iBinder = ParcelReader.readBinder(parcel, headerPosition);
                    break;
                default:
                    ParcelReader.skipField(parcel, headerPosition);
                    break;
            }
        }
        ParcelReader.validateEnd(parcel, end);
        return new FlagBinderParcel(z, iBinder);
    }
}
