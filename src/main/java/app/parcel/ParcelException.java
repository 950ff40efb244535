/*
 * A runtime error whose message adds the parcel's current data position and total data size after
 * the caller's text.
 */
package app.parcel;

import android.os.Parcel;

public class ParcelException extends RuntimeException {
    public ParcelException(String str, Parcel parcel) {
        super(new StringBuilder(String.valueOf(str).length() + 41).append(str).append(" Parcel: pos=").append(parcel.dataPosition()).append(" size=").append(parcel.dataSize()).toString());
    }
}
