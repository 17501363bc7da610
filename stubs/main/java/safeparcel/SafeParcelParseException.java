// Stand-in for Google Play services' SafeParcelReader.ParseException (not served here): a
// malformed safe-parcel, with the parcel's size and position.
package safeparcel;

import android.os.Parcel;

public class SafeParcelParseException extends RuntimeException {
    public SafeParcelParseException(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
