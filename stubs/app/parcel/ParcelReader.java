// Stand-in for the Play services reader of parcelables (FlagBinderCreator, TwoBinderCreator): reads
// the layout ParcelWriter writes and throws ParcelException on a malformed parcel.
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;

public final class ParcelReader {
    private ParcelReader() {
    }

    /** Reads the object header; returns the position where the object's fields end. */
    public static int readEndPosition(Parcel parcel) {
        if (parcel.readInt() != ParcelWriter.OBJECT_MARKER) {
            throw new ParcelException("Expected object header", parcel);
        }
        int length = parcel.readInt();
        int start = parcel.dataPosition();
        if (length < 0 || start + length > parcel.dataSize()) {
            throw new ParcelException("Object length " + length + " out of range", parcel);
        }
        return start + length;
    }

    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        int size = getSize(header);
        if (size != 4) {
            throw new ParcelException("Boolean field " + getFieldId(header) + " has size " + size, parcel);
        }
        return parcel.readInt() != 0;
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        int size = getSize(header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return binder;
    }

    public static void skipField(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + getSize(header));
    }

    /** Throws unless the fields were read exactly up to end. */
    public static void validateEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParcelException("Overread allowed size end=" + end, parcel);
        }
    }

    private static int getSize(int header) {
        return header >>> 16;
    }
}
