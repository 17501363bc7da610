// Stand-in for Google Play services' AbstractSafeParcelable (not served here): the base of the
// objects written as "safe parcels" (an object header, then numbered fields).
package safeparcel;

import android.os.Parcelable;

public abstract class SafeParcelBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
