// Stand-in for Play Billing's parcel helper (not served here): reads a nullable typed parcelable.
package com.google.android.gms.internal.play_billing;

import android.os.Parcel;
import android.os.Parcelable;

public final class p2_2 {
    /** Read by callers only to start the class. */
    public static int a = 0;

    /** A parcelable written after an int flag: 0 means null. */
    public static Object a(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
