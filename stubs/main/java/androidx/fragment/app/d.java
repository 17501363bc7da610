// Stand-in for Google Play services' SafeParcelReader.ParseException (a shrunk class name in
// androidx.fragment.app here): a malformed safe-parcel, with the parcel's size and position.
package androidx.fragment.app;

import android.os.Parcel;

public class d extends RuntimeException {
    public d(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
