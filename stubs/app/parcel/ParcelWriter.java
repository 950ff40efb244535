// Stand-in for the Play services writer of parcelables (FlagBinderParcel, TwoBinderParcel): an object
// is a header (marker and body length) followed by fields; each field starts with an int holding its
// id in the low 16 bits and its byte size in the high 16 bits. ParcelReader reads the same layout.
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;

public final class ParcelWriter {
    static final int OBJECT_MARKER = 0x5AFE;

    private ParcelWriter() {
    }

    /** Writes the object header with a length still to fill in; returns where the body starts. */
    public static int beginHeader(Parcel parcel) {
        parcel.writeInt(OBJECT_MARKER);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the body length of the header that beginHeader wrote. */
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        parcel.writeInt(fieldHeader(id, 4));
        parcel.writeInt(value ? 1 : 0);
    }

    /** A null binder is left out, or written as an empty field when writeNull is set. */
    public static void writeBinder(Parcel parcel, int id, IBinder binder, boolean writeNull) {
        if (binder == null) {
            if (writeNull) {
                parcel.writeInt(fieldHeader(id, 0));
            }
            return;
        }
        int headerPosition = parcel.dataPosition();
        parcel.writeInt(0);
        parcel.writeStrongBinder(binder);
        int end = parcel.dataPosition();
        parcel.setDataPosition(headerPosition);
        parcel.writeInt(fieldHeader(id, end - headerPosition - 4));
        parcel.setDataPosition(end);
    }

    private static int fieldHeader(int id, int size) {
        if (id < 1 || id > 0xFFFF || size > 0xFFFF) {
            throw new IllegalArgumentException("field " + id + " of size " + size + " does not fit a header");
        }
        return (size << 16) | id;
    }
}
