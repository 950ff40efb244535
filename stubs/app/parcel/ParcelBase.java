// Stand-in for the Play services base class of its parcelables: a SafeParcelable that describes no
// special contents; subclasses write their fields with ParcelWriter.
package app.parcel;

public abstract class ParcelBase implements SafeParcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
