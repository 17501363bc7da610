// Stand-in for Google Play services' com.google.android.gms.common.api.Status: a status code,
// its message and an optional resolution (a PendingIntent in the real library).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    public static final Status SUCCESS = new Status(0, null, null, null);

    public final int code;
    public final String message;
    public final Object resolution;
    public final Object connectionResult;

    public Status(int code, String message, Object resolution, Object connectionResult) {
        this.code = code;
        this.message = message;
        this.resolution = resolution;
        this.connectionResult = connectionResult;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + code + ", message=" + message + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the code and message are written, so the resolution and connection result are lost
        // in a round trip; Play services' Status keeps both.
        parcel.writeInt(code);
        parcel.writeString(message);
    }

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), in.readString(), null, null);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
